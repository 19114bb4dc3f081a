/*
 * Reacts to the report/delete option list shown for a post. Options are told apart by tag, which
 * holds the string resource id of the option's label. The delete option opens a second
 * confirmation dialog, and its DeleteConfirmCallback reads this object's activity and bean to
 * carry out the deletion.
 */
package com.online.common.activity;

import com.online.common.AppResources;
import com.online.common.bean.DynamicBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;

/**
 * 举报或删除 回调实现类
 */
public final class DynamicMenuCallback implements DialogUtil.StringArrayDialogCallback {

    public final AbsDynamicActivity activity;
    public final DynamicBean bean;

    public DynamicMenuCallback(AbsDynamicActivity activity, DynamicBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onItemClick(String text, int tag) {
        if (tag == AppResources.string.report) {
            // 举报不做处理
        } else if (tag == AppResources.string.del_dynamic_tip) {
            DialogUtil.showSimpleDialog3(activity.mContext,
                    WordUtil.getString(AppResources.string.del_dynamic_tip2),
                    WordUtil.getString(AppResources.string.delete),
                    "", new DeleteConfirmCallback(this));
        }
    }
}
