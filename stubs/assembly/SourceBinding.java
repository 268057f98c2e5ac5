// Stands for a generated dependency binding of a context source and a default.
package assembly;

import defaults.DefaultValue;

import sources.ContextSource;

public class SourceBinding {
    public final ContextSource source;
    public final DefaultValue fallback;

    public SourceBinding(ContextSource source, DefaultValue fallback) {
        this.source = source;
        this.fallback = fallback;
    }
}
