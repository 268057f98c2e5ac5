// Stands for a piece of the Credential Manager Play Services provider (obfuscated); only what the first-commit files name, for the sign-in issue to fill.
package N;

public class t_2 {
}
