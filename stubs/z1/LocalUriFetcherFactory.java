// Stands for Glide's local URI fetcher factory.
package z1;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface LocalUriFetcherFactory {
    DataFetcher buildFetcher(Uri uri);
}
