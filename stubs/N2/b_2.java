// Stands for Play services' API key under this renamed name: the key a connection record is kept by.
package N2;

public final class b_2 {
}
