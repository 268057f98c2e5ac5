// Stands for Credential Manager's request callback (obfuscated): the result or the failure.
package N;

public interface j_2 extends app.bridge.ResultCallback {
}
