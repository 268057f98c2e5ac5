// Stands for a browser-tab library's options builder.
package o4;

public interface TabOptionsBuilder {
    TabOptionsBuilder enableEphemeralBrowsing();

    TabOptions build();
}
