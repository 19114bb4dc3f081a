/*
 * Reads FLAC carried in Ogg. The first header packet gives the stream info and track format. A
 * metadata block of type 3 is decoded as a seek table and wrapped in a pending `FlacOggSeeker`.
 * The first frame packet ends header parsing and hands that seeker, with its offset, to the setup
 * data the extractor reads. `readGranule` gives each frame's sample count, and `reset(true)` drops
 * all header state.
 */
package media.ogg;

import com.google.android.exoplayer2.util.ParsableByteArray;

import extractor.FlacStreamMetadata;

import flac.FlacOggSeeker;

import java.util.Arrays;
import java.util.Objects;

import metadata.MetadataDecoder;

import support.SpUtil2;

public final class OggFlacReader extends OggReader {

    public FlacStreamMetadata streamInfo;
    public FlacOggSeeker pendingMap;

    @Override
    public final long readGranule(ParsableByteArray page) {
        byte[] data = page.a_3;
        // A first byte of -1 (0xFF) is a frame sync byte; other packets are not audio and yield
        // -1.
        if (data[0] == -1) {
            // The block-size code is the high nibble of the third byte; codes 6 and 7 need the
            // position moved forward (4 bytes, then `B()`) before `readBlockSizeSamples` reads the
            // size.
            int blockSizeBits = (data[2] & 0xFF) >> 4;
            if (blockSizeBits == 6 || blockSizeBits == 7) {
                page.H(4);
                page.B();
            }
            int samples = SpUtil2.readBlockSizeSamples(blockSizeBits, page);
            // Rewinds so the extractor later outputs the packet from its first byte.
            page.G(0);
            return samples;
        }
        return -1;
    }

    @Override
    public final boolean readHeaders(ParsableByteArray page, long position, com.google.android.gms.common.api.internal.j_2 setup) {
        byte[] data = page.a_3;
        if (streamInfo == null) {
            // The first packet after a reset always builds the stream info; the format it yields
            // is placed in `setup.c`, which the extractor uses as the track format.
            streamInfo = new FlacStreamMetadata(data, 17);

            byte[] metadata = Arrays.copyOfRange(data, 9, page.c);

            setup.c = streamInfo.getFormat(metadata, null);

            return true;
        } else if ((data[0] & 0x7F) == 3) {
            com.google.android.gms.common.api.internal.j_2 seekTable = MetadataDecoder.decode(page);
            FlacStreamMetadata oldInfo = streamInfo;
            // Rebuilt with the decoded seek table; every other field is copied unchanged.
            streamInfo =
                    new FlacStreamMetadata(
                            oldInfo.minBlockSizeSamples,
                            oldInfo.maxBlockSizeSamples,
                            oldInfo.minFrameSize,
                            oldInfo.maxFrameSize,
                            oldInfo.sampleRate,
                            oldInfo.channels,
                            oldInfo.bitsPerSample,
                            oldInfo.totalSamples,
                            seekTable,
                            oldInfo.metadata);

            FlacOggSeeker seekMap = new FlacOggSeeker();
            seekMap.streamMetadata = streamInfo;
            seekMap.seekTable = seekTable;
            // The offset stays -1 until the first frame packet supplies it.
            seekMap.firstFrameOffset = -1;
            seekMap.pendingSeekGranule = -1;
            pendingMap = seekMap;
            return true;
        } else if (data[0] == -1) {
            // Without a seek table `setup.d_3` is left unset, so the extractor chooses its own
            // seeker.
            if (pendingMap != null) {
                pendingMap.firstFrameOffset = position;

                setup.d_3 = pendingMap;
            }
            // Requires that the format has been set before header parsing ends.
            Objects.requireNonNull(setup.c);
            return false;
        } else {
            // Other metadata blocks are skipped while header parsing continues.
            return true;
        }
    }

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            streamInfo = null;
            pendingMap = null;
        }
    }

}
