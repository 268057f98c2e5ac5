// Stands for Play services' Api.Client (in a renamed package).
package M2;

public interface ApiClient {
}
