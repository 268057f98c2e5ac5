// Stands for Glide's asset fetcher factory.
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetSourceFactory {
    DataFetcher fromAsset(AssetManager manager, String path);
}
