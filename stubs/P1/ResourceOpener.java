// Stands for Glide's resource opener: the data class, closing, and opening a resource id.
package P1;

import android.content.res.Resources;

public interface ResourceOpener {
    Class<?> getDataClass();

    void close(Object resource);

    Object open(Resources.Theme theme, Resources resources, int id);
}
