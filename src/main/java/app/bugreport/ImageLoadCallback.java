/*
 * Single-method listener whose onLoaded takes no arguments and returns nothing.
 */
package app.bugreport;

/** Told when ImageLoader has set a decoded image on its view. */
public interface ImageLoadCallback {
    void onLoaded();
}
