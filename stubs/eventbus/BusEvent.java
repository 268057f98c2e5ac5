// Stands for a Firebase event-bus event (no member of it is called here).
package eventbus;

public class BusEvent {}
