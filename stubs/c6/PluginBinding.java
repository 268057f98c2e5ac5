// Stands for the Flutter engine's mouse cursor plugin: the view it sets pointer icons on and the
// cursor ids by name, built on first use.
package c6;

import Z4.VariantHashMap;

import m5.MouseCursorViewDelegate;

public class PluginBinding {
    public static VariantHashMap cursorIds;
    public final MouseCursorViewDelegate view;

    public PluginBinding(MouseCursorViewDelegate view) {
        this.view = view;
    }
}
