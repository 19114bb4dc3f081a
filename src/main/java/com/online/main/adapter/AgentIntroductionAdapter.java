/*
 * Lists agent introduction rules under one header row: position 0 is the header, and each later
 * position n shows rules[n - 1] with n as its level number. rules must be set before the adapter
 * is queried, because counting reads it directly.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.bean.AgentIntroductionBean;

import java.util.ArrayList;

import util.ListUtils;

public final class AgentIntroductionAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AgentIntroductionBean.Rule> rules;
    public int flag;

    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        return 0;
    }

    public int getItemCount() {
        // Adds one row for the header, so an empty rule list still yields one item.
        return rules.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int level = position;
        if (viewHolder instanceof AgentIntroductionAdapter$HeaderHolder) {
            ((AgentIntroductionAdapter$HeaderHolder) viewHolder).setData((AgentIntroductionBean.Rule) ListUtils.pick(1, rules));
        }
        if (viewHolder instanceof AgentIntroductionAdapter$AgentIntroductionHolder) {
            ((AgentIntroductionAdapter$AgentIntroductionHolder) viewHolder).setData(rules.get(level - 1), level);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater flate = LayoutInflater.from(viewGroup.getContext());
        View view;
        if (type == -1) {
            view = flate.inflate(R.layout.item_agent_introduction_head, viewGroup, false);
            return new AgentIntroductionAdapter$HeaderHolder(this, view);
        }
        view = flate.inflate(R.layout.item_agent_introduction, viewGroup, false);
        return new AgentIntroductionAdapter$AgentIntroductionHolder(this, view);

    }

}
