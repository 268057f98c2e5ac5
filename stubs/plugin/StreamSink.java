// Stands for the Flutter event channel's sink (the end of the stream).
package plugin;

public interface StreamSink {
    void endOfStream();
}
