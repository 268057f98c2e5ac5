// Stands for a generated dependency component: its kind and parts.
package shared;

public class Component {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public Component(Object first, Object second, Object third) {
        this(0, first, second, third);
    }

    public Component(int kind, Object first, Object second) {
        this(kind, first, second, null);
    }

    public Component(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
