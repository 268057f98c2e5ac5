// Stands for appcompat's Toolbar presenter of the expanded action view.
package widgets;

import menus.ActionItem;

public class ExpandedItemPresenter {
    public ActionItem expandedItem;
}
