// Stands for a coroutine context element of a known kind under this renamed name.
package jobs;

public interface TargetElement extends coroutines.ContextElement {}
