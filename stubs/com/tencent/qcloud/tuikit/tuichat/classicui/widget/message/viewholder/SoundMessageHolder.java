// Stands in for TUIKit TUIChat's SoundMessageHolder (not served): a voice bubble that plays on tap.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatFileDownloadPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class SoundMessageHolder extends MessageContentHolder {
    private static MediaPlayer player;
    protected final TextView durationText;

    public SoundMessageHolder(View itemView) {
        super(itemView);
        durationText = new TextView(itemView.getContext());
        msgContentFrame.addView(durationText);
        msgContentFrame.setOnClickListener(v -> play());
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof SoundMessageBean) {
            durationText.setText(((SoundMessageBean) msg).getDuration() + "''");
        }
    }

    private void play() {
        if (!(currentMessageBean instanceof SoundMessageBean)) {
            return;
        }
        // Each tap here starts over and stops any other voice message, whereas TUIChat's bubble
        // just stops when the playing message is tapped again.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(ChatFileDownloadPresenter.getSoundPath((SoundMessageBean) currentMessageBean));
            player.prepare();
            player.start();
        } catch (Exception e) {
            TUIChatLog.e("SoundMessageHolder", "play " + e);
        }
    }
}
