// Stands for the value PushActionRunner kind 4 stores on m2.o_2 (obfuscated); for its issue to fill.
package w3;

public class s_2 {
}
