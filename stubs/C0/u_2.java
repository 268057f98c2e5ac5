// Stands for a piece of the share plugin (obfuscated); only what the first-commit files name, for the share issue to fill.
package C0;

/** The share callback: o the share state. */
public class u_2 {
    public Object o;
}
