/*
 * Handles the choice made in UserHomeActivity's option dialog. When the report option is picked,
 * it opens SetReportActivity for the user whose home page is shown.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.SetReportActivity;
import com.online.main.activity.UserHomeActivity;

/**
 * 用户主页 — 举报弹窗选项回调
 */
public final class ReportDialogCallback
        implements DialogUtil.StringArrayDialogCallback {

    public final UserHomeActivity activity;

    public ReportDialogCallback(final UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final String text, final int tag) {
        // The tag is compared with the report string's resource id, so other options do nothing.
        if (tag == AppResources.string.report) {
            final var a = activity;
            final Context context = UserHomeActivity.contextOf(a);
            final var uid = String.valueOf(a.userBean.getId());
            final var zeroValue = SetReportActivity.zeroValue;
            final var intent = new Intent(context, SetReportActivity.class);
            // The reported user's id is passed as text under "touid".
            intent.putExtra("touid", uid);
            context.startActivity(intent);
        }
    }
}
