/*
 * Shares the framework's package so it can subclass Result and override onResultSent. create
 * returns a Result whose sent value lands in the static field, where tests read it right after the
 * call.
 */
package android.service.media;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/** A browser service's result (its constructor is package-private) that keeps what was sent. */
public class ResultProbe {
    /**
     * Shared by all probes and overwritten on each send; "none" tells a result that was never sent
     * apart from a null result.
     */
    public static Object sent = "none";

    public static MediaBrowserService.Result<Object> create() {
        // A stub service that only serves as the outer instance the inner Result needs.
        MediaBrowserService service = new MediaBrowserService() {
            @Override
            public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
                return null;
            }

            @Override
            public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
            }
        };
        return service.new Result<Object>("probe") {
            @Override
            void onResultSent(Object result, int flags) {
                sent = result;
            }
        };
    }
}
