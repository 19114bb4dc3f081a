/*
 * Collects the teenager-mode password and sends it to the server to turn the mode on or off.
 * onResume uses CommonAppConfig's teenagerStatus to choose the title, the hint and whether the
 * logout button shows. On submit, the same status picks either App.User.SetTeenagerPassword with
 * callback tag 0 or App.User.CloseTeenager with tag 1, and the response goes to
 * TeenagerModeCallback. Logging out resets the local status to 0 and posts a LogoutEvent on the
 * default EventBus.
 */
package com.online.main.activity;

import android.content.Context;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.event.LogoutEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import app.callback.TeenagerModeCallback;

import org.greenrobot.eventbus.EventBus;

public class TeenagerModelCodeActivity extends AbsActivity implements View.OnClickListener {

    public TextView titleText;
    public TextView hintText;
    public MNPasswordEditText passwordInput;
    public TextView submitButton;
    public TextView logoutButton;

    @Override
    public final int getLayoutId() {
        return R.layout.teenager_model_code_activity;
    }

    @Override
    public final void main() {
        super.main();
        ImageView backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        titleText = findViewById(R.id.title);
        hintText = findViewById(R.id.hint);
        passwordInput = findViewById(R.id.native_password);
        submitButton = findViewById(R.id.submit);
        logoutButton = findViewById(R.id.log_out);
        submitButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        }
        if (id == R.id.submit) {
            // Status 0 means the mode is off, so the entered code is sent as the new password; any
            // other status sends it to close the mode. No length or empty check is made, so an
            // empty field is sent as an empty password.
            if (CommonAppConfig.getInstance().getConfig().getTeenagerStatus() == 0) {
                String code = passwordInput.getText().toString();
                // Tag 0 here and 1 below let the shared callback tell setting the password from
                // closing the mode.
                TeenagerModeCallback callback = new TeenagerModeCallback(this, 0);
                String language = BaseHttpUtil.getLanguage();
                HttpClient.getInstance()
                        .post("App.User.SetTeenagerPassword", "App.User.SetTeenagerPassword")
                        .params("uid", CommonAppConfig.getInstance().getUid())
                        .params("token", CommonAppConfig.getInstance().getToken())
                        .params("language", language)
                        .params("password", code)
                        .execute(callback);
            } else {
                String code = passwordInput.getText().toString();
                TeenagerModeCallback callback = new TeenagerModeCallback(this, 1);
                String language = BaseHttpUtil.getLanguage();
                HttpClient.getInstance()
                        .post("App.User.CloseTeenager", "App.User.CloseTeenager")
                        .params("uid", CommonAppConfig.getInstance().getUid())
                        .params("token", CommonAppConfig.getInstance().getToken())
                        .params("language", language)
                        .params("password", code)
                        .execute(callback);
            }
        }
        if (id == R.id.log_out) {
            // The status is reset locally, with no server call, before the logout event is posted.
            CommonAppConfig.getInstance().getConfig().setTeenagerStatus(0);
            // Subscribers of the default EventBus receive a LogoutEvent carrying an empty string.
            EventBus.getDefault().post(new LogoutEvent(""));
        }

    }

    @Override
    protected boolean isTeenagerScreen() {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on each resume: with the mode off the logout button is hidden, and
        // otherwise it is shown.
        if (CommonAppConfig.getInstance().getConfig().getTeenagerStatus() == 0) {
            logoutButton.setVisibility(View.GONE);
            titleText.setText(WordUtil.getString(AppResources.string.open_teen_mode));
            hintText.setText(WordUtil.getString(AppResources.string.set_password));
        } else {
            titleText.setText(WordUtil.getString(AppResources.string.close_teen_mode));
            hintText.setText(WordUtil.getString(AppResources.string.enter_password));

            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposes mContext to code outside the class; getActivityContext2 returns the same value.
     */
    public static Context getActivityContext(TeenagerModelCodeActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext2(TeenagerModelCodeActivity o) {
        return o.mContext;
    }
}
