// Stands for Firebase's ComponentContainer.
package G3;

public interface ComponentContainer {
}
