// Stands for kotlin.jvm.internal.Ref.BooleanRef under this renamed name (O5.r_2 under another):
// the flag a lambda shares with its caller.
package app.lang;

public class PendingResult extends O5.r_2 {
}
