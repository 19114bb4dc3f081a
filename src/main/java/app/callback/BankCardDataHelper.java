/*
 * Feeds the bank card list of SelectBankCardActivity to a refresh view, sharing the activity's
 * firstLoad flag, cards list and cardAdapter. On the first load no request is made: loadData
 * reports an empty success, and processData returns the cards the activity already holds and
 * clears firstLoad, so later refreshes fetch the account list.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.HttpCallback;
import com.online.main.activity.SelectBankCardActivity;
import com.online.main.adapter.BankCardAdapter;
import com.online.main.bean.BackCard;

import app.api.AppApi;

import java.util.Arrays;
import java.util.List;

public final class BankCardDataHelper implements CommonRefreshView.DataHelper {

    public final SelectBankCardActivity activity;

    public BankCardDataHelper(SelectBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshFailure() {
    }

    @Override
    public void onRefreshSuccess(List list, int total) {
    }

    @Override
    public void loadData(int page, HttpCallback callback) {
        SelectBankCardActivity activity = this.activity;
        // firstLoad must still be true when processData runs for this same load, because that is
        // where it is cleared.
        if (activity.firstLoad) {
            callback.onSuccess(0, "", new String[0]);
        } else {
            AppApi.getUserAccountList(callback);
        }
    }

    @Override
    public List processData(String[] data) {
        SelectBankCardActivity activity = this.activity;
        if (activity.firstLoad) {
            activity.firstLoad = false;
            return activity.cards;
        }
        // Arrays.toString joins the JSON object strings as "[a, b]", which parses as a JSON array;
        // an empty info array gives "[]" and so an empty list.
        activity.cards = JSON.parseArray(Arrays.toString(data), BackCard.class);
        return activity.cards;
    }

    @Override
    public void onLoadMoreSuccess(List list, int total) {
    }

    @Override
    public void onLoadMoreFailure() {
    }

    @Override
    public RefreshAdapter getAdapter() {
        SelectBankCardActivity activity = this.activity;
        // Created once and cached on the activity, so every refresh reuses the same adapter.
        if (activity.cardAdapter == null) {
            activity.cardAdapter = new BankCardAdapter(SelectBankCardActivity.getBankCardContext(activity));
        }
        return activity.cardAdapter;
    }
}
