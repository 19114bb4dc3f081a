/*
 * Hosts a one-to-one chat. onCreateView builds a ChatView, pairs it with a new C2CChatPresenter
 * for chatInfo's id and starts loading messages. setChatInfo must be called before the view is
 * created, because onCreateView reads chatInfo without a check. Setters used by the host update
 * chatInfo and, once the view exists, the title and the score. onDestroyView detaches the
 * presenter's event listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.event.DraftEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.ITotalProfit;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The one-to-one chat page: a ChatView driven by a C2CChatPresenter for the peer in chatInfo.
 * Female users also see their total earnings, asked from the host (ITotalProfit). The unsent
 * text is posted as a DraftEvent when the page pauses.
 */
public class TUIC2CChatFragment extends Fragment {
    private C2CChatInfo chatInfo;
    private ChatView chatView;
    private C2CChatPresenter presenter;
    /**
     * Kept so that a score set before onCreateView is applied when the view is built.
     */
    private int score;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public C2CChatInfo getChatInfo() {
        return chatInfo;
    }

    public ChatView getChatView() {
        return chatView;
    }

    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatView = new ChatView(requireActivity());
        presenter = new C2CChatPresenter();
        // setup runs first, so the message list already has its presenter and chat before loading
        // starts.
        chatView.setup(this, chatInfo, presenter);
        chatView.setScore(score);
        presenter.setUserId(chatInfo.getId());
        presenter.loadMessage();
        // When the host does not implement ITotalProfit, the earnings row stays hidden.
        if (chatInfo.isFemale() && getActivity() instanceof ITotalProfit) {
            ((ITotalProfit) getActivity()).get(this::updateTotalProfit);
        }
        return chatView;
    }

    /** The draft goes out on pause, while the host is still subscribed. */
    @Override
    public void onPause() {
        super.onPause();
        if (chatView != null && chatInfo != null) {
            // getInputText is not trimmed, so the draft may be empty or only spaces.
            EventBus.getDefault().post(new DraftEvent(chatInfo.getId(), chatView.getInputText()));
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Stops the presenter's C2C events from reaching a view that is being torn down.
            presenter.removeC2CChatEventListener();
        }
        super.onDestroyView();
    }

    public void updateTotalProfit(String totalProfit) {
        if (chatView != null) {
            chatView.setProfit(totalProfit);
        }
    }

    public void setIsAttention(boolean attention) {
        // Changes only chatInfo; nothing on screen is redrawn here.
        chatInfo.setAttention(attention);
    }

    public void setIsBlack(boolean black) {
        // Nothing is redrawn, but ChatView reads isBlack every time its menu opens, so the next
        // menu shows the new label.
        chatInfo.setBlack(black);
    }

    /** Shows the remark name given to the peer in place of the chat name. */
    public void setNiceName(String niceName) {
        chatInfo.setRemarkName(niceName);
        if (chatView != null) {
            chatView.setTitle(niceName);
        }
    }

    /** The intimacy score with the peer. */
    public void setScore(int score) {
        this.score = score;
        if (chatView != null) {
            chatView.setScore(score);
        }
    }
}
