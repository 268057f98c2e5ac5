// Stands for a generated dependency default (the second of two).
package defaults;

public final class SecondaryDefault implements DefaultValue {
    public static final SecondaryDefault INSTANCE = new SecondaryDefault();
}
