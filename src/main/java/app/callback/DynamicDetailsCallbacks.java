/*
 * One listener object for DynamicDetailsActivity that handles item taps and voice playback events.
 * A tap opens the dynamic's thumbnails at the tapped position. Playback start and resume both call
 * onVoicePlayStarted, while pause and end do nothing. When playback ends on its own, a voice
 * comment still marked as playing is reset and its row is redrawn.
 */
package app.callback;

import app.agent.DynamicCommentHolder;
import app.voice.callbacks.ImageClickCallback;

import com.online.common.interfaces.OnItemClickListener;
import com.online.common.interfaces.VoicePlayCallBack;
import com.online.main.activity.DynamicDetailsActivity;
import com.online.main.adapter.DynamicDetailsCommentAdapter;
import com.online.main.adapter.ReportListener;

public final class DynamicDetailsCallbacks implements VoicePlayCallBack, OnItemClickListener<String>, ImageClickCallback {

    public final DynamicDetailsActivity activity;

    public DynamicDetailsCallbacks(DynamicDetailsActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(String item, int position) {
        DynamicDetailsActivity a = activity;
        a.lookImgs(a.dynamicBean.getThumbs(), position);
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onPlayStart() {
        activity.onVoicePlayStarted();
    }

    @Override
    public void onPlayPause() {
    }

    @Override
    public void onPlayResume() {
        activity.onVoicePlayStarted();
    }

    @Override
    public void onPlayAutoEnd() {
        DynamicCommentHolder holder = activity.commentHolder;
        if (holder != null) {
            DynamicDetailsCommentAdapter voiceCommentAdapter = holder.adapter;
            // Acts only when a reply target exists and is still flagged as playing, so a comment
            // that has already stopped is left alone.
            if (voiceCommentAdapter != null && voiceCommentAdapter.replyTarget != null && voiceCommentAdapter.replyTarget.isVoicePlaying()) {
                voiceCommentAdapter.replyTarget.setVoicePlaying(false);
                ReportListener listener = voiceCommentAdapter.inputBar;
                if (listener != null) {
                    ((DynamicCommentHolder) listener).stopVoice2();
                }

                // Passing a payload lets the adapter rebind just the changed part of that row
                // instead of doing a full rebind.
                voiceCommentAdapter.notifyItemChanged(voiceCommentAdapter.replyTarget.getPosition(), "payload");
            }
        }
    }
}
