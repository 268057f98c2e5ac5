// Stands for Glide's asset and resource loaders.
package loaders;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class LocalLoader implements Loader {
    public final Object source;
    public final Object factory;

    public LocalLoader(int kind, AssetManager assets, AssetSourceFactory factory) {
        this.source = assets;
        this.factory = factory;
    }

    public LocalLoader(Resources resources, SharedFactory factory) {
        this.source = resources;
        this.factory = factory;
    }
}
