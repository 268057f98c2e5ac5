// Stands for Credential Manager's clear-credential failure (obfuscated).
package O;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
