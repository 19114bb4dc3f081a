/*
 * Feeds a CommonRefreshView on the summon result screen. It builds the list adapter once, requests
 * the results for the activity's summonId, and turns the response into list items. processData
 * also stores the parsed bean on the activity, sets the title to the replied count over the
 * configured limit, and, when there are items, starts loading the first conversation with a
 * MultiCallback in mode 3. The refresh and load-more hooks are empty.
 */
package app.callback;

import com.online.main.bean.SummonResultItem;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.GetRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.main.activity.SummonResultActivity;
import com.online.main.adapter.SummonListAdapter;
import com.online.main.bean.SummonResultBean;

import java.util.List;

public final class SummonResultDataHelper implements CommonRefreshView.DataHelper {
    public final SummonResultActivity activity;

    public SummonResultDataHelper(SummonResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public RefreshAdapter getAdapter() {
        final SummonResultActivity a = activity;
        // The adapter and its ItemCallback are created only once and reused on later calls. At
        // that same point, the activity is registered as the voice play callback.
        if (a.resultAdapter == null) {
            Context summonContextA = SummonResultActivity.getSummonContextA(a);
            a.resultAdapter = new SummonListAdapter(summonContextA);
            a.resultAdapter.binding = new ItemCallback(this);
            ((AbsDynamicActivity) SummonResultActivity.getVoiceContext(a)).setVoicePlayCallBack(a);
        }
        return a.resultAdapter;
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        SummonResultActivity a = activity;
        int id = a.summonId;
        String language = BaseHttpUtil.getLanguage();
        // The page number p is not sent, so every load asks for the whole result of the same
        // summon id.
        GetRequest request = (GetRequest) HttpClient.getInstance().get("App.Matchs.SummonsResult", "App.Matchs.SummonsResult")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .params("id", id);
        request.execute(callback);
    }

    @Override
    public List processData(String[] info) {
        // Only the first info string is parsed, so an empty info array throws
        // ArrayIndexOutOfBoundsException.
        JSONObject obj = JSON.parseObject(info[0]);
        final SummonResultBean bean = JSON.toJavaObject(obj, SummonResultBean.class);
        final SummonResultActivity a = activity;
        a.resultBean = bean;
        String summonHead = WordUtil.getString(AppResources.string.summon);
        Object summonCnt = a.resultBean.getRepliedCnt();
        Object summonLimit = CommonAppConfig.getInstance().getConfig().getSummonCnt();
        // The title is the localized summon word, then the replied count, a slash and the limit.
        // For example, 3 replies with a limit of 10 give the word followed by 3/10.
        a.setTitle(String.format("%s%d/%s", summonHead, summonCnt, summonLimit));
        List<SummonResultItem> list = a.resultBean.getList();
        // The conversation load starts only for a non-empty list. A null list is still returned as
        // it is to the refresh view.
        if (list != null && !list.isEmpty()) {
            MultiCallback callback = new MultiCallback(3, this);
            a.conversationProvider.loadFirstConversation(callback);
        }
        return a.resultBean.getList();
    }

    @Override
    public void onRefreshSuccess(List list, int listCount) {

    }

    @Override
    public void onRefreshFailure() {

    }

    @Override
    public void onLoadMoreSuccess(List loadItemList, int loadItemCount) {

    }

    @Override
    public void onLoadMoreFailure() {

    }
}
