/*
 * Binds a report reason row that can open into a text box and a photo or video picker. The select
 * row and the add-media button both use the adapter's pickCallback, and the callback tells them
 * apart by the tags set in setData. Each bind also hands this row's preview ImageView to the
 * adapter, so the adapter holds the view of the row bound most recently.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.bean.ReportBean;

class ReportAdapter$OtherVh extends RecyclerView.ViewHolder {
    final ReportAdapter adapter;
    TextView tvName;
    CheckBox cbSelect;
    EditText etReportReason;
    ImageView ivPhotoVideo;
    View llReportContent;
    View flAddPhotoVideo;
    View llSelectItem;

    public ReportAdapter$OtherVh(ReportAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tvName = view.findViewById(R.id.tv_name);
        cbSelect = view.findViewById(R.id.cb_select);
        etReportReason = view.findViewById(R.id.et_report_reason);
        ivPhotoVideo = view.findViewById(R.id.iv_photo_video);
        llReportContent = view.findViewById(R.id.ll_report_content);
        flAddPhotoVideo = view.findViewById(R.id.fl_add_photo_video);
        flAddPhotoVideo.setOnClickListener(adapter.pickCallback);
        llSelectItem = view.findViewById(R.id.ll_select_item);
        llSelectItem.setOnClickListener(adapter.pickCallback);
        // The focus and text listeners get this holder, so they can reach the adapter and its
        // report entry.
        etReportReason.setOnFocusChangeListener(new ReportFocusListener(this));
        etReportReason.addTextChangedListener(new ReportTextWatcher(this));
    }

    public void setData(ReportBean bean) {
        // The select row carries its bean so pickCallback knows which reason was tapped.
        llSelectItem.setTag(bean);
        tvName.setText(bean.getName());
        // The add button carries the EditText, so the callback can reach the reason typed in this
        // row.
        this.flAddPhotoVideo.setTag(etReportReason);
        // Overwrites the adapter's shared image field on every bind, so the last bound row decides
        // which preview the adapter updates.
        this.adapter.imageView = ivPhotoVideo;
        cbSelect.setChecked(bean.isSelect());
        // The reason box and media picker show only while this reason is selected.
        if (bean.isSelect()) {
            llReportContent.setVisibility(View.VISIBLE);
        } else {
            llReportContent.setVisibility(View.GONE);
        }
    }
}
