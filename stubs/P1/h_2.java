// Stands for Glide's resource opener: the data class, closing, and opening a resource id.
package P1;

import android.content.res.Resources;

public interface h_2 {
    Class<?> a();

    void b(Object resource);

    Object c(Resources.Theme theme, Resources resources, int id);
}
