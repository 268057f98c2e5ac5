// Stands for androidx.core's menu host helper: its menu providers may take an item selection first.
package androidx.core.view;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class MenuHostHelper {
    public final ArrayList<BooleanSupplier> providers = new ArrayList<>();

    /** True when a provider handled the selection. */
    public boolean onMenuItemSelected() {
        // Providers get no MenuItem, which androidx passes to each.
        for (BooleanSupplier provider : providers) {
            if (provider.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
