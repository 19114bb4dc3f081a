/*
 * Shows a list of answer strings for a truth question message and lets a tap send the chosen
 * answer. A tap reads the answer from the row's tag. If the hosting Context implements
 * SendTruthListener, the answer goes to that listener with this adapter as the
 * SendMessageAfterCallback. When the listener calls onSuccess, ClassicUIService updates the bound
 * message's custom data through markRead. The bound message's read flag decides whether taps are
 * ignored and which background each row gets, so setMessageBean should be called before rows are
 * bound or tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TruthQuestionMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageAfterCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendTruthListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class TruthAnswerAdapter extends RecyclerView.Adapter<TruthAnswerAdapter.ChildViewHolder> implements SendMessageAfterCallback {

    /**
     * Answer texts in display order, kept by reference rather than copied; it must not be null
     * because getItemCount reads its size.
     */
    private List<String> answerList;
    /**
     * One listener shared by every row, built once so all view holders route taps to this
     * adapter's onItemClick.
     */
    private View.OnClickListener mItemClickListener;
    /**
     * Message whose answers are shown; null until setMessageBean, and read by both isRead and
     * onSuccess.
     */
    private TruthQuestionMessageBean messageBean;
    
    public TruthAnswerAdapter(List<String> answerList) {
        this.answerList = answerList;
        mItemClickListener = v -> onItemClick(v);
    }

    /**
     * A missing message counts as unread, so rows stay tappable and use the unread background.
     */
    private boolean isRead() {
        if (getMessageBean() == null) {
            return false;
        }
        return getMessageBean().isRead() == 1;
    }

    // Marks the message as read by the sender or the receiver side.
    public static void markRead(V2TIMMessage imMessage, HashMap customMap) {
        // The key depends on who sent the message: the current user's message gets "selfread" = 1,
        // any other gets "callread" = 1, and other map entries are left as they are.
        if (imMessage.isSelf()) {
            customMap.put("selfread", 1);
        } else {
            customMap.put("callread", 1);
        }
    }

    /**
     * Taps on a message already marked read are dropped, so an answer can be sent from this list
     * only while the message is unread.
     */
    private void onItemClick(View v) {
        if (isRead()) {
            return;
        }
        // The answer text comes from the tag that ChildViewHolder.bind stored on the row.
        sendAnswer((String) v.getTag(), v.getContext());
    }

    private void sendAnswer(String text, Context context) {
        // When the Context does not implement SendTruthListener, nothing is sent and this adapter
        // is not handed on as a callback.
        if (context instanceof SendTruthListener) {
            ((SendTruthListener) context).sendAnswer(text, this);
        }
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    public TruthQuestionMessageBean getMessageBean() {
        return messageBean;
    }

    @Override
    public void onSuccess() {
        // Needs setMessageBean to have been called; the callback given to notifyMessage receives
        // the message's custom map and marks it read for the current side.
        V2TIMMessage chatInfo = this.getMessageBean().getV2TIMMessage();
        ClassicUIService.notifyMessage(chatInfo, map -> markRead(chatInfo, map));
    }

    public void setMessageBean(TruthQuestionMessageBean truthQuestionMessageBean) {
        this.messageBean = truthQuestionMessageBean;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        // Read state is checked on every bind, so rows that are bound again after the message
        // turns read get the read background.
        holder.bind(answerList.get(position), isRead());
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_item_truth_answer,
                parent, false);
        return new ChildViewHolder(v, mItemClickListener);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAnswer;

        /**
         * Only a weak reference is kept here; the adapter's field keeps the listener alive, and
         * the row view holds it strongly once it is set.
         */
        private WeakReference<View.OnClickListener> mItemClickListener;

        public ChildViewHolder(@NonNull View itemView, View.OnClickListener mItemClickListener) {
            super(itemView);
            tvAnswer = (TextView) itemView.findViewById(R.id.tv_truth_answer);
            this.mItemClickListener = new WeakReference<>(mItemClickListener);
            // The listener is attached once here rather than in bind, since every row shares it.
            itemView.setOnClickListener(this.mItemClickListener.get());
        }

        public void bind(String answer, boolean isRead) {
            // The tag carries the answer text to onItemClick.
            itemView.setTag(answer);
            // Both branches set a background, so a recycled row never keeps the other state's
            // look.
            if (isRead) {
                tvAnswer.setBackgroundResource(R.drawable.bg_99ff_4);
            } else {
                tvAnswer.setBackgroundResource(R.drawable.bg_ff_4);
            }
            tvAnswer.setText(answer);
        }
    }
}
