/*
 * Binds one SysNotice to a row that shows its title, content and add time.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.main.bean.SysNotice;

class SysNoticeViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvAddTime;
    final SysNoticeAdapter adapter;

    public SysNoticeViewHolder(SysNoticeAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvAddTime = itemView.findViewById(R.id.add_time);
    }

    public void setData(SysNotice bean, int position) {
        // Both branches set the visibility because holders are recycled. A null or empty title
        // hides the view, and any other title shows it again with its text, so a title hidden for
        // an earlier notice does not stay hidden.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.getTitle());
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        tvContent.setText(bean.getContent());
        tvAddTime.setText(bean.getAddtime());
    }
}
