// Stands for Gson's ObjectConstructor.
package e4;

public interface ObjectConstructor {
    Object construct();
}
