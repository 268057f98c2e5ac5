// Stands for Credential Manager's create-restore-credential request (obfuscated).
package N;

public class B_2 {
}
