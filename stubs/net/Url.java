// Stands for OkHttp's HttpUrl under this renamed name: the URL as text.
package net;

public final class Url {
    public final String value;

    public Url(String value) {
        this.value = value;
    }
}
