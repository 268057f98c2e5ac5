// Stands for Gson's UnsafeAllocator under this renamed name: makes an instance without a constructor.
package e4;

import java.lang.reflect.Field;

public class v_2 {
    public static final v_2 a = new v_2();

    public Object a(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
