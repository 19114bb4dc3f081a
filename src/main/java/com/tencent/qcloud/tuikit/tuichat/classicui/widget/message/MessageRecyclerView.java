package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.List;

/** The chat's message list. Scrolling to the top loads the older page. */
public class MessageRecyclerView extends RecyclerView implements ChatPresenter.MessageListView {
    private final MessageAdapter adapter = new MessageAdapter();
    private C2CChatPresenter presenter;

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                if (state == SCROLL_STATE_IDLE && !canScrollVertically(-1) && presenter != null) {
                    presenter.loadMessage();
                }
            }
        });
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageListView(this);
    }

    public MessageAdapter getMessageAdapter() {
        return adapter;
    }

    @Override
    public void onMessagesChanged(List<TUIMessageBean> messages, boolean scrollToEnd) {
        adapter.setMessages(messages);
        if (scrollToEnd && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
