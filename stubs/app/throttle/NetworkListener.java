// Stands for Firebase's background state listener under this renamed name (true: the app went to
// the background).
package app.throttle;

public interface NetworkListener {
    void onNetworkChanged(boolean background);
}
