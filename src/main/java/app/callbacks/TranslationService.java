package app.callbacks;

import java.util.LinkedHashMap;

/** The app's on-device translation service: its cached platform translators and its executor. */
public class TranslationService {
    public final Object translators = new LinkedHashMap();
    public final Object executor;

    public TranslationService(Object executor) {
        this.executor = executor;
    }
}
