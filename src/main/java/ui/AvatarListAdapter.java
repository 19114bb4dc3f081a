/*
 * A self-rescheduling Handler: each message 0 bumps the view's counter and posts the next message
 * a second later, until playing turns false.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.online.main.custom.DynamicVoicePlayView;

/**
 * DynamicVoicePlayView's one-second ticker on the main thread (kind 5): while the voice plays,
 * message 0 counts the played seconds up and shows them.
 */
public final class AvatarListAdapter extends Handler {
    public final DynamicVoicePlayView view;
    public final int kind;

    public AvatarListAdapter(DynamicVoicePlayView view, int kind) {
        // The main looper keeps the text update on the UI thread, whichever thread builds the
        // handler.
        super(Looper.getMainLooper());
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || !view.playing) {
            return;
        }
        // The count rises before it is shown: progress 4 displays as 5” on this tick.
        view.progress++;
        if (view.timeView != null) {
            view.timeView.setText(view.progress + "”");
        }
        sendEmptyMessageDelayed(0, 1000);
    }
}
