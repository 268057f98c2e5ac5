// Stands for a sampling decision type under this renamed name.
package i6;

public interface a_2 {}
