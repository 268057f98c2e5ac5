// Stands for Play Integrity's request builder for the integrity manager (nothing is set on it).
package app.verification;

public class IntegrityHelper {
}
