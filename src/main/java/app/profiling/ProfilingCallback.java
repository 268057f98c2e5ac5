package app.profiling;

import android.os.ProfilingResult;

import java.util.function.Consumer;

/** Receives the system's profiling results. */
public interface ProfilingCallback extends Consumer<ProfilingResult> {
}
