// Stands for kotlin.LazyThreadSafetyMode under this renamed name.
package A5;

public enum h_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
