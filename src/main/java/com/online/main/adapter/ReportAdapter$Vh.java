/*
 * Binds a plain report reason row or the submit row. The item view and the submit button share the
 * adapter's pickCallback and both carry the bean as their tag. A bean with id -1 marks the submit
 * row.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.bean.ReportBean;

class ReportAdapter$Vh extends RecyclerView.ViewHolder {
    final ReportAdapter adapter;
    TextView tvName;
    CheckBox cbSelect;
    TextView tvSubmit;
    View llSelectItem;

    public ReportAdapter$Vh(ReportAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tvName = view.findViewById(R.id.tv_name);
        cbSelect = view.findViewById(R.id.cb_select);
        tvSubmit = view.findViewById(R.id.tv_submit);
        llSelectItem = view.findViewById(R.id.ll_select_item);
        tvSubmit.setOnClickListener(adapter.pickCallback);
        // Clicks on both the row and the submit button reach the same callback, and the bean tags
        // let it work out which was pressed.
        view.setOnClickListener(adapter.pickCallback);
    }

    public void setData(ReportBean bean) {
        this.itemView.setTag(bean);
        this.tvSubmit.setTag(bean);
        tvName.setText(bean.getName());
        cbSelect.setChecked(bean.isSelect());
        // Id -1 marks the submit row: the select row is hidden and the submit button is shown, and
        // the return skips the normal-row settings.
        if (bean.getId() == -1) {
            llSelectItem.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            return;
        }
        llSelectItem.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
    }
}
