// Stands for a Credential Manager Play Services controller under this renamed name; the sign-in issue fills it.
package T;

public class e_2 {
}
