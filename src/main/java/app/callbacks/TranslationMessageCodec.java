/*
 * Extends the standard message codec with four record types: language detection, translation
 * result, single translate request and batch translate request. Each record is sent as a one-byte
 * type tag followed by a list of its fields. Writing picks the tag from the value's class and
 * encodes the field list. Reading turns a tagged list back into the record, and any other tag or
 * class is handed to the standard codec.
 */
package app.callbacks;

import java.nio.ByteBuffer;
import java.util.List;

import collections.ListOfUtilsKt;
import messages.StandardCodec;
import kotlin.jvm.internal.Intrinsics;
import streams.ByteOutput;

public class TranslationMessageCodec extends StandardCodec {
    @Override
    public final Object readValueOfType(byte type, ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "buffer");
        // Tags arrive as signed bytes: the 129 written below reads back as -127, 130 as -126, and
        // so on up to 132 as -124.
        if (type == -127) {
            Object value = readValue(byteBuffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                String languageCode = (String) list.get(0);
                Double confidence = (Double) list.get(1);
                return new HostLanguageDetection(languageCode, confidence);
            }
        } else if (type == -126) {
            Object value = readValue(byteBuffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                String sourceText = (String) list.get(0);
                String translatedText = (String) list.get(1);
                String sourceLanguage = (String) list.get(2);
                String targetLanguage = (String) list.get(3);
                return new HostTranslationResult(sourceText, translatedText, sourceLanguage, targetLanguage);
            }
        } else if (type == -125) {
            Object value = readValue(byteBuffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                String text = (String) list.get(0);
                String sourceLanguage = (String) list.get(1);
                String targetLanguage = (String) list.get(2);
                return new HostTranslateRequest(text, sourceLanguage, targetLanguage);
            }
        } else {
            if (type != -124) {
                return super.readValueOfType(type, byteBuffer);
            }
            Object value = readValue(byteBuffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                // Field order matches writeValue: the texts come first in the list even though the
                // constructor takes them last.
                List texts = (List) list.get(0);
                String sourceLanguage = (String) list.get(1);
                String targetLanguage = (String) list.get(2);
                return new HostTranslateBatchRequest(sourceLanguage, targetLanguage, texts);
            }
        }
        return null;
    }

    @Override
    public final void writeValue(ByteOutput stream, Object value) {
        if (value instanceof HostLanguageDetection) {
            // write(129) emits the single byte 0x81, which readValueOfType sees as -127.
            stream.write(129);
            HostLanguageDetection detection = (HostLanguageDetection) value;
            // The field list matches none of the four record types, so this recursive call hands
            // it to the standard codec.
            writeValue(stream, ListOfUtilsKt.listOf(new Object[]{detection.languageCode, detection.confidence}));
            return;
        }
        if (value instanceof HostTranslationResult) {
            stream.write(130);
            HostTranslationResult result = (HostTranslationResult) value;
            writeValue(stream, ListOfUtilsKt.listOf(new String[]{result.sourceText, result.translatedText, result.sourceLanguage, result.targetLanguage}));
            return;
        }
        if (value instanceof HostTranslateRequest) {
            stream.write(131);
            HostTranslateRequest request = (HostTranslateRequest) value;
            writeValue(stream, ListOfUtilsKt.listOf(new String[]{request.text, request.sourceLanguage, request.targetLanguage}));
            return;
        }
        if (value instanceof HostTranslateBatchRequest) {
            stream.write(132);
            HostTranslateBatchRequest batchRequest = (HostTranslateBatchRequest) value;
            writeValue(stream, ListOfUtilsKt.listOf(new Object[]{batchRequest.texts, batchRequest.sourceLanguage, batchRequest.targetLanguage}));
            return;
        }
        super.writeValue(stream, value);
    }
}
