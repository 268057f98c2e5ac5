// Stands for Firebase Installations under this renamed name; c holds the cached installation.
package T3;

public class d_2 {
    public final c_2 c;

    public d_2(c_2 c) {
        this.c = c;
    }
}
