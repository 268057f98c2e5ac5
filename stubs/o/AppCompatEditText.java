// Stands for AppCompat's AppCompatEditText (in a renamed package).
package o;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
