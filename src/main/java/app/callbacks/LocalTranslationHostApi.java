/*
 * Registers the host side of a local-translation message API on a binary messenger. There is one
 * channel per operation: isSupported, detectLanguage, detectLanguages, translate and
 * translateBatch. Each channel name is a fixed prefix plus an optional suffix. All channels share
 * one codec, built on first use. A non-null handler is wrapped for each channel in a
 * TranslationMessageHandler tagged with that channel's index; with a null handler, every channel
 * is given a null message handler instead.
 */
package app.callbacks;

import channels.MessageChannel;
import kotlin.Lazy;
import kotlin.LazyKt;
import messages.Codec;
import messages.Messenger;
import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class LocalTranslationHostApi {
    public static final LocalTranslationHostApi INSTANCE = new LocalTranslationHostApi();

    /**
     * Built once by TranslationCodecProvider on the first getValue call; Kotlin's default lazy is
     * synchronized, so concurrent setUp calls still share a single codec instance.
     */
    public static final Lazy lazyCodec = LazyKt.lazy(new TranslationCodecProvider(0));

    public static void setUp(LocalTranslationHostApi api, Messenger binaryMessenger, LocalTranslationHandler handler) {
        // Dereferences api so a null receiver fails with a NullPointerException before any channel
        // is created.
        api.getClass();
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // Optional channel name suffix; empty for the default channels.
        String suffix = "";
        if ("".length() > 0) {
            suffix = ".".concat("");
        }
        MessageChannel isSupportedChannel = new MessageChannel(binaryMessenger, Strings.concat("dev.flutter.pigeon.local_translation.LocalTranslationHostApi.isSupported", suffix), (Codec) lazyCodec.getValue(), null);
        if (handler != null) {
            // The second argument is the channel's index; the five channels receive 0 to 4 in the
            // order they are declared here.
            isSupportedChannel.setMessageHandler(new TranslationMessageHandler(handler, 0));
        } else {
            isSupportedChannel.setMessageHandler(null);
        }
        MessageChannel detectLanguageChannel = new MessageChannel(binaryMessenger, Strings.concat("dev.flutter.pigeon.local_translation.LocalTranslationHostApi.detectLanguage", suffix), (Codec) lazyCodec.getValue(), null);
        if (handler != null) {
            detectLanguageChannel.setMessageHandler(new TranslationMessageHandler(handler, 1));
        } else {
            detectLanguageChannel.setMessageHandler(null);
        }
        MessageChannel detectLanguagesChannel = new MessageChannel(binaryMessenger, Strings.concat("dev.flutter.pigeon.local_translation.LocalTranslationHostApi.detectLanguages", suffix), (Codec) lazyCodec.getValue(), null);
        if (handler != null) {
            detectLanguagesChannel.setMessageHandler(new TranslationMessageHandler(handler, 2));
        } else {
            detectLanguagesChannel.setMessageHandler(null);
        }
        MessageChannel translateChannel = new MessageChannel(binaryMessenger, Strings.concat("dev.flutter.pigeon.local_translation.LocalTranslationHostApi.translate", suffix), (Codec) lazyCodec.getValue(), null);
        if (handler != null) {
            translateChannel.setMessageHandler(new TranslationMessageHandler(handler, 3));
        } else {
            translateChannel.setMessageHandler(null);
        }
        MessageChannel translateBatchChannel = new MessageChannel(binaryMessenger, Strings.concat("dev.flutter.pigeon.local_translation.LocalTranslationHostApi.translateBatch", suffix), (Codec) lazyCodec.getValue(), null);
        if (handler != null) {
            translateBatchChannel.setMessageHandler(new TranslationMessageHandler(handler, 4));
        } else {
            translateBatchChannel.setMessageHandler(null);
        }
    }
}
