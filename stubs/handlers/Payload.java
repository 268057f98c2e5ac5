// Stands for a plugin's handler payload under this renamed name.
package handlers;

public class Payload {}
