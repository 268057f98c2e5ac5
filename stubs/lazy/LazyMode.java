// Stands for kotlin.LazyThreadSafetyMode under this renamed name (the mode called).
package lazy;

public enum LazyMode {
    NONE
}
