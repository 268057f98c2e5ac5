// Stands for appcompat's ToolbarWidgetWrapper: the toolbar's title and display options.
package widgets;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarWrapper {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;
    public CharSequence title;
    public boolean titleSet;
    // Show title (8), show home (2) and use logo (1).
    public int displayOptions = 11;

    public ToolbarWrapper(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
        this.title = toolbar.title;
        this.titleSet = title != null;
    }

    /** A change of the title bit (8) shows or clears the title. */
    public void setDisplayOptions(int options) {
        // Only the title bit has an effect here, whereas appcompat also applies the other changed
        // bits and clears or restores the subtitle with the title.
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & 8) != 0) {
            toolbar.setTitle((options & 8) != 0 ? title : null);
        }
    }
}
