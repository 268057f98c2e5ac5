// Stands for appcompat's action menu presenter: shows and dismisses the overflow menu.
package widgets;

public class OverflowPresenter {
    public boolean showing;

    public boolean show() {
        if (showing) {
            return false;
        }
        showing = true;
        return true;
    }

    public boolean dismiss() {
        if (!showing) {
            return false;
        }
        showing = false;
        return true;
    }
}
