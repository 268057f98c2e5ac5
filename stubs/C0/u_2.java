// Stands for the share plugin's share callback (obfuscated); only the member the first-commit files read.
package C0;

/** The share callback: o the share state. */
public class u_2 {
    public Object o;
}
