// Stands for the quick actions plugin's helper: sets the launcher's dynamic shortcuts from the
// items ({type, localizedTitle}) Dart sends.
package shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShortcutHelper {
    public static void setDynamicShortcuts(Context context, List<?> items) {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (Object item : items) {
            Map<?, ?> map = (Map<?, ?>) item;
            String type = (String) map.get("type");
            Intent intent = new Intent(Intent.ACTION_RUN).setPackage(context.getPackageName()).putExtra("type", type);
            shortcuts.add(new ShortcutInfo.Builder(context, type).setShortLabel((String) map.get("localizedTitle")).setIntent(intent).build());
        }
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
    }
}
