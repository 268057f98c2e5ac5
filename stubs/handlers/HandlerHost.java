// Stands for Firebase's event subscriber, which handlers subscribe to.
package handlers;

public interface HandlerHost {
}
