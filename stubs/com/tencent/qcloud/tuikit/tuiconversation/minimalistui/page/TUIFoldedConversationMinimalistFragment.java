// Stands in for TUIKit TUIConversation's folded conversation page (not served): lists the IM conversations
// with their last message.
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.fregment.BaseFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class TUIFoldedConversationMinimalistFragment extends BaseFragment {
    private LinearLayout list;

    @Override
    public void onFragmentVisible() {
    }

    @Override
    public void onFragmentInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        load();
        return scroll;
    }

    private void load() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                list.post(() -> {
                    list.removeAllViews();
                    for (V2TIMConversation conversation : result.getConversationList()) {
                        TextView row = new TextView(list.getContext());
                        row.setText(conversation.getShowName() + "\n"
                                + ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(conversation.getLastMessage())));
                        list.addView(row);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
