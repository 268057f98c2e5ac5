// Stands for appcompat's Toolbar item click listener.
package o;

public interface ToolbarMenuItemClickListener {}
