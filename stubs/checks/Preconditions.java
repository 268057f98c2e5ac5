// Stands for Play services' Preconditions: checkNotEmpty refuses a null or empty string.
package checks;

public abstract class Preconditions {
    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
