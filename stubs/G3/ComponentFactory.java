// Stands for Firebase's ComponentFactory.
package G3;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
