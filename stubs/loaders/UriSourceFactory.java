// Stands for Glide's URI fetcher factory.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriSourceFactory {
    DataFetcher fromUri(Uri uri);
}
