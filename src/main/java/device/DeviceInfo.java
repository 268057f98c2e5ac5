package device;

/** The device details the profiling triggers are given; none are read yet. */
public final class DeviceInfo {
}
