/*
 * Delivers a repeat mode value to a ListenerSet listener. The four-argument constructor gives kind
 * 0, which writes the value into a BannerRequestCallback's fields. The int-only constructor gives
 * kind 1, which calls onRepeatModeChanged.
 */
package app.player;

import com.google.android.exoplayer2.Player;

public final class RepeatModeEvent implements com.google.android.exoplayer2.util.ListenerSet.Event {

    public final int kind;

    public final int repeatMode;


    public RepeatModeEvent(StreamPosition verify_sequence_number, int positionUs, Player.PositionInfo period, Player.PositionInfo secondPeriod) {
        this.kind = 0;
        this.repeatMode = positionUs;
    }
    public RepeatModeEvent(int positionUs) {
        this.kind = 1;
        this.repeatMode = positionUs;
    }




    @Override
    public final void invoke(Object listener) {
        switch (this.kind){
            case 0:
                ((BannerRequestCallback) listener).repeatMode = this.repeatMode;
                // Value 1 sets repeatOne; any other value, such as 0 or 2, leaves repeatOne as it
                // was rather than clearing it.
                if(this.repeatMode ==1){
                    ((BannerRequestCallback) listener).repeatOne = true;
                }
                break;
            default:
                ((Player.Listener) listener).onRepeatModeChanged(this.repeatMode);
                break;
        }
    }


}
