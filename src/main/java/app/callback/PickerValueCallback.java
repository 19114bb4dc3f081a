/*
 * Routes a value picked in an option picker by the mode given at construction: modes 0, 1 and 2
 * send it as height, mbti or weight through AppApi.upUserInfo, with a ProfileRequestCallback of
 * mode 2, 3 or 4 carrying the value; any other mode writes it into the bank name text of the
 * add-bank-card screen without a request.
 */
package app.callback;

import com.lzy.okgo.model.HttpParams;
import com.online.main.activity.AddBackCardActivity;
import com.online.main.adapter.ProfileRequestCallback;
import com.online.main.fragment.ResponseHandler;

import app.api.AppApi;

public final class PickerValueCallback extends cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener {

    public final int mode;
    public final Object owner;

    public PickerValueCallback(int mode, Object owner) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onOptionPicked(String str) {
        switch (mode) {
            case 0:
                HttpParams httpParams = new HttpParams();
                httpParams.put("height", str, new boolean[0]);
                AppApi.upUserInfo(httpParams, new ProfileRequestCallback(2, this, str));
                return;
            case 1:
                HttpParams httpParams2 = new HttpParams();
                httpParams2.put("mbti", str, new boolean[0]);
                AppApi.upUserInfo(httpParams2, new ProfileRequestCallback(3, this, str));
                return;
            case 2:
                HttpParams httpParams3 = new HttpParams();
                httpParams3.put("weight", str, new boolean[0]);
                AppApi.upUserInfo(httpParams3, new ProfileRequestCallback(4, this, str));
                return;
            // In this branch owner must be a ResponseHandler whose target is an
            // AddBackCardActivity, or the casts throw ClassCastException.
            default:
                ((AddBackCardActivity) ((ResponseHandler) this.owner).target).bankText.setText(str);
                return;
        }
    }
}
