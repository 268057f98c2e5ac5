// Stands for androidx.browser's built auth tab intent.
package shared;

public class TabIntentHolder implements auth.TabIntent {
    public final Object intent;
    public final int kind;

    public TabIntentHolder(Object intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }
}
