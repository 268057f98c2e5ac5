// Stands for Credential Manager's credential provider type (obfuscated); only what the first-commit files call.
package N;

public interface l {
    boolean isAvailableOnDevice();
}
