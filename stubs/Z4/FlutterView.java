// Stands for the Flutter engine's FlutterView: a plain View that shows the app's Flutter screens.
package Z4;

import android.content.Context;
import android.view.View;
import m5.MouseCursorViewDelegate;

/**
 * Extends View, where Flutter's FlutterView is a FrameLayout.
 */
public class FlutterView extends View implements MouseCursorViewDelegate {
    public FlutterView(Context context) {
        super(context);
    }
}
