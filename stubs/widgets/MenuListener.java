// Stands for appcompat's ActionMenuView item click listener.
package widgets;

public interface MenuListener {}
