// Stands for Glide's asset fetcher factory.
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetSourceFactory {
    e_2 fromAsset(AssetManager manager, String path);
}
