/*
 * Combines recording pieces into one MPEG-4 audio file with MediaMuxer. The first audio track of
 * each piece is read with MediaExtractor, and its samples are written in order, with timestamps
 * shifted so each piece starts after the one before it ends. The single output track takes its
 * format from the first audio track found, so every piece must share that format. Pieces without
 * an audio track are skipped.
 */
package com.online.common.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Joins the pieces of a paused-and-resumed recording (MPEG-4 audio) into one file, copying the
 * audio samples of each piece after those of the one before.
 */
public class RecordingFileMerger {

    public static class StringHelper {

        /**
         * The path of one file holding all the pieces: the only piece itself, or a new
         * "merged_*.m4a" beside the first one (the last piece when joining fails). mode 1 keeps
         * the pieces, other modes delete them after joining.
         */
        public static Object pickFilePath(int mode, ArrayList<String> files) {
            // A single piece needs no joining: it is returned untouched and never deleted. An
            // empty list throws IndexOutOfBoundsException at get(0) below.
            if (files.size() == 1) {
                return files.get(0);
            }
            File merged = new File(new File(files.get(0)).getParentFile(), "merged_" + System.currentTimeMillis() + ".m4a");
            MediaMuxer muxer = null;
            try {
                muxer = new MediaMuxer(merged.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                int outTrack = -1;
                long offsetUs = 0;
                // One buffer, reused for every sample of every piece.
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                for (String path : files) {
                    MediaExtractor extractor = new MediaExtractor();
                    extractor.setDataSource(path);
                    int track = -1;
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat f = extractor.getTrackFormat(i);
                        if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                            track = i;
                            // A muxer can start only after its tracks are added, so the first
                            // audio format found both defines the output track and starts the
                            // muxer; later pieces reuse that track.
                            if (outTrack < 0) {
                                outTrack = muxer.addTrack(f);
                                muxer.start();
                            }
                            break;
                        }
                    }
                    if (track < 0) {
                        extractor.release();
                        continue;
                    }
                    extractor.selectTrack(track);
                    long lastUs = 0;
                    int size;
                    while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                        lastUs = extractor.getSampleTime();
                        // Each sample keeps its own time within the piece, plus the running
                        // offset, and is flagged as a sync sample.
                        info.set(0, size, offsetUs + lastUs, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                        muxer.writeSampleData(outTrack, buffer, info);
                        extractor.advance();
                    }
                    // one AAC frame (1024 samples at 44.1 kHz) after the last sample
                    offsetUs += lastUs + 23220;
                    extractor.release();
                }
                muxer.stop();
            } catch (Exception e) {
                e.printStackTrace();
                return files.get(files.size() - 1);
            } finally {
                // release runs on both success and failure, and its own exceptions are swallowed
                // so they cannot replace the result.
                if (muxer != null) {
                    try {
                        muxer.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Pieces are deleted only after a successful join, and only when mode is not 1.
            if (mode != 1) {
                for (String path : files) {
                    new File(path).delete();
                }
            }
            return merged.getAbsolutePath();
        }
    }
}
