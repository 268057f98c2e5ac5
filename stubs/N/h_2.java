// Stands for Credential Manager's clear-credential-state request (obfuscated).
package N;

public class h_2 {
}
