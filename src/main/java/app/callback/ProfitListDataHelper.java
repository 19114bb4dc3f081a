/*
 * Supplies the paging refresh view of ProfitListActivity with its adapter, its network request and
 * its parsing of each page of invitation earnings. loadData sends the activity's current start and
 * end dates along with the page number. The refresh view then hands the returned info strings to
 * processData, which toggles the activity's header and footer and turns the strings into
 * ProfitListBean objects. The adapter is created once and kept on the activity, so the helper and
 * the activity share it.
 */
package app.callback;

import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.activity.ProfitListActivity;
import com.online.main.adapter.ProfitListAdapter;
import com.online.main.bean.ProfitListBean;

import java.util.Arrays;
import java.util.List;

public final class ProfitListDataHelper implements CommonRefreshView.DataHelper {

    public final ProfitListActivity activity;

    public ProfitListDataHelper(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RefreshAdapter getAdapter() {
        // Created on first use and cached on the activity, so later calls return the same adapter
        // instance.
        if (activity.profitAdapter == null) {
            activity.profitAdapter = new ProfitListAdapter(ProfitListActivity.getActivityContext9(activity));
        }
        return activity.profitAdapter;
    }

    @Override
    public final void loadData(int p, HttpCallback callback) {
        // The dates are read on every call, so changing them on the activity and reloading filters
        // all later pages.
        String startDate = activity.startDate;
        String endDate = activity.endDate;
        String pageStr = String.valueOf(p);
        String language = BaseHttpUtil.getLanguage();

        HttpClient.getInstance()
                .get("App.Invite.GetInvitationEarnings", "App.Invite.GetInvitationEarnings")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("start_date", startDate)
                .params("end_date", endDate)
                .params("p", pageStr)
                .execute(callback);
    }


    @Override
    public final List processData(String[] info) {
        // A null or empty page shows the footer and hides the header; any non-empty page does the
        // reverse.
        if (info == null || info.length == 0) {
            activity.headerLayout.setVisibility(View.GONE);
            activity.footerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.footerLayout.setVisibility(View.GONE);
        }

        // Arrays.toString joins the elements as [e1, e2], so each element must be a JSON object
        // for parseArray to read them as one array.
        return com.alibaba.fastjson.JSON.parseArray(Arrays.toString(info), ProfitListBean.class);
    }

    @Override
    public final void onRefreshSuccess(List list, int listCount) {

    }

    @Override
    public final void onRefreshFailure() {

    }

    @Override
    public final void onLoadMoreSuccess(List loadItemList, int loadItemCount) {

    }

    @Override
    public final void onLoadMoreFailure() {

    }


}
