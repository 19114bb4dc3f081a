/*
 * Header row of the chat list that shows a badge with the stored system-message count and passes
 * taps to the adapter's click listener. The count is read from shared preferences under
 * "systemMsgNum", defaulting to 0, at construction and again on every setData call.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.utils.SpUtil;
import com.online.main.R;

public class ChatListAdapter$HeadVh extends RecyclerView.ViewHolder {

    final ChatListAdapter this$0;

    public ChatListAdapter$HeadVh(ChatListAdapter adapter, View v) {
        super(v);
        this$0 = adapter;
        redPoint = v.findViewById(R.id.view_point);
        v.setOnClickListener(adapter.clickListener);
        // The constructor can only reveal the badge; hiding it and writing its number happen in
        // setData.
        if (SpUtil.getInstance().getIntValue("systemMsgNum", 0) != 0) {
            redPoint.setVisibility(View.VISIBLE);
        }
    }

    private final TextView redPoint;

    public void setData() {
        // setData hides the badge for zero or negative counts but always writes the number, so the
        // text is current whenever the badge becomes visible.
        if (SpUtil.getInstance().getIntValue("systemMsgNum", 0) > 0) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        redPoint.setText(String.valueOf(SpUtil.getInstance().getIntValue("systemMsgNum", 0)));
    }
}
