// Stands for androidx.lifecycle's lifecycle events.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
