/*
 * Checks the emoji font load: DispatchTask kind 6 runs a BackgroundLoader on a one-thread executor
 * and the callback records either the EmojiMetadata or the failure message in reported. load
 * writes the font into the app's files directory, runs the task and waits for the executor to
 * terminate. withEmojiMeta builds a test font by rewriting the table directory so one extra table
 * follows the original data. A good font reports once; no file or no meta table each report their
 * own message.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.callbacks.DispatchTask;

import emoji.BackgroundLoader;
import emoji.LoaderCallback;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.EmojiMetadata;

/** The emoji font load: the font provider serves the font from the app's files. */
@RunWith(RobolectricTestRunner.class)
public class EmojiFontLoadTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> reported = new ArrayList<>();

    /** DispatchTask kind 6 hands the default config's loader an executor; the load (kind 22) runs on it. */
    void load(byte[] font) throws Exception {
        if (font != null) {
            // A null font writes no file, giving the fetch failure path.
            Files.write(new File(context.getFilesDir(), "NotoColorEmojiCompat.ttf").toPath(), font);
        }
        // No core threads and at most one worker, so once the load shuts the executor down
        // awaitTermination can succeed.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        new DispatchTask(new BackgroundLoader(context), new LoaderCallback() {
            public void onLoaded(EmojiMetadata metadata) { reported.add(metadata); }
            public void onFailed(Throwable error) { reported.add(error.getMessage()); }
        }, executor, 6).run();
        // Both paths end by shutting the executor down.
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
    }

    static byte[] machineFont() throws Exception {
        return Files.readAllBytes(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath());
    }

    /** The font with a "meta" table appended whose one data map, "Emji", holds data. */
    static byte[] withEmojiMeta(byte[] font, byte[] data) {
        ByteBuffer in = ByteBuffer.wrap(font);
        // The table count is the unsigned 16-bit value at offset 4 of the header.
        int tables = in.getShort(4) & 0xffff;
        // The meta table is a 16-byte header (version, flags, reserved, map count) plus one
        // 12-byte map record, so data starts at offset 28; for 3 data bytes metaLength is 31.
        int metaLength = 28 + data.length;
        // One more 16-byte directory record plus the new table: for 3 data bytes the result is
        // font.length + 47 bytes.
        ByteBuffer out = ByteBuffer.allocate(font.length + 16 + metaLength);
        // The 12-byte header is copied, then its table count is bumped in place.
        out.put(font, 0, 12).putShort(4, (short) (tables + 1));
        for (int i = 0; i < tables; i++) {
            int entry = 12 + i * 16;
            // Each record keeps tag, checksum and length, but its offset grows by 16 because the
            // longer directory pushes all table data 16 bytes later.
            out.putInt(in.getInt(entry)).putInt(in.getInt(entry + 4)).putInt(in.getInt(entry + 8) + 16).putInt(in.getInt(entry + 12));
        }
        // The new record is appended after the existing ones and points at font.length + 16, the
        // end of the shifted original data.
        out.putInt(0x6d657461).putInt(0).putInt(font.length + 16).putInt(metaLength);
        // Everything after the original directory is copied unchanged.
        out.put(font, 12 + tables * 16, font.length - 12 - tables * 16);
        // Version 1, flags 0, reserved 0, one data map whose record gives its offset (28) and
        // length inside the table, followed by the data.
        out.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456d6a69).putInt(28).putInt(data.length).put(data);
        return out.array();
    }

    @Test
    public void loadsTypefaceAndMetadata() throws Exception {
        load(withEmojiMeta(machineFont(), new byte[]{1, 2, 3}));
        EmojiMetadata metadata = (EmojiMetadata) reported.get(0);
        assertNotNull(metadata.typeface);
        // The metadata buffer's remaining bytes are exactly the data given to withEmojiMeta.
        byte[] data = new byte[metadata.metadata.remaining()];
        metadata.metadata.get(data);
        assertArrayEquals(new byte[]{1, 2, 3}, data);
        assertEquals(1, reported.size());
    }

    @Test
    public void failsWithoutFontOrMetadata() throws Exception {
        load(null);
        load(machineFont());
        // The missing file fails in the font fetch; a font without the meta table fails when
        // reading metadata.
        assertEquals(List.of("fetchFonts result is not OK. (1)", "Cannot read metadata."), reported);
    }
}
