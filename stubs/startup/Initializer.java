// Stands for a component initializer under this renamed name: create() builds the component.
package startup;

public interface Initializer {
    Object create();
}
