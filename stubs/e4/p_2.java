// Stands for Gson's ObjectConstructor under this renamed name.
package e4;

public interface p_2 {
    Object e();
}
