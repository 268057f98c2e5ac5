// Stands for androidx FragmentActivity: a platform Activity here.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
