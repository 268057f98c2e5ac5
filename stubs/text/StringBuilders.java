// Stands for the Kotlin compiler's outlined string building under this renamed name.
package text;

public abstract class StringBuilders {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
