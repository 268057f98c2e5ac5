// Stands for Play services' API client under this renamed name.
package M2;

public interface f_2 {
}
