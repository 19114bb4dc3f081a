/*
 * Header row of the agent rule list: it shows or hides its third-tier column depending on the rule
 * passed in.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;
import com.online.main.bean.AgentIntroductionBean;

public class AgentIntroductionAdapter$HeaderHolder extends RecyclerView.ViewHolder {
    final AgentIntroductionAdapter this$0;
    private final LinearLayout llThread;

    public AgentIntroductionAdapter$HeaderHolder(AgentIntroductionAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this$0 = adapter;
        llThread = itemView.findViewById(R.id.ll_thread);
    }

    public void setData(AgentIntroductionBean.Rule rule) {
        // Same exact-string test as the rule rows, so the header's third column disappears only
        // when the rows' bottom strips also do, for a rate of exactly "0".
        if (rule.getThirdRate().equals("0")) {
            llThread.setVisibility(View.GONE);
        } else {
            llThread.setVisibility(View.VISIBLE);
        }
    }
}
