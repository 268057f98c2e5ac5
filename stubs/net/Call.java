// Stands for OkHttp's Call under this renamed name: one call for its request.
package net;

import http.RequestData;

public final class Call {
    public final RequestData request;

    public Call(RequestData request) {
        this.request = request;
    }
}
