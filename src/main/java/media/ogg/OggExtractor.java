/*
 * Demuxes an Ogg stream whose first page carries FLAC, Vorbis or Opus. `sniffHeader` peeks at the
 * beginning-of-stream page and creates the matching `OggReader`. `read` then drives that reader
 * through the state kept in `reader.state`: 0 reads header packets and picks a seeker, 1 skips to
 * the payload, 2 emits audio packets and lets the seeker ask for repositioning, and 3 means end of
 * input. `read` returns 0 to be called again, 1 after filling `seekPosition`, and -1 at the end.
 * `init` must supply the output before the first `read`.
 */
package media.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;
import extractor.VorbisUtil;

import flac.FlacOggSeeker;

import java.io.IOException;
import java.util.Arrays;

import positioning.PositionHolder;

import seeker.VariantSeeker;

public final class OggExtractor implements Extractor {

    public OggReader reader;
    public boolean readerInitialized;
    public ExtractorOutput output;

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        try {
            // A `ParserException` while peeking means the stream is not recognised, so it is
            // reported as "not sniffed" rather than thrown.
            return sniffHeader((DefaultExtractorInput) input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public final void release() {
        // Do nothing
    }

    @Override
    public final void seek(long position, long timeUs) {
        if (reader != null) {
            OggPacket oggPacket = reader.oggPacket;
            OggPageHeader header = oggPacket.pageHeader;
            // Clears the page header and packet buffer so parsing restarts on a fresh page at the
            // new position.
            header.type = 0;
            header.granulePosition = 0L;
            header.pageSegmentCount = 0;
            header.headerSize = 0;
            header.bodySize = 0;
            oggPacket.packetArray.D(0);
            oggPacket.currentSegmentIndex = -1;
            oggPacket.populated = false;
            // A seek to 0 resets the reader; header data is discarded only while no seek map has
            // been published yet.
            if (position == 0L) {
                reader.reset(!reader.seekMapSet);
            } else if (reader.state != 0) {
                long targetGranule = reader.targetGranule = reader.sampleRate * timeUs / 1000000L;
                reader.oggSeeker.startSeek(targetGranule);
                reader.state = 2;
            }
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.o(output);

        if (reader == null) {
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            // Sniffing only peeks, so `peekPosition` is reset to 0 afterwards, and actual reading
            // then starts at the beginning of the input.
            if (!sniffHeader(defaultInput)) {
                throw ParserException.a(null, "Failed to determine bitstream type");
            }
            defaultInput.peekPosition = 0;
        }

        if (!readerInitialized) {
            // One track is declared (id 0, type 1) and the track list is closed straight away.
            TrackOutput trackOutput = output.track(0, 1);
            output.endTracks();
            reader.extractorOutput = output;
            reader.trackOutput = trackOutput;
            reader.reset(true);
            readerInitialized = true;
        }

        Assertions.o(reader.trackOutput);
        int state = reader.state;
        OggPacket oggPacket = reader.oggPacket;
        if (state == 0) {
            // Consume header packets until the first audio packet is reached.
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            // Each `populate` assembles the next complete packet. `lengthOfReadPacket` records how
            // many bytes it took, and `readHeaders` returning true means more header packets are
            // expected.
            while (oggPacket.populate(defaultInput)) {
                long payloadStart = reader.payloadStartPosition;
                reader.lengthOfReadPacket = defaultInput.position - payloadStart;
                ParsableByteArray packet = oggPacket.packetArray;
                if (reader.readHeaders(packet, payloadStart, reader.setupData)) {
                    reader.payloadStartPosition = defaultInput.position;
                    continue;
                }
                // The first non-header packet ends header parsing. Its format's sample rate drives
                // every later granule-to-time conversion.
                Format format = (Format) reader.setupData.c;
                reader.sampleRate = format.A;
                if (!reader.formatSet) {
                    reader.trackOutput.format(format);
                    reader.formatSet = true;
                }
                FlacOggSeeker setupSeeker = (FlacOggSeeker) reader.setupData.d_3;
                // A seeker built by the reader from a FLAC seek table wins. With unknown length
                // (-1) a `VariantSeeker` is used. Otherwise an `OggPageSeeker` spans the payload
                // start to the input length, seeded with this page's size and granule; type bit 4
                // marks an end-of-stream page.
                if (setupSeeker != null) {
                    reader.oggSeeker = setupSeeker;
                } else {
                    long length = defaultInput.length;
                    if (length == -1L) {
                        reader.oggSeeker = new VariantSeeker(14);
                    } else {
                        OggPageHeader header = oggPacket.pageHeader;
                        boolean endOfStream = (header.type & 4) != 0;
                        reader.oggSeeker = new OggPageSeeker(reader, reader.payloadStartPosition, length,
                                header.headerSize + header.bodySize, header.granulePosition, endOfStream);
                    }
                }
                // Returns with the first audio packet still held: `lengthOfReadPacket` is
                // positive, so state 2 processes it before populating again.
                reader.state = 2;
                // 255 segments of 255 bytes: the largest possible page payload.
                byte[] data = packet.a_3;
                // The copy keeps the current bytes and limit while growing the array to at least
                // 65025.
                if (data.length != 65025) {
                    packet.E(Arrays.copyOf(data, Math.max(65025, packet.c)), packet.c);
                }
                return 0;
            }
            // Input ran out before any audio packet.
            reader.state = 3;
            return -1;
        }
        if (state == 1) {
            ((DefaultExtractorInput) input).skipFully((int) reader.payloadStartPosition);
            reader.state = 2;
            return 0;
        }
        if (state == 3) {
            return -1;
        }
        if (state != 2) {
            throw new IllegalStateException();
        }

        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        // A result ≥ 0 is a byte position to seek to, and -1 means no seek work. Values below -1
        // encode a granule as -(granule + 2); for example, -102 gives 100.
        long seekResult = reader.oggSeeker.read(defaultInput);
        if (seekResult >= 0L) {
            seekPosition.position = seekResult;
            return 1;
        }
        if (seekResult < -1L) {
            reader.onSeekProcessed(-(seekResult + 2L));
        }
        // The seek map is published once, after the seeker has first run.
        if (!reader.seekMapSet) {
            SeekMap seekMap = reader.oggSeeker.createSeekMap();
            Assertions.o(seekMap);
            reader.extractorOutput.seekMap(seekMap);
            reader.seekMapSet = true;
        }
        // A positive `lengthOfReadPacket` means a packet from the header phase is still pending,
        // so no new packet is populated.
        if (reader.lengthOfReadPacket > 0L || oggPacket.populate(defaultInput)) {
            reader.lengthOfReadPacket = 0L;
            ParsableByteArray payload = oggPacket.packetArray;
            long granules = reader.readGranule(payload);
            if (granules >= 0L) {
                long currentGranule = reader.currentGranule;
                // Packets ending before `targetGranule` are dropped. Once one is emitted the
                // target becomes -1, so every later packet passes. For example, current 900,
                // packet 200 and target 1000 are emitted at 900·1e6/sampleRate µs.
                if (currentGranule + granules >= reader.targetGranule) {
                    long timeUs = currentGranule * 1000000L / reader.sampleRate;
                    // The whole packet is written as one sample with flag 1, which is ExoPlayer's
                    // key-frame flag.
                    reader.trackOutput.sampleData(payload.c, payload);
                    reader.trackOutput.sampleMetadata(timeUs, 1, payload.c, 0, null);
                    reader.targetGranule = -1L;
                }
            }
            reader.currentGranule += granules;
            return 0;
        }
        reader.state = 3;
        return -1;
    }

    /**
     * Needs a page whose type has bit 0x02 (beginning of stream). It peeks up to 8 body bytes and
     * tries FLAC, then Vorbis (header type 1), then the Opus ID signature. On a match it stores
     * the new reader as a side effect.
     */
    public final boolean sniffHeader(DefaultExtractorInput input) throws IOException {
        OggPageHeader header = new OggPageHeader();
        if (header.populate(input, true) && (header.type & 0x02) == 0x02) {
            int length = Math.min(header.bodySize, 8);
            ParsableByteArray scratch = new ParsableByteArray(length);
            input.peekFully(scratch.a_3, 0, length, false);
            // Each test re-reads from position 0 of the same peeked bytes.
            scratch.G(0);
            // 0x7F followed by "FLAC"
            if (scratch.a() >= 5 && scratch.v() == 127 && scratch.w() == 1179402563L) {
                reader = new OggFlacReader();
            } else {
                scratch.G(0);
                boolean isVorbis;
                try {
                    isVorbis = VorbisUtil.verifyHeader(1, scratch, true);
                } catch (ParserException e) {
                    isVorbis = false;
                }
                if (isVorbis) {
                    reader = new VorbisReader();
                    return true;
                }
                scratch.G(0);
                if (!OpusReader.matchesSignature(scratch, OpusReader.ID_SIGNATURE)) {
                    return false;
                }
                reader = new OpusReader();
            }
            return true;
        }
        return false;
    }
}
