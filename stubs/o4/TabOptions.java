// Stands for a browser-tab library's built options (no member of it is called here).
package o4;

public interface TabOptions {}
