// Stands for Firebase's event Publisher under this renamed name (none is registered here).
package keys;

public interface ComponentKey {
}
