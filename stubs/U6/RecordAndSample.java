// Stands for the "record and sample" decision, one shared instance.
package U6;

public final class e_2 implements i6.a_2 {
    public static final e_2 a = new e_2();
}
