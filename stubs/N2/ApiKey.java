// Stands for Play services' ApiKey (in a renamed package): the key a connection record is kept by.
package N2;

public final class ApiKey {
}
