/*
 * Exposes the shared LocalTranslationHostApi singleton to implementers as an interface constant.
 */
package app.callbacks;

public interface LocalTranslationApiHolder {
    LocalTranslationHostApi api = LocalTranslationHostApi.INSTANCE;
}
