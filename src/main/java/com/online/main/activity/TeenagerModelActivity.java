/*
 * Shows whether teenager mode is off or on and leads to the password screen that changes it. The
 * state is CommonAppConfig's teenagerStatus: 0 shows the "closed" texts, and any other value shows
 * the active texts. onResume reads it again each time, so the screen reflects a change made on
 * TeenagerModelCodeActivity. While the mode is on, the back button is hidden, and a status of 1
 * also sends the task to the background on the back key.
 */
package com.online.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.online.common.utils.RouteUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.common.utils.UiHelper;

@Route(path = RouteUtil.PATH_TEENAGER)
public class TeenagerModelActivity extends AbsActivity implements View.OnClickListener {


    public ImageView backButton;
    public TextView statusText;
    public TextView actionText;


    @Override
    public final int getLayoutId() {
        return R.layout.teenager_model_activity;
    }

    @Override
    public final void main() {
        super.main();
        backButton = findViewById(R.id.back_btn);
        statusText = findViewById(R.id.status_tips);
        actionText = findViewById(R.id.action);
        backButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
    }

    @Override
    protected boolean isTeenagerScreen() {
        // Returns true so AbsActivity treats this screen as a teenager-mode screen.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // The normal back handling runs first; then, with status 1 only, moveTaskToBack(true)
        // moves the whole task behind other apps even when this is not its root activity.
        super.onBackPressed();
        if(CommonAppConfig.getInstance().getConfig().getTeenagerStatus() == 1){
            moveTaskToBack(true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        }
        if (id == R.id.action) {
            // The same code screen handles both turning the mode on and turning it off; that
            // screen picks the action from the status.
            UiHelper.startActivity(mContext, TeenagerModelCodeActivity.class);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on every resume, so a status changed on the code screen shows up as soon
        // as the user comes back.
        if (CommonAppConfig.getInstance().getConfig().getTeenagerStatus() == 0) {
            backButton.setVisibility(View.VISIBLE);
            statusText.setText(WordUtil.getString(AppResources.string.teen_mode_is_close));
            actionText.setText(WordUtil.getString(AppResources.string.open_teen_mode));
        } else {
            statusText.setText(WordUtil.getString(AppResources.string.teen_mode));
            actionText.setText(WordUtil.getString(AppResources.string.close_teen_mode));
            backButton.setVisibility(View.GONE);
        }
    }
}
