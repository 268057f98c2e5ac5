// Stands for a pool's object factory.
package factory;

public interface ObjectFactory {
    Object create();
}
