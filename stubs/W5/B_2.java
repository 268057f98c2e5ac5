// Stands for Kotlin's String.take(n) under this renamed name.
package W5;

public abstract class B_2 {
    public static String L(int n, String s) {
        return text.StringLimits.take(n, s);
    }
}
