// Stands for Gson's UnsafeAllocator: makes an instance without a constructor.
package e4;

import java.lang.reflect.Field;

/**
 * Unsafe only, fetched each call; Gson caches, has fallbacks.
 */
public class UnsafeAllocator {
    public static final UnsafeAllocator INSTANCE = new UnsafeAllocator();

    public Object newInstance(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
