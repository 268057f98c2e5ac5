// Stands for Kotlin's NoWhenBranchMatchedException under this renamed name.
package errors;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
