/*
 * On a successful summons preview, parses the first info entry into SummonPreInfo, stores it on
 * SummonHomeView and fills the fee and rules texts from format strings; a failed response changes
 * nothing.
 */
package app.agent;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.WordUtil;
import com.online.main.bean.SummonPreInfo;

public final class SummonPreInfoCallback extends HttpCallback {

    public final SummonHomeView summonView;

    public SummonPreInfoCallback(SummonHomeView view) {
        super();
        this.summonView = view;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code, info)) {
            JSONObject obj = JSON.parseObject(info[0]);
            SummonPreInfo preInfoBean = JSON.toJavaObject(obj, SummonPreInfo.class);
            Object[] formatArgs = new Object[1];
            SummonHomeView owner = this.summonView;
            owner.preInfo = preInfoBean;

            TextView textView1 = owner.summonFeeText;
            String str1 = WordUtil.getString(AppResources.string.summoning_home);
            // Each template gets exactly one argument, the fee here and the price below, so it
            // must hold a single format specifier; a template that needs more arguments would
            // throw when formatted.
            formatArgs[0] = owner.preInfo.getFee();
            String str2 = String.format(str1, formatArgs);
            textView1.setText(str2);

            TextView textView2 = owner.rulesText;
            String str3 = WordUtil.getString(AppResources.string.summoning_rules);
            Object[] feeArgs = new Object[1];
            feeArgs[0] = owner.preInfo.getPrice();
            String priceStr = String.format(str3, feeArgs);
            textView2.setText(priceStr);
        }
    }
}
