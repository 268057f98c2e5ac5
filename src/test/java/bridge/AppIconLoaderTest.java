/*
 * Exercises AppIconChannelHandler in the roles chosen by its integer argument. With 5 it reports
 * Drawable as its data class, opens a drawable resource and supplies a ConnectivityManager. With 0
 * it builds a loader bound to the application. The one-argument form builds a loader that depends
 * on an Integer-to-InputStream entry in the factory.
 */
package bridge;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppIconChannelHandler as Glide's resource opener, loader factory and supplier. */
@RunWith(RobolectricTestRunner.class)
public class AppIconLoaderTest {
    @Test
    public void opensResourcesAndBuildsLoaders() {
        Application app = RuntimeEnvironment.getApplication();
        AppIconChannelHandler opener = new AppIconChannelHandler(app, 5);
        assertEquals(Drawable.class, opener.getDataClass());
        assertNotNull(opener.open(null, app.getResources(), com.telsalor.R.drawable.ic_notification));
        assertTrue(opener.get() instanceof ConnectivityManager);

        z1.MultiModelLoaderFactory factory = new z1.MultiModelLoaderFactory();
        assertSame(app, ((ContextModelLoader) new AppIconChannelHandler(app, 0).buildModelLoader(factory)).context);
        // With 5, the built loader wraps the handler itself as its source.
        assertSame(opener, ((z1.b_2) opener.buildModelLoader(factory)).source);
        // Type 2 wraps the registry's Int-to-InputStream loader; without one it fails.
        AppIconChannelHandler streams = new AppIconChannelHandler(app);
        assertThrows(IllegalStateException.class, () -> streams.buildModelLoader(factory));
        // Registering a 0-type handler supplies the entry the one-argument handler looks up.
        factory.append(Integer.class, InputStream.class, new AppIconChannelHandler(app, 0));
        assertTrue(((z1.b_2) streams.buildModelLoader(factory)).source instanceof ContextModelLoader);
    }
}
