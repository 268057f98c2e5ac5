/*
 * Carries one span's identifiers, timing, status, attribute maps, checkpoints and flags, with
 * value equality over all fourteen fields. The maps and list are kept by reference, not copied.
 * SpanValidator.sanitize edits checkpoints and userDefinedAttrs in place, so every SpanData
 * sharing those collections sees the edits. That includes copies made by copyWithAttributes, which
 * replaces only attributes.
 */
package tracing;

import kotlin.jvm.internal.Intrinsics;

import A0.ConcatOutlines;

import androidx.fragment.app.HashAndStringOutlines;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import n1.AppendOutlines;

public final class SpanData {

  public final String name;

  public final String traceId;

  public final String spanId;

  /**
   * Not null-checked; hashCode folds a null parentId in as 0.
   */
  public final String parentId;

  public final String sessionId;

  public final long startTime;

  public final long endTime;

  /**
   * Stored as given; nothing here ties it to endTime minus startTime, and SpanValidator drops
   * spans whose duration is negative.
   */
  public final long duration;

  /**
   * equals compares status with == (identity), not with equals().
   */
  public final SpanStatus status;

  /**
   * Separate from userDefinedAttrs; SpanValidator trims only userDefinedAttrs, so this map is
   * never edited there.
   */
  public final Map attributes;

  public final Map userDefinedAttrs;

  public final List checkpoints;

  public final boolean hasEnded;

  public final boolean isSampled;

  public SpanData(
      String name,
      String traceId,
      String spanId,
      String parentId,
      String sessionId,
      long startTime,
      long endTime,
      long duration,
      SpanStatus status,
      Map attributes,
      Map userDefinedAttrs,
      List checkpoints,
      boolean hasEnded,
      boolean isSampled) {
    // Only these five reference fields are checked; traceId, spanId, parentId and sessionId may be
    // null.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(status, "status");
    Intrinsics.checkNotNullParameter(attributes, "attributes");
    Intrinsics.checkNotNullParameter(userDefinedAttrs, "userDefinedAttrs");
    Intrinsics.checkNotNullParameter(checkpoints, "checkpoints");
    this.name = name;
    this.traceId = traceId;
    this.spanId = spanId;
    this.parentId = parentId;
    this.sessionId = sessionId;
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
    this.status = status;
    this.attributes = attributes;
    this.userDefinedAttrs = userDefinedAttrs;
    this.checkpoints = checkpoints;
    this.hasEnded = hasEnded;
    this.isSampled = isSampled;
  }

  /**
   * The result shares every field except attributes with spanData, including the same checkpoints
   * list and userDefinedAttrs map; a null attributes map fails the constructor's check.
   */
  public static SpanData copyWithAttributes(SpanData spanData, LinkedHashMap attributes) {
    String name = spanData.name;
    String traceId = spanData.traceId;
    String spanId = spanData.spanId;
    String parentId = spanData.parentId;
    String sessionId = spanData.sessionId;
    long startTime = spanData.startTime;
    long endTime = spanData.endTime;
    long duration = spanData.duration;
    SpanStatus status = spanData.status;
    Map userDefinedAttrs = spanData.userDefinedAttrs;
    List checkpoints = spanData.checkpoints;
    boolean hasEnded = spanData.hasEnded;
    boolean isSampled = spanData.isSampled;
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(status, "status");
    Intrinsics.checkNotNullParameter(userDefinedAttrs, "userDefinedAttrs");
    Intrinsics.checkNotNullParameter(checkpoints, "checkpoints");
    return new SpanData(
        name, traceId, spanId, parentId, sessionId, startTime, endTime, duration, status,
        attributes, userDefinedAttrs, checkpoints, hasEnded, isSampled);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SpanData)) {
      return false;
    }
    SpanData spanData = (SpanData) obj;
    return Intrinsics.areEqual(this.name, spanData.name)
        && Intrinsics.areEqual(this.traceId, spanData.traceId)
        && Intrinsics.areEqual(this.spanId, spanData.spanId)
        && Intrinsics.areEqual(this.parentId, spanData.parentId)
        && Intrinsics.areEqual(this.sessionId, spanData.sessionId)
        && this.startTime == spanData.startTime
        && this.endTime == spanData.endTime
        && this.duration == spanData.duration
        && this.status == spanData.status
        && Intrinsics.areEqual(this.attributes, spanData.attributes)
        && Intrinsics.areEqual(this.userDefinedAttrs, spanData.userDefinedAttrs)
        && Intrinsics.areEqual(this.checkpoints, spanData.checkpoints)
        && this.hasEnded == spanData.hasEnded
        && this.isSampled == spanData.isSampled;
  }

  @Override
  public final int hashCode() {
    // Folds fields in declaration order with multiplier 31, using the same fields as equals, so
    // equal spans hash equally; each step adds the field's hash and then multiplies by 31.
    int hash = HashAndStringOutlines.hashString(HashAndStringOutlines.hashString(this.name.hashCode() * 31, 31, this.traceId), 31, this.spanId);
    String str = this.parentId;
    hash = HashAndStringOutlines.hashString((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.sessionId);
    hash = HashAndStringOutlines.hashLong(this.startTime, hash, 31);
    hash = HashAndStringOutlines.hashLong(this.endTime, hash, 31);
    hash = HashAndStringOutlines.hashLong(this.duration, hash, 31);
    hash = (this.status.hashCode() + hash) * 31;
    hash = (this.attributes.hashCode() + hash) * 31;
    hash = (this.userDefinedAttrs.hashCode() + hash) * 31;
    hash = ConcatOutlines.hashBoolean((this.checkpoints.hashCode() + hash) * 31, 31, this.hasEnded);
    // The last step adds Boolean.hashCode(isSampled), which is 1231 for true and 1237 for false,
    // with no trailing multiply.
    return Boolean.hashCode(this.isSampled) + hash;
  }

  @Override
  public final String toString() {
    // Builds the data-class style text with all fourteen fields in declaration order; null
    // identifiers print as "null".
    StringBuilder builder = HashAndStringOutlines.builderOf("SpanData(name=", this.name, ", traceId=", this.traceId, ", spanId=");
    AppendOutlines.appendAll(builder, this.spanId, ", parentId=", this.parentId, ", sessionId=");
    builder.append(this.sessionId);
    builder.append(", startTime=");
    builder.append(this.startTime);
    builder.append(", endTime=");
    builder.append(this.endTime);
    builder.append(", duration=");
    builder.append(this.duration);
    builder.append(", status=");
    builder.append(this.status);
    builder.append(", attributes=");
    builder.append(this.attributes);
    builder.append(", userDefinedAttrs=");
    builder.append(this.userDefinedAttrs);
    builder.append(", checkpoints=");
    builder.append(this.checkpoints);
    builder.append(", hasEnded=");
    builder.append(this.hasEnded);
    builder.append(", isSampled=");
    builder.append(this.isSampled);
    builder.append(")");
    return builder.toString();
  }
}
