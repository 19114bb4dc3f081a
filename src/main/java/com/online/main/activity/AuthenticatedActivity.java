/*
 * Shows the signed-in user's real-person identity details. main() sets the title and binds the
 * name and ID-number views. Each onResume requests the data through AppApi.getRealAuthInfo with a
 * ResponseHandler.
 */
package com.online.main.activity;

import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.IsAuthBean;
import com.online.main.fragment.ResponseHandler;

import app.api.AppApi;

/**
 * 真人认证回显
 * */
public class AuthenticatedActivity extends AbsActivity {
    public IsAuthBean authInfo;
    public TextView nameText;
    public TextView idNumberText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticated;
    }

    @Override
    protected void main() {
        super.main();
        setTitle(WordUtil.getString(AppResources.string.identity_information));
        nameText = (TextView) findViewById(R.id.tv_name);
        idNumberText = (TextView) findViewById(R.id.tv_id_number);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once, so the details are fetched again after
        // returning from another screen.
        AppApi.getRealAuthInfo(new ResponseHandler(3,this));
    }
}
