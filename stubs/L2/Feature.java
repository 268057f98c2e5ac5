// Stands for Play services' Feature (in a renamed package).
package L2;

public final class Feature {
}
