// Stands for Play services' Feature under this renamed name.
package L2;

public final class c_2 {
}
