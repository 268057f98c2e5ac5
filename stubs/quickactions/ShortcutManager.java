// Stands for the quick actions plugin's shortcut manager: the context it works in.
package quickactions;

public class ShortcutManager {
    public Object context;
}
