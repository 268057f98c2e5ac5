/*
 * One-argument function that wraps a string with Pattern.quote so that regex metacharacters such
 * as '.' or '?' match literally. toGlobRegex applies the shared INSTANCE to each segment between
 * wildcards.
 */
package app.network;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

public final class LiteralQuoter extends Lambda implements Function1 {
    public static final LiteralQuoter INSTANCE = new LiteralQuoter(1);

    public LiteralQuoter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null String; any other type fails this cast.
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        String quote = Pattern.quote(it);
        Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
        return quote;
    }
}
