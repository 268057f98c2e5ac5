// Stands for kotlin.coroutines.CoroutineContext.Element under this renamed name.
package coroutines;

public interface ContextElement {}
