// Stands for the Flutter engine's view (the engine is not here): a plain view.
package Z4;

import android.content.Context;
import android.widget.FrameLayout;

import m5.MouseCursorViewDelegate;

public class FlutterView extends FrameLayout implements MouseCursorViewDelegate {
    public FlutterView(Context context) {
        super(context);
    }
}
