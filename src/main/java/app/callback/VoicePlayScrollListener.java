/*
 * Stops the voice clip playing in the summon result list when scrolling settles with the playing
 * item's view past the top, marking the item as not playing, asking the activity to stop the voice
 * and redrawing that row.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.activity.AbsDynamicActivity;
import com.online.main.activity.SummonResultActivity;
import com.online.main.adapter.SummonListAdapter;

public final class VoicePlayScrollListener extends RecyclerView.OnScrollListener {

    public final SummonResultActivity activity;

    public VoicePlayScrollListener(SummonResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only once the list comes to rest.
        if (newState == 0) {
            SummonListAdapter summonListAdapter = this.activity.resultAdapter;
            View view = summonListAdapter.emptyView;
            if (view == null || summonListAdapter.selectedItem == null) {
                return;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Example: screen y 100, topPadding 300 and bottomPadding 150 give an offset of -200
            // and a sum of -50, so playback stops; at y 200 the sum is 50 and it keeps playing.
            int offset = location[1] - summonListAdapter.topPadding;
            int bottomPadding = summonListAdapter.bottomPadding;
            // Stop the playing voice once its item has scrolled off the top
            if (bottomPadding + offset < 0) {
                summonListAdapter.selectedItem.setVoicePlaying(false);
                HolderWrapper holderWrapper = summonListAdapter.binding;
                if (holderWrapper != null) {
                    ((AbsDynamicActivity) SummonResultActivity.getSummonContextF(((SummonResultDataHelper) holderWrapper.owner).activity)).stopVoice();
                }
                // The "payload" argument asks for a partial rebind of that row rather than a full
                // one.
                summonListAdapter.notifyItemChanged(summonListAdapter.selectedItem.getPosition(), "payload");
            }
        }
    }
}
