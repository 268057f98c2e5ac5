/*
 * Drives ToolbarActionBarImpl over a real Toolbar in an Activity. Its window callback is a dynamic
 * proxy that records the name of every method it receives. Tests cover titles and display options,
 * and the merging of menu invalidations into one panel rebuild that onDestroy cancels. They also
 * cover menu key and Ctrl+S handling through WindowDelegate and KeyDispatchForwarder, and
 * DecorActionBar.hide finishing a deferred action mode. Posted work and animations are flushed by
 * advancing the main looper 300 ms.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import widgets.ActionBarContainer;

/** The toolbar action bar over a Toolbar in an Activity, and the decor action bar's hide. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarActionBarTest {
    Activity activity;
    Toolbar toolbar;
    ToolbarActionBarImpl bar;
    /**
     * Names of window callback methods in call order; tests count or search them.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);
        // The window callback fills the menu with one item, Ctrl+S, and takes its selection.
        ToolbarWindowCallback callback = (ToolbarWindowCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ToolbarWindowCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("onCreatePanelMenu")) {
                        ((Menu) args[1]).add(0, 7, 0, "Send").setShortcut('7', 's');
                    }
                    // Boolean methods answer true except onMenuOpened, which answers false; all
                    // other methods return null.
                    return method.getReturnType() == boolean.class ? !method.getName().equals("onMenuOpened") : null;
                });
        // The third argument is the window title the toolbar starts with.
        bar = new ToolbarActionBarImpl(toolbar, "Window", callback);
    }

    void frames() {
        // Advancing 300 ms runs the posted menu rebuild and lets running animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void titles() {
        assertEquals("Window", toolbar.title);
        bar.setWindowTitle("Other");
        assertEquals("Other", toolbar.title);
        bar.setTitle("Chat");
        // After setTitle, later window titles no longer reach the toolbar.
        bar.setWindowTitle("Later");
        assertEquals("Chat", toolbar.title);
        // Only bit 8 changes, and the title goes with it.
        bar.setDisplayShowTitleEnabled(false);
        // Options go from 11 to 3 by clearing bit 8 and back to 11, and the stored title Chat
        // returns when the title is shown again.
        assertEquals(3, bar.getDisplayOptions());
        assertNull(toolbar.title);
        bar.setDisplayShowTitleEnabled(true);
        assertEquals(11, bar.getDisplayOptions());
        assertEquals("Chat", toolbar.title);
        bar.hide();
        assertFalse(bar.isShowing());
        bar.show();
        assertTrue(bar.isShowing());
    }

    @Test
    public void invalidateMergesAndDestroyDrops() {
        bar.invalidateOptionsMenu();
        // Two invalidations before the frame runs merge into one onCreatePanelMenu call.
        bar.invalidateOptionsMenu();
        frames();
        assertEquals(1, Collections.frequency(calls, "onCreatePanelMenu"));
        assertEquals(1, toolbar.getMenu().size());
        bar.invalidateOptionsMenu();
        // onDestroy removes the posted rebuild, so the count stays at one.
        bar.onDestroy();
        frames();
        assertEquals(1, Collections.frequency(calls, "onCreatePanelMenu"));
    }

    @Test
    public void menuKeyAndShortcut() {
        bar.invalidateOptionsMenu();
        frames();
        WindowDelegate delegate = new WindowDelegate(activity.getWindow());
        delegate.actionBar = bar;
        KeyDispatchForwarder forwarder = new KeyDispatchForwarder(delegate);
        // The menu opens on key release only.
        assertTrue(forwarder.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(toolbar.isOverflowMenuShowing());
        assertTrue(forwarder.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertTrue(toolbar.isOverflowMenuShowing());
        // A mode change with the overflow open reports the panel closed.
        toolbar.mMenuView.menu.changeMenuMode();
        assertTrue(calls.contains("onPanelClosed"));
        // The first close reports the open overflow; the second finds nothing to close.
        assertTrue(bar.closeOptionsMenu());
        assertFalse(bar.closeOptionsMenu());
        toolbar.mMenuView.menu.changeMenuMode();
        assertTrue(calls.contains("onMenuOpened"));

        KeyEvent ctrlS = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 0, KeyEvent.META_CTRL_ON);
        // Ctrl+S matches the item's alphabetic shortcut s and selects it, while Ctrl+Q matches
        // nothing and returns false.
        assertTrue(bar.onKeyShortcut(KeyEvent.KEYCODE_S, ctrlS));
        assertTrue(calls.contains("onMenuItemSelected"));
        assertFalse(bar.onKeyShortcut(KeyEvent.KEYCODE_Q, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 0, KeyEvent.META_CTRL_ON)));
    }

    @Test
    public void hideEndsDeferredModeOnce() {
        ActionBarContainer container = new ActionBarContainer(activity);
        View content = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(content);
        root.addView(container);
        activity.setContentView(root);
        DecorActionBar decor = new DecorActionBar(container);
        decor.contentView = content;
        // With translateContent set, hiding moves the content view too, and after the animation it
        // is back at translation 0.
        decor.translateContent = true;
        List<Object> finished = new ArrayList<>();
        decor.modeCallback = finished::add;
        // A deferred mode is finished through modeCallback when hide completes, and the callback
        // is cleared afterwards.
        decor.deferredMode = "mode";
        decor.hide();
        frames();
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(container.transitioning);
        assertEquals(0f, content.getTranslationY(), 0f);
        assertNull(decor.currentAnimation);
        assertEquals(List.of("mode"), finished);
        assertNull(decor.modeCallback);
        // Showing afterwards makes the container visible again with no animation left running.
        decor.show();
        frames();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNull(decor.currentAnimation);
    }
}
