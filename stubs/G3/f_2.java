// Stands for Firebase's ComponentFactory under this renamed name.
package G3;

public interface f_2 {
    Object a(v_2 container);
}
