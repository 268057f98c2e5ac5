// Stands for Play Integrity's default verdict request mode.
package app.core;

public final class VerdictDefaults {
    public static int mode;
}
