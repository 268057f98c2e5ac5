// Stands for Credential Manager's get-credential response (obfuscated): the credential found.
package N;

public class t_2 {
    public final Object credential;

    public t_2(Object credential) {
        this.credential = credential;
    }
}
