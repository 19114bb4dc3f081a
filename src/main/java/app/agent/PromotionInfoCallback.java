/*
 * Handles both InviteStatsView responses, told apart by requestType. Type 0 parses the first info
 * entry into a PromotionBean and renders it with bindStats. Any other type parses an
 * UpgradeInfoBean and writes the level texts and progress directly. In both branches the bean is
 * stored on the view before anything is drawn.
 */
package app.agent;

import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.bean.PromotionBean;
import com.online.main.bean.UpgradeInfoBean;

public final class PromotionInfoCallback extends HttpCallback {

    public final int requestType;
    public final InviteStatsView inviteView;

    public PromotionInfoCallback(InviteStatsView view, int typeIndex) {
        super();
        this.requestType = typeIndex;
        this.inviteView = view;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        switch (this.requestType) {
            case 0 -> {
                // A failed stats call shows the server message as a toast; a failed upgrade call
                // in the default branch returns silently.
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // Only info[0] is read, and it is parsed as a JSON object.
                JSONObject obj = JSON.parseObject(info[0]);
                PromotionBean promotionBean = obj.toJavaObject(PromotionBean.class);
                InviteStatsView owner = this.inviteView;
                owner.promotionInfo = promotionBean;
                InviteStatsView.bindStats(owner);
            }
            default -> {
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    return;
                }
                JSONObject obj1 = JSON.parseObject(info[0]);
                UpgradeInfoBean upgradeBean = obj1.toJavaObject(UpgradeInfoBean.class);
                InviteStatsView owner = this.inviteView;
                owner.upgradeInfo = upgradeBean;
                // Show div blocks as inline spans
                String diffContent = owner.upgradeInfo.getDiffContent().replaceAll("(?i)<div", "<span").replaceAll("(?i)</div>", "</span>");
                // The same case-insensitive swap is applied to the rule text, so "<DIV>x</DIV>"
                // becomes "<span>x</span>" before both strings go through Html.fromHtml.
                String nextRule = owner.upgradeInfo.getNextRule().replaceAll("(?i)<div", "<span").replaceAll("(?i)</div>", "</span>");
                owner.diffContentText.setText(Html.fromHtml(diffContent, 0));
                owner.nextRuleText.setText(Html.fromHtml(nextRule, 0));
                owner.currLevelNameText.setText(owner.upgradeInfo.getCurrLevelName());
                owner.nextLevelNameText.setText(owner.upgradeInfo.getNextLevelName());
                // The percent value goes to the progress bar unchanged.
                owner.levelProgress.setProgress(owner.upgradeInfo.getPercent());
            }
        }
    }
}
