/*
 * One-method contract returning an Iterator; raw types, so the values are untyped Objects.
 */
package app.util.sequence;

import java.util.Iterator;

/**
 * A lazily evaluated series of values.
 */
public interface Sequence {
    Iterator iterator();
}
