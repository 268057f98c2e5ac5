// Stands for the Flutter engine's view that shows the mouse cursor.
package m5;

import android.view.PointerIcon;

public interface MouseCursorViewDelegate {
    void setPointerIcon(PointerIcon icon);
}
