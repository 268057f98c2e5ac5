// Stands for the connectivity plugin's wrapper of the system ConnectivityManager.
package connectivity;

public class Connectivity {
    public final Object manager;

    public Connectivity(Object manager) {
        this.manager = manager;
    }
}
