// Stands for Credential Manager's get-credential request (in a renamed package): its credential options.
package N;

import java.util.List;

public class GetCredentialRequest {
    public final List<Object> a;

    public GetCredentialRequest(List<Object> options) {
        this.a = options;
    }
}
