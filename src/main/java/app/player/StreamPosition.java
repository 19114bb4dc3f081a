package app.player;

import app.ui.TitleStringArrayCancelClickListener;

import com.google.android.exoplayer2.M0_2;

import java.util.Arrays;

/**
 * Immutable value of ten fields. Two instances are equal only when all ten match, and hashCode
 * covers the same ten.
 */
public final class StreamPosition {

  public final long positionUs;

  public final M0_2 format;

  public final int formatIndex;

  public final TitleStringArrayCancelClickListener source;

  public final long sampleTimeUs;

  public final M0_2 secondFormat;

  public final int secondFormatIndex;

  public final TitleStringArrayCancelClickListener secondSource;

  public final long startUs;

  public final long endUs;

  public StreamPosition(
      long positionUs,
      M0_2 format,
      int formatIndex,
      TitleStringArrayCancelClickListener source,
      long sampleTimeUs,
      M0_2 secondFormat,
      int secondFormatIndex,
      TitleStringArrayCancelClickListener secondSource,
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
    // This is an exact-class test. The class is final, so it gives the same result as instanceof
    // and keeps equals symmetric.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    StreamPosition other = (StreamPosition) obj;
    // The primitive fields are compared first, so an object that differs in a number returns false
    // before any of the four object comparisons run.
    return positionUs == other.positionUs
        && formatIndex == other.formatIndex
        && sampleTimeUs == other.sampleTimeUs
        && secondFormatIndex == other.secondFormatIndex
        && startUs == other.startUs
        && endUs == other.endUs
        && com.google.common.base.n.s(format, other.format)
        && com.google.common.base.n.s(source, other.source)
        && com.google.common.base.n.s(secondFormat, other.secondFormat)
        && com.google.common.base.n.s(secondSource, other.secondSource);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal instances always hash alike. The
    // longs and ints are boxed into the array.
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
