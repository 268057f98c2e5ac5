// Stands for the FlutterFire messaging plugin's FlutterFirebaseRemoteMessageLiveData (in a renamed
// package), the live message feed: it keeps what postRemoteMessage posts, in order, in posted (no
// Dart side is here to take it).
package q5;

import java.util.ArrayList;

import Y3.RemoteMessage;

public final class FlutterFirebaseRemoteMessageLiveData {
    public static FlutterFirebaseRemoteMessageLiveData instance;
    public final ArrayList<RemoteMessage> posted = new ArrayList<>();

    /**
     * Every message is kept; LiveData's postValue keeps only the latest for its observers.
     */
    public synchronized void postRemoteMessage(RemoteMessage message) {
        posted.add(message);
    }
}
