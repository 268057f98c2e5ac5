// Stands for kotlin.jvm.functions.Function0 under this renamed name, as RegistrationWriter names it.
package functions;

public interface Producer {
    Object produce();
}
