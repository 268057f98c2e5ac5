// Stands for a window-watching library's owner: it keeps the window's root view and tells the
// listener about it.
package services;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WindowOwner {
    public View rootView;

    public static void attachRootView(WindowOwner owner, View rootView, Function1<? super View, Unit> listener) {
        owner.rootView = rootView;
        listener.invoke(rootView);
    }
}
