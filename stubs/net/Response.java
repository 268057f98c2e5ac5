// Stands for OkHttp's Response under this renamed name: status code and headers.
package net;

public final class Response {
    public final int code;
    public final Headers headers;

    public Response(int code, Headers headers) {
        this.code = code;
        this.headers = headers;
    }
}
