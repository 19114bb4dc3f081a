// Stands in for TUIKit TIMCommon's MessageBaseHolder (not served): base of every chat row holder.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * The row's own layout (getVariableLayout) is inflated into itemView here, before the subclass
 * constructor looks its views up. MessageContentHolder builds its own frame instead.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public TUIMessageBean currentMessageBean;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        if (!(this instanceof MessageContentHolder)) {
            inflateInto(itemView, getVariableLayout());
        }
    }

    static void inflateInto(View parent, int layout) {
        if (layout != 0 && parent instanceof ViewGroup) {
            LayoutInflater.from(parent.getContext()).inflate(layout, (ViewGroup) parent, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutViews(TUIMessageBean msg, int position);
}
