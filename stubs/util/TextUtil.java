// Stands for the Kotlin compiler's outlined string template helper under this renamed name.
package util;

public abstract class TextUtil {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
