// Stands for a dependency-injection provider: getManager makes (or gives back) its value.
package app.core;

public interface ManagerSource {
    Object getManager();
}
