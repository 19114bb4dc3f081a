/*
 * Narrows a byte range of a media stream toward the position of a target time, one probe per step.
 * startSeek records a SeekOperationParams built from the stream-wide SeekBounds. performSeek then
 * moves the input to each candidate, asks the TimestampSeeker where the target lies, and tightens
 * the floor or ceiling until the range is small enough or the target is found. When the input must
 * go backwards or far ahead, it returns 1 with the new position in the holder; the caller
 * repositions and calls again, and the kept pendingSeek lets the search resume.
 */
package app.media2;

import app.seek.PositionHolder;

import app.extractor.ExtractorInput;
import app.extractor.SeekBounds;
import app.extractor.SeekOperationParams;
import app.extractor.SeekTimeConverter;
import app.extractor.TimestampSearchResult;
import app.extractor.TimestampSeeker;

import java.io.IOException;

/** Binary search over stream positions for the position of a target time. */
public final class BinarySeeker {

    public final TimestampSeeker seeker;
    /**
     * Range width in bytes at or below which the search stops and settles on the floor position.
     */
    public final int thresholdBytes;
    public final SeekBounds timeline;

    /**
     * Holds the seek in progress and is null once a seek finishes. performSeek reads its fields
     * straight away, so startSeek must have run first.
     */
    public SeekOperationParams pendingSeek;

    public BinarySeeker(
            SeekTimeConverter source,
            TimestampSeeker seeker,
            long durationUs,
            long floorPosition,
            long ceilingPosition,
            long floorTargetTime,
            long ceilingTargetTime,
            int thresholdBytes) {
        this.seeker = seeker;
        this.thresholdBytes = thresholdBytes;
        timeline =
                new SeekBounds(
                        source,
                        durationUs,
                        floorPosition,
                        ceilingPosition,
                        floorTargetTime,
                        ceilingTargetTime);
    }

    /** Start a seek to the {@code timeUs}. */
    public final void startSeek(long timeUs) {
        SeekOperationParams startSeekingResult = pendingSeek;
        // Repeating a request for the same time keeps the bounds already narrowed instead of
        // restarting from the full range.
        if (startSeekingResult != null && startSeekingResult.seekTimeUs == timeUs) {
            return;
        }
        pendingSeek =
                new SeekOperationParams(
                        timeUs,
                        timeline.converter.timeUsToTargetTime(timeUs),
                        timeline.floorTime,
                        timeline.ceilingTime,
                        timeline.floorPosition,
                        timeline.ceilingPosition,
                        timeline.approxBytesPerFrame);
    }

    public final int performSeek(ExtractorInput input, PositionHolder seekPositionHolder)
            throws IOException {
        while (true) {
            com.google.android.exoplayer2.util.a.o(pendingSeek);
            long floorPosition = pendingSeek.floorPosition;
            long ceilingPosition = pendingSeek.ceilingPosition;
            long candidateSearchPosition = pendingSeek.nextSearchPosition;

            // For example, a floor of 1000 and a ceiling of 5000 with a threshold of 4096 give a
            // width of 4000, so the seek ends at 1000.
            if ((ceilingPosition - floorPosition) <= thresholdBytes) {
                pendingSeek = null;
                seeker.onSeekFinished();
                return resolvePosition(input, floorPosition, seekPositionHolder);
            }

            long relativePosition = candidateSearchPosition - input.position;
            // A candidate behind the read position, or more than 262144 bytes ahead, is not
            // reached by skipping. Returning it makes resolvePosition report 1, and pendingSeek
            // stays set so the next call continues the loop.
            if (relativePosition < 0 || relativePosition > 262144L) {
                return resolvePosition(input, candidateSearchPosition, seekPositionHolder);
            } else {
                input.skipFully((int) relativePosition);
            }
            input.peekPosition = 0;

            TimestampSearchResult result =
                    seeker.searchForTimestamp(
                            input, pendingSeek.targetTime);
            switch (result.type) {
                case -3:
                    // No timestamp found: finish at the candidate position
                    pendingSeek = null;
                    seeker.onSeekFinished();
                    return resolvePosition(input, candidateSearchPosition, seekPositionHolder);
                case -2:
                    // Raise the lower bound of the search
                    SeekOperationParams params = pendingSeek;
                    long floorTime = result.timestamp;
                    params.floorTime = floorTime;
                    params.floorPosition = result.position;
                    // The floor takes the probed timestamp and position, and the next candidate is
                    // computed between the new floor and the unchanged ceiling.
                    params.nextSearchPosition = SeekOperationParams.calculateNextSearchPosition(
                            params.targetTime,
                            floorTime,
                            params.ceilingTime,
                            result.position,
                            params.ceilingPosition,
                            params.approxBytesPerFrame);

                    break;
                case -1:
                    // Lower the upper bound of the search
                    SeekOperationParams timestampSearchBounds = pendingSeek;
                    long communicatedTimeUs = result.timestamp;
                    timestampSearchBounds.ceilingTime = communicatedTimeUs;
                    timestampSearchBounds.ceilingPosition = result.position;
                    // This mirrors the -2 case, with the ceiling taking the probed values and the
                    // floor staying put.
                    timestampSearchBounds.nextSearchPosition = SeekOperationParams.calculateNextSearchPosition(
                            timestampSearchBounds.targetTime,
                            timestampSearchBounds.floorTime,
                            communicatedTimeUs,
                            timestampSearchBounds.floorPosition,
                            result.position,
                            timestampSearchBounds.approxBytesPerFrame);

                    break;
                case 0:
                    // Target found
                    long skipBytes = result.position - input.position;
                    // The skip uses the same 0 to 262144 window; outside it, resolvePosition asks
                    // the caller to reposition to the found position.
                    if (skipBytes >= 0L && skipBytes <= 262144L) {
                        input.skipFully((int) skipBytes);
                    }
                    pendingSeek = null;
                    seeker.onSeekFinished();
                    return resolvePosition(input, result.position, seekPositionHolder);
                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    /** Returns 0 if the input is already at {@code position}, else stores it in the holder and returns 1. */
    public static int resolvePosition(
            ExtractorInput input, long position, PositionHolder positionHolder) {
        if (position == input.position) {
            return 0;
        } else {
            positionHolder.position = position;
            return 1;
        }
    }

    /**
     * Each byte is masked with 0xFF so sign extension does not reach the higher bits. Bytes 0x01
     * 0x02 0x03 0x04 give 0x01020304, and a first byte of 0x80 or above gives a negative int. The
     * buffer needs four bytes starting at offset.
     */
    public static int readBigEndianInt(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFF) << 24)
                | ((buffer[offset + 1] & 0xFF) << 16)
                | ((buffer[offset + 2] & 0xFF) << 8)
                | (buffer[offset + 3] & 0xFF);
    }
}
