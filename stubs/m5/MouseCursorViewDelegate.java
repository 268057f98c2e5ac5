// Stands for the Flutter engine's view that takes pointer icons.
package m5;

import android.view.PointerIcon;

public interface MouseCursorViewDelegate {
    void setPointerIcon(PointerIcon icon);
}
