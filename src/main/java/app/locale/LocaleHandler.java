/*
 * Bridges the Android locale configuration to a plugin channel. The constructor installs a
 * MultiplexedAdapter as the binding's handler. pushLocales flattens the configuration's locales
 * into strings and invokes "setLocale" through the binding's invoker. parseLocale turns a language
 * tag into a Locale.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import channel.PluginBinding;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.MultiplexedAdapter;

public final class LocaleHandler {

    public final Context context;

    public final PluginBinding bridge;

    public LocaleHandler(Context context, PluginBinding binding) {
        this.context = context;
        this.bridge = binding;
        binding.handler = new MultiplexedAdapter(this, 3);
    }

    public static Locale parseLocale(String tag) {
        String[] parts;
        Locale.Builder builder = new Locale.Builder();
        // Underscores become hyphens, so "zh_Hant_TW" and "zh-Hant-TW" parse alike. A four-letter
        // second part is taken as the script, and a following part of two or three letters as the
        // region. For example, "zh_Hant_TW" gives language zh, script Hant, region TW, and "en-US"
        // gives en with region US.
        parts = tag.replace('_', '-').split("-");
        builder.setLanguage(parts[0]);
        int index = 1;
        if (parts.length > 1 && parts[1].length() == 4) {
            builder.setScript(parts[1]);
            index = 2;
        }
        if (parts.length > index && parts[index].length() >= 2 && parts[index].length() <= 3) {
            builder.setRegion(parts[index]);
        }
        return builder.build();
    }

    public final void pushLocales(Configuration configuration) {
        ArrayList<Locale> locales = new ArrayList<>();
        LocaleList localeList = configuration.getLocales();
        int count = localeList.size();
        for (int i = 0; i < count; i++) {
            locales.add(localeList.get(i));
        }
        PluginBinding binding = this.bridge;
        ArrayList<String> localeData = new ArrayList<>();
        // Each locale adds four entries in a fixed order (language, country, script, variant), so
        // the receiver reads the flat list in groups of four. Parts a locale lacks come through as
        // empty strings.
        for (Locale locale : locales) {
            locale.getLanguage();
            locale.getCountry();
            locale.getVariant();
            localeData.add(locale.getLanguage());
            localeData.add(locale.getCountry());
            localeData.add(locale.getScript());
            localeData.add(locale.getVariant());
        }
        binding.invoker.invoke("setLocale", localeData, null);
    }
}
