// Stands for Glide's URI fetcher factory.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriSourceFactory {
    e_2 fromUri(Uri uri);
}
