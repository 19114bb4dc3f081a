/*
 * Carries a cue list to listeners of a ListenerSet, and the constructor used fixes kind. Only kind
 * 1, built from an ImmutableList, calls Player.Listener.onCues; kind 0 keeps its list but delivers
 * nothing.
 */
package app.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CuesEvent implements com.google.android.exoplayer2.util.ListenerSet.Event {

    public final int kind;

    public final List cues;



    public CuesEvent(StreamPosition verify_sequence_number, List static_seek_support) {
        this.kind = 0;
        this.cues = static_seek_support;
    }



    public CuesEvent(ImmutableList discovery_source) {
        this.kind = 1;
        this.cues = discovery_source;
    }






    @Override
    public final void invoke(Object listener) {
        switch (this.kind){
            case 0:
                ((AnalyticsListener) listener).getClass();
                break;
            default:
                ((Player.Listener) listener).onCues(this.cues);
                break;
        }
    }


}
