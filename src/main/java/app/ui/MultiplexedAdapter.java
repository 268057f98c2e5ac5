/*
 * One class serves many unrelated callback and factory interfaces, with behavior chosen by the
 * type code and the object kept in target. The constructors fill target according to the type: a
 * caller-given object, a 16-slot ArrayDeque used as a scope stack, a ContextStore or memoized
 * component graph built from a Context, or a list of JsonEntry objects read from a JSON array.
 * Each method casts target to the kind it needs, so calling a method on an instance built for
 * another kind fails with ClassCastException. ToolbarActionBarImpl, for example, creates one with
 * type 0 and itself as target to receive menu mode changes.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.media.MediaBrowserService;
import android.view.MenuItem;
import android.view.Window;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.bridge.BridgeClient;
import app.bridge.BridgeFactory;
import app.bridge.MultiAdapter;
import app.bridge.ResultCallback;
import app.locale.LocaleHandler;

import assembly.SourceBinding;

import auth.TabIntent;
import auth.TabIntentBuilder;

import app.messaging.ChannelCall;

import channel.LocalizationHandler;

import A0.ConcatOutlines;

import defaults.DefaultValue;
import defaults.PrimaryDefault;
import defaults.SecondaryDefault;

import engine.JobListener;
import engine.LoadJob;

import errors.CallError;

import executor.TaskExecutor;

import factory.ObjectFactory;

import loaders.AssetSourceFactory;
import loaders.ContentUriLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.LocalLoader;
import loaders.SharedFactory;
import loaders.UriSourceFactory;

import memo.Memoized;

import menus.ActionMenu;
import menus.MenuCallback;

import pending.PendingCall;

import pools.ObjectPool;

import prefs.ContextStore;

import shared.Component;
import shared.JsonEntry;
import text.Strings;
import shared.TabIntentHolder;

import sources.ContextSource;

import tabs.CustomTabBuilder;

import widgets.JobParts;
import widgets.MenuListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiplexedAdapter
    implements MenuCallback,
        ResultCallback,
        MenuListener,
        TabIntentBuilder,
        ObjectFactory,
        LoaderFactory,
        AssetSourceFactory,
        UriSourceFactory,
        LocalizationHandler {
  public final int type;
  /**
   * Not final because the single-argument constructor leaves it null for type 6.
   */
  public Object target;

  public MultiplexedAdapter(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  public MultiplexedAdapter(int type) {
    this.type = type;
    switch (type) {
      case 6:
        return;
      default:
        // Every type except 6 gets an empty deque, which checkCompleted, checkScope and peekScope
        // treat as a stack of scope ids.
        this.target = new ArrayDeque<>(16);
        return;
    }
  }

  public MultiplexedAdapter(Context context, int type) {
    this.type = type;
    switch (type) {
      case 15:
        {
          ContextStore store = new ContextStore(context, 2);
          this.target = store;
          return;
        }
      default:
        {
          ContextSource source = new ContextSource(context, false);
          // Each piece is wrapped in Memoized, and the outer Component(22, ...) receives the
          // memoized component and bridge factory rather than the plain objects.
          Memoized primary = Memoized.of(PrimaryDefault.INSTANCE);
          DefaultValue secondary = SecondaryDefault.INSTANCE;
          SourceBinding binding = new SourceBinding(source, secondary);
          Memoized component = Memoized.of(new Component(source, primary, binding));
          Memoized bridgeFactory = Memoized.of(new BridgeFactory(component));
          this.target = Memoized.of(new Component(22, component, bridgeFactory));
          return;
        }
    }
  }

  public MultiplexedAdapter(JSONArray json) {
    this.type = 5;
    // Non-object elements and a null array are skipped, so target is always a list, possibly
    // empty.
    ArrayList entries = new ArrayList<>();
    if (json != null) {
      for (int i = 0; i < json.length(); i++) {
        JSONObject entryJson = json.optJSONObject(i);
        if (entryJson != null) {
          entries.add(new JsonEntry(entryJson));
        }
      }
    }
    this.target = entries;
  }

  @Override
  public Loader createLoader(LoaderRegistry registry) {
    // Type 16 reads from an AssetManager target and type 17 from a Resources target. Every other
    // type falls back to a content-URI loader that receives this adapter.
    return switch (this.type) {
      case 16 -> new LocalLoader(0, (AssetManager) this.target, this);
      case 17 -> new LocalLoader((Resources) this.target, SharedFactory.INSTANCE);
      default -> new ContentUriLoader(this);
    };
  }

  public String localizedString(String name, String languageTag) {
    LocaleHandler handler = (LocaleHandler) this.target;
    Context resourcesContext = handler.context;
    // With a language tag, the lookup goes through a context built from a copy of the
    // configuration carrying that locale, so a tag of "fr" yields the French string when one
    // exists. With null, the handler's own context and current locale are used.
    if (languageTag != null) {
      Locale locale = LocaleHandler.parseLocale(languageTag);
      Configuration configuration = new Configuration(
          handler.context.getResources().getConfiguration());
      configuration.setLocale(locale);
      resourcesContext = handler.context.createConfigurationContext(configuration);
    }
    String packageName = handler.context.getPackageName();
    int identifier = resourcesContext.getResources().getIdentifier(name, "string", packageName);
    // getIdentifier returns 0 when no string resource has this name, and that case becomes a null
    // result rather than an exception.
    if (identifier != 0) {
      return resourcesContext.getResources().getString(identifier);
    } else {
      return null;
    }
  }

  public Object requireArgument(String name) {
    try {
      ChannelCall call = (ChannelCall) this.target;
      Object value = call.argument(name);
      // A null value raises CallError with code "argument_missing" and the call's method name in
      // its details.
      if (value == null) {
        throw new CallError(
            "argument_missing",
            ConcatOutlines.concat("Required argument '", name, "' was not provided"),
            Strings.concat("Method: ", call.method));
      }
      return value;
    } catch (Throwable thrown) {
      // Passes any throwable on unchanged without a throws clause.
      throw rethrow(thrown);
    }
  }

  @Override
  public com.bumptech.glide.load.data.DataFetcher fromAsset(AssetManager manager, String path) {
    return new com.bumptech.glide.load.data.AssetPathFetcher(manager, path, 1);
  }

  @Override
  public com.bumptech.glide.load.data.DataFetcher fromUri(Uri uri) {
    return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) this.target, uri, 0);
  }

  @Override
  public Object create() {
    // Builds a LoadJob from the four executors, the two listeners and the pool stored in the
    // JobParts target, passed in that order.
    JobParts parts = (JobParts) this.target;
    return new LoadJob(
        (TaskExecutor) parts.firstExecutor,
        (TaskExecutor) parts.secondExecutor,
        (TaskExecutor) parts.thirdExecutor,
        (TaskExecutor) parts.fourthExecutor,
        (JobListener) parts.firstListener,
        (JobListener) parts.secondListener,
        (ObjectPool) parts.pool);
  }

  @Override
  public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
    // Always reports the item as not handled.
    return false;
  }

  public void checkCompleted() throws IOException {
    ArrayDeque scopes = (ArrayDeque) this.target;
    int size = scopes.size();

    // A non-empty stack means a scope was opened and not closed. For example, with two entries and
    // 3 at the head, the message reads "data item not completed, stackSize: 2 scope: 3".
    if (size != 0) {
      StringBuilder sb = new StringBuilder("data item not completed, stackSize: ");
      sb.append(size);
      sb.append(" scope: ");
      sb.append(peekScope());
      throw new IOException(sb.toString());
    }
  }

  public void checkScope(long scope) throws IOException {
    long currentScope = peekScope();
    // A mismatch alone does not fail. Expecting 7 with 5 at the head passes silently, while
    // expecting 7 with -1 at the head throws.
    if (currentScope != scope) {
      // A mismatch only fails for the string scopes -1 and -2.
      if (currentScope == -1L || currentScope == -2L) {
        throw new IOException(
            "expected non-string scope or scope " + scope + " but found " + currentScope);
      }
    }
  }

  public long peekScope() {
    ArrayDeque scopes = (ArrayDeque) this.target;
    // An empty stack reports scope 0, which checkScope compares like any other value.
    if (scopes.isEmpty()) {
      return 0L;
    }
    // peek reads the head of the deque, which is where push places new elements.
    return (Long) scopes.peek();
  }

  @Override
  public TabIntentBuilder enableEphemeralBrowsing() {
    CustomTabBuilder tabBuilder = (CustomTabBuilder) this.target;
    tabBuilder.intent.putExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", true);
    // Returns this so further builder calls can be chained.
    return this;
  }

  public void sendResult(Object value) {
    MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
    // A List is treated as Parcels holding MediaItems. Each Parcel is rewound to position 0, read
    // and then recycled, so callers must not reuse those Parcels afterwards.
    if (value instanceof List) {
      List list = (List) value;
      ArrayList arrList = null;
      if (list != null) {
        arrList = new ArrayList(list.size());
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
          Parcel p = (Parcel) itr.next();
          p.setDataPosition(0);
          Parcelable.Creator creator = MediaBrowser.MediaItem.CREATOR;
          arrList.add((MediaBrowser.MediaItem) creator.createFromParcel(p));
          p.recycle();
        }
      }
      result.sendResult(arrList);
    } else if (value instanceof Parcel) {
      Parcel p = (Parcel) value;
      p.setDataPosition(0);
      Parcelable.Creator creator2 = MediaBrowser.MediaItem.CREATOR;
      result.sendResult((MediaBrowser.MediaItem) creator2.createFromParcel(p));
      p.recycle();
    } else {
      result.sendResult(null);
    }
  }

  @Override
  public TabIntent build() {
    CustomTabBuilder tabBuilder = (CustomTabBuilder) this.target;
    Intent intent = tabBuilder.intent;
    intent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true);
    // A session extra with a null binder is added only when none is present, so an existing
    // session is kept.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
      Bundle bundle = new Bundle();
      bundle.putBinder("android.support.customtabs.extra.SESSION", null);
      intent.putExtras(bundle);
    }
    intent.putExtras(new Bundle());
    // The finished intent is wrapped in a MultiAdapter and handed out through a TabIntentHolder of
    // type 3.
    return new TabIntentHolder(new MultiAdapter(intent), 3);
  }

  @Override
  public void onSuccess(Object result) {
    // The success value itself is ignored. Only the pending client is told to finish, with its
    // callback and true.
    PendingCall pendingResult = (PendingCall) this.target;
    BridgeClient client = (BridgeClient) pendingResult.client;
    ResultCallback callback = (ResultCallback) pendingResult.callback;
    client.finish(callback, true);
  }

  /**
   * Failures skip the client and go straight to the pending callback's onError.
   */
  @Override
  public void onError(Exception exception) {
    ((ResultCallback) ((PendingCall) this.target).callback).onError(exception);
  }

  @Override
  public void onMenuModeChange(ActionMenu menu) {
    ToolbarActionBarImpl actionBar = (ToolbarActionBarImpl) this.target;
    Window.Callback callback = actionBar.windowCallback;
    // An open overflow menu means the mode change closes the panel with feature id 108. Otherwise
    // the window callback can block opening by returning false from onPreparePanel.
    if (actionBar.wrapper.toolbar.isOverflowMenuShowing()) {
      callback.onPanelClosed(108, menu);
      return;
    }
    if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
      callback.onMenuOpened(108, menu);
    }
  }

  /**
   * The RuntimeException return type lets callers write throw rethrow(...), so the compiler treats
   * that branch as ending there, although the method itself always throws.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
