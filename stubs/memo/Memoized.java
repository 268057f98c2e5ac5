// Stands for a dependency-injection provider that keeps the first value it makes.
package memo;

import app.core.ManagerSource;

public class Memoized implements ManagerSource {
    public final Object provider;
    public Object value;

    public Memoized(Object provider) {
        this.provider = provider;
    }

    public static Memoized of(Object provider) {
        return new Memoized(provider);
    }

    @Override
    public synchronized Object getManager() {
        if (value == null) {
            value = ((ManagerSource) provider).getManager();
        }
        return value;
    }
}
