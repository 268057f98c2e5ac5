// Stands for Credential Manager's get-restore-credential option (obfuscated).
package N;

public class w_2 {
}
