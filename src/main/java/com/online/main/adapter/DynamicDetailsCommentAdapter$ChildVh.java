/*
 * Binds one reply row and shows the collapse link only on the last reply of a comment that has
 * more than one.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.main.R;
import com.online.main.bean.DynamicCommentBean;

import java.util.List;

/** A reply. The last shown reply of a comment with more than one carries the collapse link. */
class DynamicDetailsCommentAdapter$ChildVh extends DynamicDetailsCommentAdapter$Vh {
    final View collapse;

    DynamicDetailsCommentAdapter$ChildVh(DynamicDetailsCommentAdapter adapter, View itemView, int type) {
        super(adapter, itemView, type);
        // A layout may have no collapse view, which is why both uses check for null.
        collapse = itemView.findViewById(R.id.btn_collapse);
        if (collapse != null) {
            // Every reply's collapse link shares DynamicCommentClickListener kind 2, and the
            // view's tag tells it which reply was tapped.
            collapse.setOnClickListener(new DynamicCommentClickListener(adapter, 2));
        }
    }

    @Override
    void setData(DynamicCommentBean bean, Object payload) {
        super.setData(bean, payload);
        if (collapse != null) {
            // The tag is reset on every bind because recycled views change beans.
            collapse.setTag(bean);
            List<DynamicCommentBean> siblings = bean.getParentNodeBean().getChildList();
            // The match uses identity (==). For example, with three replies the third gets the
            // link and the first two do not, while a single reply never shows it.
            boolean last = siblings != null && siblings.size() > 1 && siblings.get(siblings.size() - 1) == bean;
            collapse.setVisibility(last ? View.VISIBLE : View.GONE);
        }
    }
}
