// Stands for kotlin.jvm.internal.markers.KMappedMarker under this renamed name.
package P5;

public interface a_2 {}
