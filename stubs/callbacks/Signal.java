// Stands for a plugin's no-value event under this renamed name.
package callbacks;

public final class Signal {}
