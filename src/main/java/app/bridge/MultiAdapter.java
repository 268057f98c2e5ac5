/*
 * Adapts one stored target object to many unrelated callback and factory interfaces: Custom Tabs
 * building, pending-result completion, mouse cursor selection, error reporting, audio track sinks,
 * toolbar menu dispatch, media-browser messages, Uri loading and billing product lists. Each
 * method casts target to the type it needs, so an instance only works for the methods that match
 * the object it was built with. Any other method fails with a ClassCastException. setProductList
 * is the one method that replaces target after construction. Menu selection walks from the target
 * menu view to a toolbar and then to a window callback.
 */
package app.bridge;

import app.channel.MainThreadResult;

import Z4.FlutterView;
import Z4.VariantHashMap;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.PointerIcon;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.p_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ui.MultiplexedAdapter;
import app.ui.ToolbarActionBarImpl;

import n1.QueryProduct;

import o.ToolbarMenuItemClickListener;

import org.webrtc.AudioTrack;
import org.webrtc.AudioTrackSink;
import org.webrtc.MediaStreamTrack;

import z1.LocalUriFetcherFactory;
import z1.ModelLoader;
import z1.ModelLoaderFactory;
import z1.MultiModelLoaderFactory;
import z1.UriLoader;

public final class MultiAdapter implements ResultCallback, menus.MenuCallback, o4.TabOptionsBuilder, z5.ValueProvider, y5.AudioTrackHandle, ModelLoaderFactory, LocalUriFetcherFactory {

    /**
     * Read by every method through a cast to that method's own expected type; setProductList
     * overwrites it.
     */
    public Object target;

    public MultiAdapter(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null; id() copes with that and returns "", while the methods that dereference
     * target fail until it is set.
     */
    public MultiAdapter() {

    }

    @Override
    public o4.TabOptionsBuilder enableEphemeralBrowsing() {
        s.CustomTabsIntentBuilder builder = (s.CustomTabsIntentBuilder) target;
        // We can create an ephemeral tab here.
        builder.intent.putExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", true);
        return this;
    }

    @Override
    public void onSuccess(Object value) {
        // The value must be a String or the cast throws; it is handed to the pending result's
        // MainThreadResult, which target must ultimately hold.
        String result = (String) value;
        ((MainThreadResult) ((G.PendingResult) ((k3.ErrorNotifier) target).pending).result).success(result);
    }

    @Override
    public o4.TabOptions build() {
        s.CustomTabsIntent customTabsIntent = ((s.CustomTabsIntentBuilder) target).build();
        // The intent is built from the builder stored in target, then wrapped so callers receive
        // it as o4.TabOptions.
        return new UploadWorker(customTabsIntent);
    }

    public void activateSystemCursor(String mCursorName) {

        m5.MouseCursorViewDelegate view = (m5.MouseCursorViewDelegate) ((c6.PluginBinding) target).view;
        // Also the fallback type for any name missing from the map.
        Integer basicCursor = 1000;
        // Cursor name to system pointer type, built once and cached on the plugin.
        if (c6.PluginBinding.cursorIds == null) {
            VariantHashMap cursors = new VariantHashMap(0);
            cursors.put("alias", 1010);
            Integer moveCursor = 1013;
            // Names can share one Integer: "allScroll" and "move" both map to 1013, and "noDrop"
            // reuses the "forbidden" value.
            cursors.put("allScroll", moveCursor);
            cursors.put("basic", basicCursor);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            Integer forbiddenCursor = 1012;
            cursors.put("forbidden", forbiddenCursor);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            cursors.put("move", moveCursor);
            cursors.put("none", 0);
            cursors.put("noDrop", forbiddenCursor);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            Integer horizontalResize = 1014;
            cursors.put("resizeColumn", horizontalResize);
            Integer verticalResize = 1015;
            cursors.put("resizeDown", verticalResize);
            Integer upRightDiagonalResize = 1016;
            cursors.put("resizeDownLeft", upRightDiagonalResize);
            Integer upLeftDiagonalResize = 1017;
            cursors.put("resizeDownRight", upLeftDiagonalResize);
            cursors.put("resizeLeft", horizontalResize);
            cursors.put("resizeLeftRight", horizontalResize);
            cursors.put("resizeRight", horizontalResize);
            cursors.put("resizeRow", verticalResize);
            cursors.put("resizeUp", verticalResize);
            cursors.put("resizeUpDown", verticalResize);
            cursors.put("resizeUpLeft", upLeftDiagonalResize);
            cursors.put("resizeUpRight", upRightDiagonalResize);
            cursors.put("resizeUpLeftDownRight", upLeftDiagonalResize);
            cursors.put("resizeUpRightDownLeft", upRightDiagonalResize);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            c6.PluginBinding.cursorIds = cursors;
        }

        // For example "resizeLeft" yields 1014, while an unknown name such as "spin" falls back to
        // 1000.
        int index = (Integer) c6.PluginBinding.cursorIds.getOrDefault(mCursorName, basicCursor);
        // The view is also cast to FlutterView to get a Context for the system icon lookup.
        view.setPointerIcon(PointerIcon.getSystemIcon(((FlutterView) view).getContext(), index));

    }

    public void reportError(Throwable e) {

        q4.ChannelBridge bridge = (q4.ChannelBridge) this.target;

        String message = e.getMessage();
        // Logs the message, or toString() when the message is null, together with the stack trace.
        Log.e("g", message == null ? e.toString() : message, e);

        Exception exception;
        // An Exception passes through unchanged; any other Throwable, such as an Error, is wrapped
        // so the handlers always receive an Exception.
        if (e instanceof Exception) {
            exception = (Exception) e;
        } else {
            exception = null;
        }
        if (exception == null) {
            exception = new Exception(e);
        }

        A4.ResultHandler resultHandler = bridge.resultHandler;
        // The result handler is dispatched before the event handler, each with the same exception.
        B4.MainThreadExecutor.run(new A4.DispatchTask(3, resultHandler, exception));
        A4.EventHandler eventHandler = bridge.eventHandler;
        B4.MainThreadExecutor.run(new A4.DispatchTask(1, eventHandler, exception));

    }

    @Override
    public void removeSink(AudioTrackSink sink) {
        ((AudioTrack) target).removeSink(sink);
    }

    @Override
    public boolean onMenuItemSelected(menus.ActionMenu menu, MenuItem item) {
        ActionMenuView actionMenuView = (ActionMenuView) target;

        widgets.MenuListener presenter = actionMenuView.mOnMenuItemClickListener;
        if (presenter != null) {
            // Expects the click listener to be a MultiplexedAdapter whose target is the Toolbar.
            Toolbar toolbar = (Toolbar) ((MultiplexedAdapter) presenter).target;
            boolean handled;
            // When a menu provider takes the selection, the click counts as handled and the toolbar
            // listener is never called.
            if (toolbar.mMenuHostHelper.onMenuItemSelected()) {
                handled = true;
            } else {
                ToolbarMenuItemClickListener listener = toolbar.mOnMenuItemClickListener;
                // Falls back to the window callback as an options-panel selection; with no toolbar
                // listener the click is unhandled.
                handled = listener != null ? ((ToolbarActionBarImpl) ((listeners.BoundListener) listener).owner).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item) : false;
            }
            if (handled) {
                return true;
            }
        }
        // Also reached when the menu view has no click listener at all.
        return false;
    }

    public void onLoadChildren(String parentId, List children, Bundle subscriptionOptions, Bundle notificationOptions) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", parentId);
        data.putBundle("data_options", subscriptionOptions);
        data.putBundle("data_notify_children_changed_options", notificationOptions);
        // With null children the item-list key is left out; any other List is copied because
        // putParcelableArrayList requires an ArrayList.
        if (children != null) {
            data.putParcelableArrayList("data_media_item_list", children instanceof ArrayList ? (ArrayList) children : new ArrayList<>(children));
        }

        // Sent as message code 3, with the ids and both option bundles in its data.
        this.sendMessage(3, data);
    }

    @Override
    public Object get() {
        return this.target;
    }

    @Override
    public void addSink(AudioTrackSink sink) {
        ((AudioTrack) target).addSink(sink);
    }

    @Override
    public ModelLoader buildModelLoader(MultiModelLoaderFactory factory) {
        // Passes this as the fetcher factory, so the loader's fetchers come from buildFetcher
        // using target as the ContentResolver.
        return new UriLoader(this);
    }

    @Override
    public String id() {
        MediaStreamTrack audioTrack = (AudioTrack) target;
        // Returns "" when either the track or its id is null, so callers never get null.
        if (audioTrack != null) {
            String trackId = audioTrack.id();
            if (trackId != null) {
                return trackId;
            }
        }
        return "";
    }

    @Override
    public DataFetcher buildFetcher(Uri model) {
        // Pairs the requested Uri with the ContentResolver stored in target.
        return new p_2(1, model, ((ContentResolver) target));
    }

    @Override
    public void onMenuModeChange(menus.ActionMenu menu) {
        ActionMenuView actionMenuView = (ActionMenuView) target;
        menus.MenuCallback presenter = actionMenuView.mMenuBuilderCallback;
        // Forwards only when the menu view has a builder callback; otherwise the mode change is
        // ignored.
        if (presenter != null) {
            presenter.onMenuModeChange(menu);
        }
    }

    @Override
    public void onError(Exception e) {
        ((G.PendingResult) (((k3.ErrorNotifier) target).pending)).fail(e);
    }

    public void sendMessage(int what, Bundle data) throws RemoteException {
        // Message.obtain takes a pooled Message; arg1 is always 2, and a RemoteException from send
        // propagates to the caller.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 2;
        msg.setData(data);
        ((Messenger) target).send(msg);
    }

    public void setProductList(ArrayList productList) {
        // An empty list is rejected before any other check.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        } else {
            // Collects the distinct product types, skipping "play_pass_subs", so those products
            // may be mixed with any one other type.
            HashSet productTypes = new HashSet<>();

            for (QueryProduct product : (ArrayList<QueryProduct>) productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }

            // For example "inapp" plus "subs" gives two types and throws, "subs" plus
            // "play_pass_subs" gives one type, and a list of only "play_pass_subs" gives zero;
            // both of the last two pass.
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            } else {
                // Only a valid list reaches this line; the value returned for it replaces whatever
                // target held before.
                this.target = com.google.android.gms.internal.play_billing.A_2.j(productList);
            }
        }
    }


}
