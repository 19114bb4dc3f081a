/*
 * Fills the member-center offer on MineFragment when the package request sent by
 * MineFragment.loadData returns. A rejected response shows the server message as a toast. A
 * successful one is parsed into a MemberCenterPackagesBean and written into three text views of
 * the fragment. Those views are looked up in MineFragment.init, so init has to run before this
 * callback fires.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.bean.MemberCenterPackagesBean;

public final class MemberPackageCallback extends HttpCallback {
    public final MineFragment fragment;

    public MemberPackageCallback(MineFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onSuccess(int i, String str, String[] strArr) {
        if (!BaseHttpUtil.isSuccess(i, strArr)) {
            ToastUtil.show(str);
            return;
        }
        // Only the first element of the data array is read; it holds the package as a JSON object.
        MemberCenterPackagesBean memberCenterPackagesBean = (MemberCenterPackagesBean)JSON.parseObject(strArr[0]).toJavaObject(MemberCenterPackagesBean.class);
        // The bean and the global config must both be present, because the currency name and
        // symbol come from the config; otherwise the views keep their old text.
        if (memberCenterPackagesBean != null && CommonAppConfig.getInstance().getConfig() != null) {
            MineFragment mineFragment = this.fragment;
            // Total call time is days times daily rebate, e.g. 30 days with a rebate of 20 passes
            // 600 into the video_time format.
            mineFragment.videoTimeView.setText(String.format(WordUtil.getString(AppResources.string.video_time), new Object[] { Integer.valueOf(memberCenterPackagesBean.getDurationDay() * memberCenterPackagesBean.getDailyRebate()) }));
            // The price puts the currency name after the amount, while the next step puts the
            // currency symbol before the original price.
            mineFragment.priceView.setText(String.format(WordUtil.getString(AppResources.string.only_need_num), new Object[] { memberCenterPackagesBean.getPrice() + CommonAppConfig.getInstance().getConfig().getNameCurrency() }));
            mineFragment.originalPriceView.setText(String.format(WordUtil.getString(AppResources.string.old_price), new Object[] { CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + memberCenterPackagesBean.getOriginalPrice() }));
        }
    }
}
