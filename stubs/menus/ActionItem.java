// Stands for appcompat's menu item with an action view.
package menus;

public class ActionItem {
    public boolean expanded;

    /** Collapses the action view; false when it was not expanded. */
    public boolean collapseActionView() {
        if (!expanded) {
            return false;
        }
        expanded = false;
        return true;
    }
}
