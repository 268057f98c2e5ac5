// Stands for kotlin.LazyThreadSafetyMode under this renamed name.
package lazy;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
