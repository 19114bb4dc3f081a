package com.online.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.online.common.R;
import com.online.common.custom.JzvdStdTikTok;
import com.online.common.event.ShowTitleEvent;
import com.online.common.utils.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenRotateActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Result keys shared with FullVideoActivity, whose onClick writes the same literals, so a
     * caller reads one result format from both screens.
     */
    public static final String EXTRA_KEY_DELETE_VIDEO = "delete_video";
    public static final String ACTIVITY_NAME = "FullVideo";
    public Handler mHandler;
    public View mTopView;
    public JzvdStdTikTok videoPlayer;

    public static final void forward(Context context, ActivityResultLauncher<Intent> launcher, String url, String videoThumbUrl) {
        if (url.startsWith("content://")) {
            Bundle bundle = new Bundle();
            bundle.putString("video_url", url);
            FullVideoActivity.forward(context, launcher, bundle);
            return;
        }
        Intent intent = new Intent(context, ScreenRotateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("video_url", url);
        intent.putExtra("video_thumb_url", videoThumbUrl);
        launcher.launch(intent);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_rotate;
    }

    @Override
    public void main() {
        super.main();

        videoPlayer = findViewById(R.id.videoplayer);
        mTopView = findViewById(R.id.fl_top);
        mTopView.setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        mHandler = new Handler(Looper.getMainLooper(), new ScreenRotateHideHandler(this));
        String url = getIntentStringExtra("video_url");
        JZDataSource dataSource = new JZDataSource(url, "");
        videoPlayer.setUp(dataSource, Jzvd.SCREEN_NORMAL);
        String videoThumbUrl = getIntentStringExtra("video_thumb_url");
        // The poster is loaded only when a thumbnail URL was given, so an empty or missing extra
        // leaves the player's default poster.
        if (!TextUtils.isEmpty(videoThumbUrl)) {
            Glide.with(this).load(videoThumbUrl).into(videoPlayer.posterImageView);
        }
        // videoPlayer was already used by setUp above, so this check never skips the start.
        if (videoPlayer != null) {
            videoPlayer.startVideoAfterPreloading();
        }
    }

    @Override
    public void onClick(View v) {
        // Jzvd.backPress() runs first, and when it returns true the click is consumed, so neither
        // back nor delete acts on that tap.
        if (Jzvd.backPress()) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.iv_delete) {
            Intent result = new Intent();
            result.putExtra("activity_name", ACTIVITY_NAME);
            result.putExtra(EXTRA_KEY_DELETE_VIDEO, true);
            setResult(RESULT_OK, result);
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // All Jzvd players are released on pause, not just this one.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen, and the call still goes to super, whose return value
        // is passed back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 显示顶部栏，3秒后通知 mHandler
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTitleEvent(ShowTitleEvent event) {
        L.e(mTag, "=============================onShowTitleEvent===================");
        // A second event while the bar is visible queues no further message.
        if (mTopView.getVisibility() == View.GONE) {
            mTopView.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
