// Stands for emoji2's loader callback that shuts its executor down once the load ends.
package emoji;

import java.util.concurrent.ExecutorService;

import shared.EmojiMetadata;

public class ExecutorLoaderCallback implements LoaderCallback {
    public final LoaderCallback callback;
    public final ExecutorService executor;

    public ExecutorLoaderCallback(LoaderCallback callback, ExecutorService executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(EmojiMetadata metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
