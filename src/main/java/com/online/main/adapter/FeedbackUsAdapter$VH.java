/*
 * Holds one feedback row: a text view showing a string, and a button that copies it.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;

class FeedbackUsAdapter$VH extends RecyclerView.ViewHolder {

    private TextView tvWeChatCopy;
    private TextView tvWeChatNum;
    final FeedbackAdapter adapter;

    public FeedbackUsAdapter$VH(FeedbackAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.tvWeChatNum = (TextView) view.findViewById(R.id.tv_we_chat_num);
        this.tvWeChatCopy = (TextView) view.findViewById(R.id.tv_we_chat_copy);
    }

    public void setData(String str) {
        this.tvWeChatNum.setText(str);
        // A new listener is made on every bind, so the copy button always copies the text this row
        // was last bound with.
        this.tvWeChatCopy.setOnClickListener(new ActionClickListener(0, this, str));
    }
}
