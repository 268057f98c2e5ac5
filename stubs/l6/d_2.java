// Stands for kotlinx.serialization's Decoder under this renamed name (beginStructure is u).
package l6;

public interface d_2 {
    c_2 u(k6.e_2 descriptor);
}
