/*
 * Displays an incoming summons and lets the receiver accept it, miss it, report the sender or
 * reply by voice. The summons arrives as a JSON string in the "summoning_sheet_bean" intent extra
 * and is parsed in main into sheetBean, whose data fills the avatar, nickname, age and content
 * views. CommonAppConfig's start flag is set to true while the screen is up, and both missing the
 * summons and destroying the screen set it back to false. Accepting swaps the accept/miss row for
 * the reply button, which opens a voice publishing dialog.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.SummoningSheetBean;
import com.online.common.glide.ImgLoader;
import com.online.main.R;
import com.online.main.custom.PublishVoiceView;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import app.callback.BackPressCallback;

import ui.dialog.PublishVoiceDialog;

@Route(path = "/main/SummoningSheetActivity")
public class SummoningSheetActivity extends AbsActivity implements View.OnClickListener {


    public ImageView avatarView;
    public TextView nicknameText;
    public TextView ageText;
    public TextView contentText;
    public TextView replayButton;
    public TextView reportButton;
    public TextView acceptButton;
    public TextView missButton;
    public LinearLayout actionLayout;
    /**
     * Parsed once in main; the report action later reads the sender's fromUid from it.
     */
    public SummoningSheetBean sheetBean;
    /**
     * Holds only the most recently opened dialog, so onDestroy can dismiss it if it is still
     * showing.
     */
    public PublishVoiceDialog voiceDialog;
    /**
     * Chooses which controls main shows; only the accept click sets it to true.
     */
    public boolean accepted = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_summoning_sheet;

    }

    @Override
    public final boolean isRegisterEventBus() {
        // It has no @Subscribe method: EventBus refuses to register such a class.
        return false;
    }

    @Override
    public final void main() {
        super.main();
        if (getIntent() != null) {
            // The getData() calls in main follow right after, so the sheet extra has to be present
            // and parse to a bean with data.
            sheetBean = JSON.parseObject(getIntent().getStringExtra("summoning_sheet_bean")).toJavaObject(SummoningSheetBean.class);
        }
        // Raised before the views are set up and cleared again by the miss action and onDestroy,
        // so it stays true only while this sheet is open.
        CommonAppConfig.getInstance().setStart(true);
        replayButton = findViewById(R.id.replay);
        avatarView = findViewById(R.id.avatar);
        ageText = findViewById(R.id.age_text);
        contentText = findViewById(R.id.summon_content);
        nicknameText = findViewById(R.id.nickname);
        actionLayout = findViewById(R.id.action_layout);
        reportButton = findViewById(R.id.report);
        missButton = findViewById(R.id.miss);
        acceptButton = findViewById(R.id.accept);

        replayButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        missButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);

        ImgLoader.displayAvatar(mContext, sheetBean.getData().getAvatarThumb(), avatarView);
        nicknameText.setText(sheetBean.getData().getUserNickname());
        ageText.setText(String.valueOf(sheetBean.getData().getAge()));
        contentText.setText(sheetBean.getData().getContent());
        // On a fresh screen accepted is still false, so the accept/miss row shows and the reply
        // button stays hidden.
        if(!accepted){
            actionLayout.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.GONE);
            replayButton.setVisibility(View.VISIBLE);
        }
        C2CChatPresenter chatPresenter = new C2CChatPresenter();
        // The callback is registered as enabled and tied to this activity's lifecycle, so the
        // dispatcher removes it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.replay) {
            // Each branch logs its analytics event before it acts.
            AnalyticsUtils.trackEvent(mContext,"replay_voice", "replay_voice", "replayVoice", null, null);

            // Every tap builds a new view and dialog; the voiceDialog field keeps only this latest
            // one.
            PublishVoiceView publishVoiceView = new PublishVoiceView(mContext, 1);
            voiceDialog = new PublishVoiceDialog(this, publishVoiceView);
            voiceDialog.show();
        }
        if (id == R.id.report) {
            AnalyticsUtils.trackEvent(mContext,"Common_report", "Common_report", "CommonReport", null, null);

            Context context = mContext;
            // The report targets the summoner.
            String toUid = String.valueOf(sheetBean.getData().getFromUid());
            Intent intent = new Intent(context, SetReportActivity.class);
            // The uid is passed as a string under "touid" for the report screen.
            intent.putExtra("touid", toUid);
            context.startActivity(intent);
        }
        if (id == R.id.miss) {
            AnalyticsUtils.trackEvent(mContext,"Common_miss", "Common_miss", "CommonMiss", null, null);

            // The flag is cleared here before finishing; onDestroy clears it again, which makes no
            // difference.
            CommonAppConfig.getInstance().setStart(false);
            finish();
        }
        if (id == R.id.accept) {
            AnalyticsUtils.trackEvent(mContext,"Common_accept", "Common_accept", "CommonAccept", null, null);

            // Accepting changes only local state and visibility; no request is sent from this
            // branch.
            accepted = true;
            actionLayout.setVisibility(View.GONE);
            replayButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still on screen is dismissed so its window does not outlive the destroyed
        // activity.
        if(voiceDialog!= null && voiceDialog.isShowing()){
            voiceDialog.dismiss();
        }
        // Cleared on every destroy path, including back navigation, so the flag does not stay true
        // after the sheet closes.
        CommonAppConfig.getInstance().setStart(false);
    }
}
