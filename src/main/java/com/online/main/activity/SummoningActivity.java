/*
 * Shows a waiting screen while a summons is out and reacts to its outcome. Each onResume sends the
 * summons, using the content and timestamp from the launching intent and a SummoningCallback
 * tagged 0. The close button sends a cancel request tagged 1 for the id held in summonBean. Sticky
 * SummoningSheetEvents delivered on the main thread decide what happens next: status 3 shows the
 * server message and closes the screen, any reply opens the result screen, and otherwise the tip
 * shows how many were sent.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.SummoningSheetBean;
import com.online.common.event.SummoningSheetEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.SummonBean;

import app.api.AppApi;

import app.callback.SummoningCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummoningActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Source of the id used by the cancel request; while it is null the close button does nothing.
     */
    public SummonBean summonBean;

    public long timestamp;
    public String content;
    public TextView tipText;
    public ImageView rotationImage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_summoning;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void main() {
        // Read once here and reused by every onResume, so each resume sends the same content and
        // timestamp pair again.
        timestamp = getIntentLongExtra("timestamp");
        content = getIntentStringExtra("content");
        rotationImage = findViewById(R.id.rotation_image);
        tipText = findViewById(R.id.tip);
        RelativeLayout summoningLayout = findViewById(R.id.summoning_rl);
        ImageView playView = findViewById(R.id.iv_user_play);
        playView.setVisibility(View.VISIBLE);
        findViewById(R.id.close_button).setOnClickListener(this);
        RequestOptions requestOptions = new RequestOptions().fitCenter();
        // Glide loads the rotation image resource with fitCenter scaling, so it fits inside the
        // view without cropping.
        Glide.with(this).load(AppResources.mipmap.summon_rotation).apply(requestOptions).into(rotationImage);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_button) {
            int summonId;
            // With no summons bean there is no id to cancel, so the click returns and the screen
            // stays open.
            if (summonBean == null) {
                return;
            }
            summonId = summonBean.getId();
            // Tag 1 marks this as the cancel response, apart from the send made in onResume with
            // tag 0.
            SummoningCallback summoningCallback = new SummoningCallback(this, 1);
            String language = BaseHttpUtil.getLanguage();
            HttpClient.getInstance()
                    .get("App.Matchs.CancelSummons", "App.Matchs.CancelSummons")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language", language)
                    .params("id", summonId)
                    .execute(summoningCallback);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start, so the summons request
        // repeats after each pause.
        AppApi.summons(content, timestamp, new SummoningCallback(this, 0));
    }

    /**
     * Being sticky, the most recent event is delivered as soon as the activity registers, even if
     * it was posted before the screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSummoningSheetEvent(SummoningSheetEvent summoningSheetEvent) {
        // The event carries its payload as a JSON string, which fastjson parses into a
        // SummoningSheetBean before any field is read.
        SummoningSheetBean summoningSheetBean = JSON.parseObject(summoningSheetEvent.getmBean()).toJavaObject(SummoningSheetBean.class);
        // Only react to summons addressed to the current user
        if (CommonAppConfig.getInstance().getUid().equals(String.valueOf(summoningSheetBean.getToUid()))) {
            // Status 3 ends the wait: the server message is shown as a toast and the screen
            // closes, whatever the reply count is.
            if (summoningSheetBean.getData().getStatus() == 3) {
                ToastUtil.show(summoningSheetBean.getData().getMsg());
                finish();
            } else {
                // At least one reply (e.g. repliedCnt 1) opens SummonResultActivity with the data
                // id; CLEAR_TOP removes activities above an existing instance, and this screen
                // then finishes.
                if (summoningSheetBean.getData().getRepliedCnt() > 0) {
                    Context context = this.mContext;
                    int resultId = summoningSheetBean.getData().getId();
                    Intent intent = new Intent(context, SummonResultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("id", resultId);
                    context.startActivity(intent);
                    finish();
                } else {
                    // With no replies yet, the send count fills the localized template, e.g.
                    // sendCnt 5 puts 5 into the placeholder, and the screen keeps waiting.
                    tipText.setText(String.format(WordUtil.getString(AppResources.string.summon_send_cnt_tip), summoningSheetBean.getData().getSendCnt()));
                }
            }
        }

    }
}
