/*
 * Shows the intimacy details between the user and one chat partner, identified by the "chatId"
 * intent extra. main() binds the avatar, score, day, level, rank and per-type count views, logs an
 * "intimacy_click" analytics event, and requests the data from AppApi.getInteractionIntimacy. The
 * reply goes to a ResponseHandler built with code 8 and this activity. The view fields are public
 * and the handler receives the activity.
 */
package com.online.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.online.common.activity.AbsActivity;
import com.online.main.R;
import com.online.main.adapter.IntimacyAdapter;
import com.online.main.bean.IntimacyBean;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

/**
 * 亲密度
 *
 */
@Route(path = "/main/IntimacyActivity")
public class IntimacyActivity extends AbsActivity implements View.OnClickListener {

    public TextView titleText;
    public ImageView selfAvatar;
    public ImageView partnerAvatar;
    public TextView scoreText;
    public TextView daysText;
    public TextView nextLevelText;
    public TextView rankText;
    public RecyclerView intimacyList;
    public TextView levelText;
    public TextView textMessageText;
    public TextView interactionText;
    public TextView videoCallText;
    public TextView voiceCallText;
    public IntimacyAdapter intimacyAdapter;

    public IntimacyBean intimacyBean;
    /**
     * Passed unchanged to the intimacy request. It is null if the launching intent has no "chatId"
     * extra.
     */
    public String chatId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_intimacy;
    }

    @Override
    public final boolean isRegisterEventBus() {
        // nothing here subscribes, and EventBus refuses a subscriber without @Subscribe methods
        return false;
    }

    @Override
    public final void main() {
        // Calls the base main() first, then binds this screen's own views.
        super.main();
        selfAvatar = findViewById(R.id.my_avatar);
        partnerAvatar = findViewById(R.id.partner_avatar);
        titleText=findViewById(R.id.title);
        intimacyList = findViewById(R.id.intimacy_list);
        levelText = findViewById(R.id.level_tv);
        scoreText=findViewById(R.id.intimacy_score);
        daysText=findViewById(R.id.intimacy_days);
        nextLevelText=findViewById(R.id.next_level_value);
        rankText =findViewById(R.id.rank_value);
        textMessageText = findViewById(R.id.text_message_count);
        interactionText = findViewById(R.id.interaction_count);
        videoCallText = findViewById(R.id.video_call_count);
        voiceCallText = findViewById(R.id.voice_call_count);

        findViewById(R.id.back_btn).setOnClickListener(this);
        chatId = getIntent().getStringExtra("chatId");

        // The event is logged as soon as the screen's main() runs, before the intimacy data
        // arrives.
        AnalyticsUtils.trackEvent(mContext,"intimacy_click","intimacy_click", "IntimacyActivity",null, null);

        AppApi.getInteractionIntimacy(

                chatId,
                new ResponseHandler(8,this)

        );

    }


    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so every other id is ignored.
        if(v.getId()==R.id.back_btn){
            finish();
        }
    }



}
