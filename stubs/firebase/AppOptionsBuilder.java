// Stands for Firebase's FirebaseOptions.Builder: the api key set so far.
package firebase;

public final class AppOptionsBuilder {
    public String apiKey;
}
