// Stands for androidx.lifecycle's lifecycle registry: hands each event to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class v_2 {
    public final ArrayList<Consumer<m_2>> observers = new ArrayList<>();
    public m_2 lastEvent;

    public void f(m_2 event) {
        lastEvent = event;
        for (Consumer<m_2> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}
