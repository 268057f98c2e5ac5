// Stands for androidx InputContentInfoCompat (in a renamed package); mImpl is its implementation.
package a4;

public class InputContentInfoCompat {
    public final Object mImpl;

    public InputContentInfoCompat(Object impl) {
        this.mImpl = impl;
    }
}
