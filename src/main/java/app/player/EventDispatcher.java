/*
 * Serves as a ListenerSet event whose kind is fixed by the constructor used. Every constructor
 * argument other than an explicit kind is dropped. Neither invoke method reads kind, so all
 * instances behave the same when dispatched.
 */
package app.player;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.Format;

public final class EventDispatcher implements com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {
    public final int kind;
    public EventDispatcher(int kind) {
        this.kind = kind;
    }
    /**
     * These four constructors set kinds 7, 10, 15 and 28; their StreamPosition and other arguments
     * are not stored.
     */
    public EventDispatcher(StreamPosition static_seek_interval_files, Format boolean_boolean, DecoderReuseEvaluation formatDetails) {
        this.kind = 7;
    }
    public EventDispatcher(StreamPosition static_seek_interval_files, String string_int_requested_to_seek, long firstTime, long secondTime) {
        this.kind = 10;
    }
    public EventDispatcher(StreamPosition prefer_loading_playlist, long int_requested_to_seek) {
        this.kind = 15;
    }
    public EventDispatcher(StreamPosition verify_sequence_number, int value) {
        this.kind = 28;
    }
    /**
     * The caller's kind is kept as given, with no range check; position and payload are discarded.
     */
    public EventDispatcher(StreamPosition position, Object payload, int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        // Every kind only requires a non-null listener.
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void invoke(Object listener, com.google.android.exoplayer2.util.FlagSet static_seek_support) {
        // Nothing to do once an iteration has finished.
    }
}
