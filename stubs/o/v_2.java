// Stands for AppCompat's edit text under this renamed name.
package o;

import android.content.Context;
import android.widget.EditText;

public class v_2 extends EditText {
    public v_2(Context context) {
        super(context);
    }
}
