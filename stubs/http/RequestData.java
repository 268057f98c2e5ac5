// Stands for OkHttp's Request under this renamed name: URL, method and headers.
package http;

import net.Headers;
import net.Url;

public final class RequestData {
    public final Object url;
    public final Object method;
    public final Object headers;

    public RequestData(Url url, String method, Headers headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }
}
