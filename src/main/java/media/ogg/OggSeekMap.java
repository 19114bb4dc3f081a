/*
 * Seek map over an `OggPageSeeker`'s state. It estimates byte positions by linear interpolation of
 * granules across the payload range.
 */
package media.ogg;

import com.google.android.exoplayer2.util.Util;

import extractor.SeekMap;
import extractor.SeekPoint;
import extractor.SeekPoints;

import java.math.BigInteger;

public final class OggSeekMap implements SeekMap {

    public final OggPageSeeker state;

    public OggSeekMap(OggPageSeeker state) {
        this.state = state;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        OggReader reader = state.reader;
        // For example, 480000 granules at 48000 Hz give 10,000,000 µs.
        return state.totalGranules * 1000000L / reader.sampleRate;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        OggPageSeeker state = this.state;
        // Time is converted to a granule and then mapped proportionally into the byte range. For
        // example: start 1000, end 101000, 480000 granules, 48000 Hz and 5 s give granule 240000,
        // position 51000, minus 30000 gives 21000. The result goes to `Util.k` with the bounds
        // `startPosition` and `endPosition` - 1.
        long granule = BigInteger.valueOf(state.reader.sampleRate * timeUs)
                .divide(BigInteger.valueOf(1000000L))
                .longValue();
        long estimatedPosition = Util.k(
                state.startPosition
                        + BigInteger.valueOf(granule)
                        .multiply(BigInteger.valueOf(state.endPosition - state.startPosition))
                        .divide(BigInteger.valueOf(state.totalGranules))
                        .longValue()
                        - 30000L,
                state.startPosition,
                state.endPosition - 1);
        // The same estimate is returned as both neighbouring seek points.
        SeekPoint seekPoint = new SeekPoint(timeUs, estimatedPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
