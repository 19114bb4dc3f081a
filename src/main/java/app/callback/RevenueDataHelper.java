/*
 * Feeds the revenue and expenditure bill list to a CommonRefreshView. The static
 * RevenueAndExpenditureActivity.type picks the server method in loadData and the empty field of
 * the date headers in processData. Pages accumulate in the activity's billList. processData
 * regroups that whole list by date on each call, so each non-empty result covers every page loaded
 * so far.
 */
package app.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.activity.RevenueAndExpenditureActivity;
import com.online.main.adapter.RevenueAndExpenditureAdapter;
import com.online.main.bean.RevenueAndExpenditureBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class RevenueDataHelper implements CommonRefreshView.DataHelper {
    public final RevenueAndExpenditureActivity activity;

    public RevenueDataHelper(RevenueAndExpenditureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RefreshAdapter getAdapter() {
        // The adapter is created once and cached on the activity. Its count is copied from type at
        // that moment.
        if (activity.adapter == null) {
            Context context = RevenueAndExpenditureActivity.getActivityContext(activity);
            int finCount = RevenueAndExpenditureActivity.type;
            RevenueAndExpenditureAdapter adapter = new RevenueAndExpenditureAdapter(context);
            adapter.count = finCount;
            activity.adapter = adapter;
        }
        return activity.adapter;
    }

    @Override
    public final void loadData(int p, HttpCallback callback) {
        // Page 1 starts over, dropping bills from earlier pages.
        if (p == 1) {
            activity.billList.clear();
        }
        int finCount = RevenueAndExpenditureActivity.type;
        // Type 1 calls App.Charge.GetCoinBill and type 2 calls App.MemberCenter.GetRecords, both
        // with the same params. Any other type sends nothing, and the callback is never invoked.
        if (finCount == 1) {
            String language = BaseHttpUtil.getLanguage();
            HttpClient.getInstance().get("App.Charge.GetCoinBill", "App.Charge.GetCoinBill")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language", language)
                    .params("p", p)
                    .execute(callback);
        } else if (finCount == 2) {
            String language = BaseHttpUtil.getLanguage();
            HttpClient.getInstance().get("App.MemberCenter.GetRecords", "App.MemberCenter.GetRecords")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language", language)
                    .params("p", p)
                    .execute(callback);
        }
    }

    @Override
    public final List processData(String[] info) {
        // Arrays.toString joins the elements as [a, b], which is a JSON array when each element is
        // a JSON object string.
        List<RevenueAndExpenditureBean> list = JSON.parseArray(Arrays.toString(info), RevenueAndExpenditureBean.class);
        // An empty page returns null before the adapter or billList is touched.
        if (list.isEmpty()) {
            return null;
        }
        activity.adapter.clearData();


        // 添加数据
        if (!activity.billList.isEmpty()) {
            activity.billList.addAll(list);
        } else {
            // When billList is empty, the parsed list itself becomes billList, and later pages are
            // added to that object.
            activity.billList = list;
        }


        // 排序
        TreeMap<String, List<RevenueAndExpenditureBean>> dateCoinListMap;
        // Reverse order sorts addDate strings descending by character, so "9" comes before "10".
        dateCoinListMap = new TreeMap<>(Collections.reverseOrder());
        for (RevenueAndExpenditureBean item : activity.billList) {
            dateCoinListMap.computeIfAbsent(item.getAddDate(), new BackWallMapper(1)).add(item);
        }

        ArrayList<RevenueAndExpenditureBean> mergedList = new ArrayList<>();
        for (Map.Entry<String, List<RevenueAndExpenditureBean>> entry : dateCoinListMap.entrySet()) {
            // Each date gets a header bean holding only the date, with coin (type 1) or desc
            // (other types) set to an empty string, followed by that date's bills. Two bills on
            // one date and one on another give five entries.
            RevenueAndExpenditureBean dateItem = new RevenueAndExpenditureBean();
            dateItem.setAddDate(entry.getKey());
            if (RevenueAndExpenditureActivity.type == 1) {
                dateItem.setCoin("");
            } else {
                dateItem.setDesc("");
            }
            mergedList.add(dateItem);
            mergedList.addAll(entry.getValue());
        }
        return mergedList;
    }

    @Override
    public final void onRefreshSuccess(List list, int count) {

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
