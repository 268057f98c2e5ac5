// Stands for a hook that attaches to a FragmentActivity under this renamed name.
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface Registrar {
    void attach(FragmentActivity activity);
}
