// Stands for appcompat's window callback wrapper handed to the toolbar action bar.
package app.ui;

import android.view.Window;

public interface ToolbarWindowCallback extends Window.Callback {}
