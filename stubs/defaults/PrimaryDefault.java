// Stands for a generated dependency default (the first of two).
package defaults;

public final class PrimaryDefault implements DefaultValue {
    public static final PrimaryDefault INSTANCE = new PrimaryDefault();
}
