/*
 * Checks one span against limits read from an HttpPolicy and logs each problem at Error level
 * through the logger. A negative duration, a blank name or a name longer than pageSize rejects the
 * span, and sanitize returns false. Otherwise it trims the span's checkpoints list and
 * userDefinedAttrs map in place and returns true. These rejection checks come first, so a rejected
 * span's collections are left untouched.
 */
package tracing;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.network.HttpPolicy;
import app.notification.NotificationReplyHandler;
import app.window.CallbackHandler;

import logging.LogLevel;

import A0.ConcatOutlines;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SpanValidator {

  /**
   * Attribute keys must be one or more ASCII letters, digits, underscores or hyphens; "user_id"
   * matches, while "user id" and "" do not.
   */
  public static final Regex VALID_NAME_PATTERN = new Regex("^[a-zA-Z0-9_-]+$");

  public static final boolean sanitize(
      SpanData span,
      NotificationReplyHandler logger,
      HttpPolicy limits) {

    Map userDefinedAttrs = span.userDefinedAttrs;
    List checkpoints = span.checkpoints;
    String nameStr = span.name;

    if (span.duration < 0) {
      logger.logWithLevel(
          LogLevel.Error,
          ConcatOutlines.concat(
              "SpanProcessor: invalid span ", nameStr, ", duration is negative, span will be dropped"),
          null);
      return false;
    }

    if (StringsKt.isBlank(nameStr)) {
      logger.logWithLevel(
          LogLevel.Error,
          "SpanProcessor: span name is does not contain any characters, span will be dropped",
          null);
      return false;
    }

    // flushSize caps the checkpoint count and eventLimit caps the attribute count; pageSize,
    // queueCapacity and bufferSize are read where they are checked.
    int maxCheckpointsNum = limits.flushSize;
    int maxAttrsNum = limits.eventLimit;

    if (nameStr.length() > limits.pageSize) {
      logger.logWithLevel(
          LogLevel.Error,
          "SpanProcessor: invalid span: "
              + nameStr
              + ", length "
              + nameStr.length()
              + " exceeded max allowed, span will be dropped",
          null);
      return false;
    }

    int nameNumBeforeValidation = checkpoints.size();

    CallbackHandler predicate = new CallbackHandler(limits, 3);

    // Removes every checkpoint the predicate accepts; the dropped count comes from the list size
    // before and after the removal.
    CollectionsKt.removeAll(checkpoints, predicate);
    if (checkpoints.size() < nameNumBeforeValidation) {
      int dropCount = nameNumBeforeValidation - checkpoints.size();
      logger.logWithLevel(
          LogLevel.Error,
          "SpanProcessor: invalid span "
              + nameStr
              + ", dropped "
              + dropCount
              + " checkpoints due to invalid name",
          null);
    }

    if (checkpoints.size() > maxCheckpointsNum) {
      logger.logWithLevel(
          LogLevel.Error,
          ConcatOutlines.concat(
              "SpanProcessor: invalid span ",
              nameStr,
              ", max checkpoints exceeded, some checkpoints will be dropped"),
          null);
      // Keeps the first maxCheckpointsNum entries in list order; with 12 checkpoints and a limit
      // of 10, indices 10 and 11 are cleared.
      checkpoints.subList(maxCheckpointsNum, checkpoints.size()).clear();
    }

    // Counts the entries removed by the loop below.
    int attrsNumBeforeValidation = 0;
    Iterator iterator = userDefinedAttrs.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      int maxKeyLength = limits.queueCapacity;
      Intrinsics.checkNotNullParameter(key, "<this>");
      // An entry is kept only if its key is at most queueCapacity long, the key matches
      // VALID_NAME_PATTERN, and a String value is at most bufferSize long; values that are not
      // Strings skip the length check.
      if (key.length() <= maxKeyLength
          && VALID_NAME_PATTERN.matches(key)
          && (!(value instanceof String) || ((String) value).length() <= limits.bufferSize)) {
        continue;
      }
      // Removing through the iterator changes the map while the loop is still walking its entry
      // set.
      iterator.remove();
      attrsNumBeforeValidation++;
    }

    if (attrsNumBeforeValidation > 0) {
      logger.logWithLevel(
          LogLevel.Error,
          "SpanProcessor: invalid span ("
              + nameStr
              + ") attributes, dropped "
              + attrsNumBeforeValidation
              + " attributes due to invalid key or value",
          null);
    }

    // The count limit is applied after invalid entries are gone, so only valid attributes count
    // toward eventLimit.
    if (userDefinedAttrs.size() > maxAttrsNum) {
      int dropCount = userDefinedAttrs.size() - maxAttrsNum;
      logger.logWithLevel(
          LogLevel.Error,
          "SpanProcessor: invalid span ("
              + nameStr
              + ") attributes, max attributes exceeded, "
              + dropCount
              + " attributes will be dropped",
          null);

      // take keeps the first maxAttrsNum keys in the map's iteration order; retainAll on keySet
      // then removes the rest from the map itself, so a size of 7 with a limit of 5 drops 2.
      List keys = CollectionsKt.take(userDefinedAttrs.keySet(), maxAttrsNum);
      userDefinedAttrs.keySet().retainAll(keys);
    }

    // Returns true even when checkpoints or attributes were dropped; false comes only from the
    // three rejections above.
    return true;
  }
}
