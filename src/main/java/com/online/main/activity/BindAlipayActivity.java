/*
 * Lets the user view and change their Alipay account. main() prefills the field from the account
 * stored in CommonAppConfig, and submit sends the typed text as "alipay_account" through
 * AppApi.upUserInfo, with the reply handled by a ResponseHandler.
 */
package com.online.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.main.R;
import com.online.main.fragment.ResponseHandler;

import app.api.AppApi;

/**
 * 绑定支付宝
 * */
public class BindAlipayActivity extends AbsActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView submitText;
    public EditText alipayAccountInput;
    public static final int defaultIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void main() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        submitText = (TextView) findViewById(R.id.tv_submit);
        alipayAccountInput = (EditText) findViewById(R.id.et_alipay);
        backButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        // Shows the account already stored in config, so opening and submitting without edits
        // resends the same value.
        alipayAccountInput.setText(CommonAppConfig.getInstance().getaLiPlayAccount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }

        if (v.getId() == R.id.tv_submit) {
            HttpParams params = new HttpParams();
            String aliPlayAccount = alipayAccountInput.getText().toString();
            // The text goes as typed, without trimming; the empty boolean varargs leaves OkGo's
            // replace option at its default.
            params.put("alipay_account", aliPlayAccount, new boolean[0]);
            AppApi.upUserInfo(params, new ResponseHandler(4,this));
        }

    }
}
