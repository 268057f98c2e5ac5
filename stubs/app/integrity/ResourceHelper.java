// Stands for Play Integrity's holder of the one shared dependency component (built by its caller).
package app.integrity;

import app.ui.MultiplexedAdapter;

public class ResourceHelper {
    public static MultiplexedAdapter instance;
}
