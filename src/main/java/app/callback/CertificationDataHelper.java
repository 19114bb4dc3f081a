/*
 * Builds the rows of the certification screen for a CommonRefreshView. loadData ignores the page
 * number and fetches the whole auth record through AppApi.getAuthInfo. processData parses the
 * first info string into AuthInfo, stores it on the activity and turns it into a fixed list of
 * AuthItemBean rows. getAdapter creates the activity's UserAuthAdapter once and reuses it, and the
 * result hooks are empty.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.HttpCallback;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.adapter.UserAuthAdapter;
import com.online.main.bean.AuthInfo;
import com.online.main.bean.AuthItemBean;

import app.api.AppApi;

import java.util.ArrayList;
import java.util.List;

public final class CertificationDataHelper implements CommonRefreshView.DataHelper {
    public final MyCertificationActivity activity;

    public CertificationDataHelper(MyCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public RefreshAdapter getAdapter() {
        MyCertificationActivity activity = this.activity;
        if (activity.authAdapter == null) {
            activity.authAdapter = new UserAuthAdapter(MyCertificationActivity.resolveContext(activity));
        }
        return activity.authAdapter;
    }

    @Override
    public void loadData(int p, HttpCallback callback) {
        // p is not sent, so every page number produces the same request.
        AppApi.getAuthInfo(callback);
    }

    @Override
    public List processData(String[] info) {
        // Only info[0] is read; the parsed record is also kept on the activity.
        AuthInfo authInfo = JSON.parseObject(info[0]).toJavaObject(AuthInfo.class);
        final MyCertificationActivity activity = this.activity;
        activity.authInfo = authInfo;
        // Row order is real name (type 4), sex verification (type 1, female users only), phone
        // (type 2), then email (type 3). Female users therefore get four rows and other users
        // three.
        List<AuthItemBean> list = new ArrayList<>();
        AuthItemBean itemBean = new AuthItemBean();
        itemBean.setType(4);
        // The flags are compared with 1, so 0 or any other value shows the row as not verified.
        itemBean.setAuthed(authInfo.getIsauth() == 1);
        itemBean.setName(WordUtil.getString(AppResources.string.real_name));
        itemBean.setLogoRes(R.drawable.real_name_logo);
        list.add(itemBean);
        if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
            AuthItemBean sexBean = new AuthItemBean();
            sexBean.setType(1);
            // The sex row carries the raw status instead of a yes/no flag, and no name or logo is
            // set for it here.
            sexBean.setSexAuthStatus(authInfo.getSexAuthStatus());
            list.add(sexBean);
        }
        AuthItemBean phoneBean = new AuthItemBean();
        phoneBean.setType(2);
        phoneBean.setAuthed(authInfo.getIsMobileAuth() == 1);
        // A verified phone row shows the user's own mobile number in place of the generic label.
        phoneBean.setName(phoneBean.isAuthed() ? CommonAppConfig.getInstance().getUserBean().getMobile() :
                WordUtil.getString(AppResources.string.phone_certify));
        phoneBean.setLogoRes(AppResources.mipmap.certify_phone);
        list.add(phoneBean);
        AuthItemBean emailBean = new AuthItemBean();
        emailBean.setType(3);
        emailBean.setAuthed(authInfo.getIsEmailAuth() == 1);
        emailBean.setLogoRes(AppResources.mipmap.certify_email);
        // Likewise, a verified email row shows the stored email address instead of the label.
        emailBean.setName(emailBean.isAuthed() ? CommonAppConfig.getInstance().getUserBean().getUserEmail() :
                WordUtil.getString(AppResources.string.email_certify));
        list.add(emailBean);
        return list;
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
