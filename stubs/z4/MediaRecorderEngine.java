// Stands for a piece of the record plugin (obfuscated): the engine recording through the platform
// encoder (the microphone is not here: its output file is created and stays empty).
package z4;

import java.io.File;
import java.io.FileOutputStream;

public class MediaRecorderEngine implements y4.Recording {
    public final android.content.Context context;
    public final x4.RecordConfig config;

    public MediaRecorderEngine(android.content.Context context, x4.RecordConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public x4.RecordConfig start() throws Exception {
        new FileOutputStream(config.path).close();
        return config;
    }

    /** A cancelled recording loses its file. */
    @Override
    public void stop(boolean cancel, Throwable reason, kotlin.jvm.functions.Function1 onEnd) {
        if (cancel && config.path != null) {
            new File(config.path).delete();
        }
        onEnd.invoke(reason);
    }
}
