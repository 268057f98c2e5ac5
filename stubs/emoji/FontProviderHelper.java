// Stands for the system font provider (a host): serves the emoji font file when the app holds one.
package emoji;

import android.content.Context;
import android.net.Uri;

import fonts.FontResult;

import java.io.File;

public class FontProviderHelper {
    public FontResult fetchFont(Context context) {
        File file = new File(context.getFilesDir(), "NotoColorEmojiCompat.ttf");
        // Code 1: the provider has no such font.
        return file.exists() ? new FontResult(Uri.fromFile(file), 0) : new FontResult(null, 1);
    }
}
