// Stands for Firebase's FirebaseOptions: the identifiers an app is set up with.
package firebase;

/**
 * No applicationId check or field equality; FirebaseOptions throws on a blank id, compares fields.
 */
public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String appCheckKey;
    public final String projectId;

    public AppOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String appCheckKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.appCheckKey = appCheckKey;
        this.projectId = projectId;
    }
}
