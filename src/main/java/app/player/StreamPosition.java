/*
 * Holds an immutable snapshot of two timeline, index and period-id triples plus four long times,
 * compared by value. equals and hashCode use the same ten fields, so equal instances always hash
 * alike and can serve as map keys.
 */
package app.player;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;

public final class StreamPosition {

  public final long positionUs;

  public final Timeline format;

  public final int formatIndex;

  public final MediaPeriodId source;

  public final long sampleTimeUs;

  public final Timeline secondFormat;

  public final int secondFormatIndex;

  public final MediaPeriodId secondSource;

  public final long startUs;

  public final long endUs;

  public StreamPosition(
      long positionUs,
      Timeline format,
      int formatIndex,
      MediaPeriodId source,
      long sampleTimeUs,
      Timeline secondFormat,
      int secondFormatIndex,
      MediaPeriodId secondSource,
      long startUs,
      long endUs) {
    this.positionUs = positionUs;
    this.format = format;
    this.formatIndex = formatIndex;
    this.source = source;
    this.sampleTimeUs = sampleTimeUs;
    this.secondFormat = secondFormat;
    this.secondFormatIndex = secondFormatIndex;
    this.secondSource = secondSource;
    this.startUs = startUs;
    this.endUs = endUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match; because the class is final, this rejects every other type.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    StreamPosition other = (StreamPosition) obj;
    // The six primitive fields are compared first. The four reference fields are compared only
    // after that, through Guava's null-safe Objects.equal, so two null timelines or period ids
    // count as equal.
    return positionUs == other.positionUs
        && formatIndex == other.formatIndex
        && sampleTimeUs == other.sampleTimeUs
        && secondFormatIndex == other.secondFormatIndex
        && startUs == other.startUs
        && endUs == other.endUs
        && com.google.common.base.Objects.equal(format, other.format)
        && com.google.common.base.Objects.equal(source, other.source)
        && com.google.common.base.Objects.equal(secondFormat, other.secondFormat)
        && com.google.common.base.Objects.equal(secondSource, other.secondSource);
  }

  @Override
  public int hashCode() {
    // The primitives are boxed into the array, and Arrays.hashCode gives null elements hash 0, so
    // null fields are allowed here too.
    return Arrays.hashCode(
        new Object[] {
          positionUs,
          format,
          formatIndex,
          source,
          sampleTimeUs,
          secondFormat,
          secondFormatIndex,
          secondSource,
          startUs,
          endUs
        });
  }
}
