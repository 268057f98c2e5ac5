// Stands for the Flutter engine's localization message handler: string lookups asked by Dart.
package channel;

public interface LocalizationHandler {
    String localizedString(String name, String languageTag);
}
