/*
 * A BaseVariant subtype with no members of its own, so it does only what BaseVariant defines.
 */
package app.window;

public final class PlaceholderVariant extends BaseVariant {
}
