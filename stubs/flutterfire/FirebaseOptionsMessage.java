// Stands for FlutterFire core's options message from the Dart side.
package flutterfire;

public class FirebaseOptionsMessage {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseURL;
    public String storageBucket;
    public String trackingId;
}
