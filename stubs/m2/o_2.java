// Stands for a plugin object (obfuscated) whose b PushActionRunner kind 4 sets; for its issue to fill.
package m2;

public class o_2 {
    public w3.s_2 b;
}
