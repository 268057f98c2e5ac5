// Stands for Play services' API call base under this renamed name: a is its call type.
package N2;

public abstract class G_2 {
    public final int a;

    public G_2(int type) {
        this.a = type;
    }
}
