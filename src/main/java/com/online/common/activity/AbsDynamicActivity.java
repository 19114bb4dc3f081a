package com.online.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.bean.DynamicBean;
import com.online.common.custom.VideoPlayView;
import com.online.common.dialog.DynamicLookImgDialogFragment;
import com.online.common.http.DynamicHttpUtil;
import com.online.common.interfaces.CommonCallback;
import com.online.common.interfaces.VoicePlayCallBack;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DownloadUtil;
import com.online.common.utils.MD5Util;
import com.online.common.utils.VoiceMediaPlayerUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of the screens that show feed entries: like, tip, delete/report menu, image viewer and one
 * voice clip playing at a time with a countdown label.
 */
public abstract class AbsDynamicActivity extends AbsActivity {

    public VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;
    public VoicePlayCallBack mVoicePlayCallBack;
    public Handler mVoiceHandler;
    public TextView mTvVoiceTime;
    public int mSumVoiceTime;
    public int mPlayVoiceTime;
    public VideoPlayView mPlayView;
    public ViewGroup mCurContainer;
    public ViewGroup mOriginContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mVoiceHandler = new VoiceTimerHandler(this);
        super.onCreate(savedInstanceState);
    }

    public void setVoicePlayCallBack(VoicePlayCallBack callBack) {
        mVoicePlayCallBack = callBack;
    }

    /**
     * The label that counts down while the clip plays, and the clip length in seconds.
     */
    public void setVoiceInfo(String length, TextView textView) {
        int sum = 0;
        try {
            sum = (int) Float.parseFloat(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSumVoiceTime = sum;
        mPlayVoiceTime = sum;
        mTvVoiceTime = textView;
    }

    /**
     * Downloads the clip into the music folder (once, named by the URL's MD5) and plays it.
     */
    public void playVoice(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dir = new File(CommonAppConfig.MUSIC_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = MD5Util.getMD5(url);
        File file = new File(dir, fileName);
        if (file.exists() && file.length() > 0) {
            playVoiceFile(file);
        } else {
            DownloadUtil.download("downloadVoice", dir, fileName, url, new VoiceDownloadCallback(this));
        }
    }

    public void playVoiceFile(File file) {
        if (mVoiceMediaPlayerUtil == null) {
            mVoiceMediaPlayerUtil = new VoiceMediaPlayerUtil(mContext);
            mVoiceMediaPlayerUtil.setActionListener(new VoicePlayEndListener(this));
        }
        mVoiceMediaPlayerUtil.startPlay(file.getAbsolutePath());
        mPlayVoiceTime = mSumVoiceTime;
        if (mTvVoiceTime != null) {
            mTvVoiceTime.setText(mPlayVoiceTime + "”");
        }
        mVoiceHandler.removeMessages(0);
        mVoiceHandler.sendEmptyMessageDelayed(0, 1000);
        if (mPlayView != null) {
            mPlayView.setMute(true);
        }
        if (mVoicePlayCallBack != null) {
            mVoicePlayCallBack.onPlayStart();
        }
    }

    public void pauseVoice() {
        if (mVoiceMediaPlayerUtil != null && mVoiceMediaPlayerUtil.isStarted()) {
            mVoiceMediaPlayerUtil.pausePlay();
            mVoiceHandler.removeMessages(0);
            if (mVoicePlayCallBack != null) {
                mVoicePlayCallBack.onPlayPause();
            }
        }
    }

    /**
     * Resumes a paused clip, or plays url from the start when nothing is paused.
     */
    public void resumeVoice(String url) {
        if (mVoiceMediaPlayerUtil != null && mVoiceMediaPlayerUtil.isPaused()) {
            mVoiceMediaPlayerUtil.resumePlay();
            mVoiceHandler.sendEmptyMessageDelayed(0, 1000);
            if (mVoicePlayCallBack != null) {
                mVoicePlayCallBack.onPlayResume();
            }
        } else {
            playVoice(url);
        }
    }

    public void stopVoice() {
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.stopPlay();
        }
        mVoiceHandler.removeMessages(0);
        mPlayVoiceTime = mSumVoiceTime;
        if (mTvVoiceTime != null) {
            mTvVoiceTime.setText(mPlayVoiceTime + "”");
        }
        if (mPlayView != null) {
            mPlayView.setMute(false);
        }
        if (mVoicePlayCallBack != null) {
            mVoicePlayCallBack.onPlayEnd();
        }
    }

    public void addLike(DynamicBean bean) {
        DynamicHttpUtil.addLike(bean.getId(), new DynamicLikeCallback(bean));
    }

    public void addTip(DynamicBean bean, int type) {
        DynamicHttpUtil.addTip(bean.getId(), type, new DynamicTipCallback(this, bean, type));
    }

    public void delDynamic(DynamicBean bean) {
        DynamicHttpUtil.delDynamic(bean.getId(), new DynamicDeleteCallback(bean));
    }

    /**
     * The "more" menu of an entry: delete for one's own entries, report for the others.
     */
    public void setting(DynamicBean bean) {
        Integer[] items;
        if (CommonAppConfig.getInstance().getUid().equals(bean.getUid())) {
            items = new Integer[]{AppResources.string.del_dynamic_tip};
        } else {
            items = new Integer[]{AppResources.string.report};
        }
        DialogUtil.showStringArrayDialog(mContext, items, new DynamicMenuCallback(this, bean));
    }

    public void lookImgs(ArrayList<String> imagesList, int pos) {
        lookImgs(imagesList, pos, null);
    }

    public void lookImgs(ArrayList<String> imagesList, int pos, CommonCallback<Integer> commonCallback) {
        DynamicLookImgDialogFragment fragment = new DynamicLookImgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", imagesList);
        bundle.putInt("img_pos", pos);
        bundle.putString("dynamicUid", "");
        fragment.setArguments(bundle);
        fragment.setCommonCallback(commonCallback);
        fragment.show(getSupportFragmentManager(), "LookDynamicImgsDialogFragment");
    }

    @Override
    protected void onDestroy() {
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.destroy();
        }
        mVoiceHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
