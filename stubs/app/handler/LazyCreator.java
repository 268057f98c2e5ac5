// Stands for Firebase's container handed to a component's factory: the component and the app's
// components it may read.
package app.handler;

public class LazyCreator {
    public final ComponentRegistry component;
    public final ComponentHolder container;

    public LazyCreator(ComponentRegistry component, ComponentHolder container) {
        this.component = component;
        this.container = container;
    }
}
