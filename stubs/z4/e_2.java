// Stands for a piece of the record plugin (obfuscated): the engine recording through the platform
// encoder (the microphone is not here: its output file is created and stays empty).
package z4;

import java.io.File;
import java.io.FileOutputStream;

public class e_2 implements y4.Recording {
    public final android.content.Context context;
    public final x4.c_2 config;

    public e_2(android.content.Context context, x4.c_2 config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public x4.c_2 start() throws Exception {
        new FileOutputStream(config.a).close();
        return config;
    }

    /** A cancelled recording loses its file. */
    @Override
    public void stop(boolean cancel, Throwable reason, kotlin.jvm.functions.Function1 onEnd) {
        if (cancel && config.a != null) {
            new File(config.a).delete();
        }
        onEnd.invoke(reason);
    }
}
