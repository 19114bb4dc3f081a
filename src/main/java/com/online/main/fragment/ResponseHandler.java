/*
 * Handles HTTP responses for many screens through one callback class, where the integer `kind` set
 * at construction picks which branch of `onSuccess` runs and what type `target` must be. Most
 * branches check the result with `BaseHttpUtil.isSuccess` (some with `CommonHttpUtil`) and show
 * `msg` as a toast on failure. On success they parse `info[0]`, or the whole `info` array, with
 * fastjson into a bean. The bean is then stored on the target screen, which is refreshed,
 * finished, or used to start another activity. Because `target` is cast without a check, a `kind`
 * paired with the wrong object fails only when the response arrives.
 */
package com.online.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.bean.DynamicBean;
import com.online.common.event.LogoutEvent;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.AddBackCardActivity;
import com.online.main.activity.AllUserHomeActivity;
import com.online.main.activity.AuthenticatedActivity;
import com.online.main.activity.BindAlipayActivity;
import com.online.main.activity.FaceRecognitionActivity;
import com.online.main.activity.FeedbackActivity;
import com.online.main.activity.IntimacyActivity;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.activity.MyCoinActivity;
import com.online.main.activity.MyIncomeActivity;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.activity.RechargeActActivity;
import com.online.main.activity.RemakeActivity;
import com.online.main.activity.SelfIntroductionActivity;
import com.online.main.activity.SetReportActivity;
import com.online.main.activity.UploadIDCardActivity;
import com.online.main.activity.UserHomeActivity;
import com.online.main.activity.UserSummonActivity;
import com.online.main.activity.VerificationCodeActivity;
import com.online.main.activity.WithdrawActivity;
import com.online.main.adapter.IntimacyAdapter;
import com.online.main.bean.BackWallBean;
import com.online.main.bean.BannerBean;
import com.online.main.bean.DailyPopUpBean;
import com.online.main.bean.IntimacyBean;
import com.online.main.bean.IsAuthBean;
import com.online.main.bean.MyBalance;
import com.online.main.bean.RechargeActivityBean;
import com.online.main.bean.ReportBean;
import com.online.main.bean.UserBean;
import com.online.xtbapp.activity.LauncherActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageAfterCallback;

import app.callback.PickerValueCallback;
import app.callback.FaceSignCallback;
import app.callback.CancelAccountDialogCallback;
import app.callback.HolderWrapper;
import app.callback.ClearDynamicMsgDialogCallback;

import app.ui.click.SwitchClickListener;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.agent.DailyPopupView;
import app.agent.CommentDataHelper;
import app.agent.DynamicCommentHolder;
import app.agent.FemaleInfoPanel;

import org.greenrobot.eventbus.EventBus;

public final class ResponseHandler extends HttpCallback {

    /**
     * The object that receives the response. Its required class depends on `kind`, and kinds 6, 22
     * and 23 reach the real activity through a wrapper object's fields.
     */
    public final Object target;


    /**
     * Values 0 to 26 have their own branches. Any other value falls to the default branch, which
     * handles the launcher's user-info response.
     */
    public final int kind;

    /**
     * Nothing here checks that `target` matches `kind`. A mismatch shows up later as a
     * `ClassCastException` inside `onSuccess`.
     */
    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * `info` holds JSON strings. Single-object responses read only `info[0]`, while list responses
     * (16, 24, 26) rebuild the whole array into JSON text.
     */
    @Override
    public void onSuccess(int code, String msg, String[] info) {
        String[] mIndexChars;
        // Used only by kind 8, as the search index into the intimacy level rules.
        int initialValue = 0;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                UserBean u = JSON.toJavaObject(JSON.parseObject(info[0]), UserBean.class);
                Log.i(((MeFragment) obj).mTag, JSON.toJSONString(u));
                MeFragment.showUserData((MeFragment) obj, u);
                return;
            // Pulls each entry's name out with a regular expression instead of parsing the JSON,
            // and does not look at `code`. For example, `{"id":3,"name":"ABC"}` yields `ABC`. An
            // entry with no `"name"` field leaves `null` at that position.
            case 1: {
                mIndexChars = new String[info.length];
                for (int i = 0; i < info.length; i++) {
                    Pattern regex = Pattern.compile("\"name\":\"(.*?)\"");
                    Matcher matcher = regex.matcher(info[i]);
                    if (matcher.find()) {
                        mIndexChars[i] = matcher.group(1);
                    }
                }
                AddBackCardActivity activity = (AddBackCardActivity) this.target;
                // The bank name already in the field is passed as the preselected wheel value. The
                // chosen value comes back through `PickerValueCallback` with selector 3, which
                // holds this handler.
                DialogUtil.showWheelDialogWithSelected(activity, mIndexChars, activity.bankText.getText().toString(), new PickerValueCallback(3, this));
                return;
            }
            case 2: {
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                UserBean userBean = JSON.parseObject(info[0]).toJavaObject(UserBean.class);
                AllUserHomeActivity activity = (AllUserHomeActivity) this.target;
                activity.user = userBean;
                AllUserHomeActivity.refreshUserInfo(activity);
                return;
            }
            case 3: {
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                IsAuthBean isAuthBean = JSON.parseObject(info[0]).toJavaObject(IsAuthBean.class);
                AuthenticatedActivity activity = (AuthenticatedActivity) this.target;
                activity.authInfo = isAuthBean;
                activity.nameText.setText(activity.authInfo.getName());
                activity.idNumberText.setText(activity.authInfo.getIdCard());
                return;
            }
            case 4:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                } else {
                    // The typed account is saved locally only after the server accepts it, then
                    // the bind screen closes.
                    CommonAppConfig.getInstance().setaLiPlayAccount(((BindAlipayActivity) this.target).alipayAccountInput.getText().toString());
                    ((BindAlipayActivity) this.target).finish();
                    return;
                }
            case 5:
                // Only `code` is checked here, and `msg` is shown on both success and failure.
                // Success additionally reloads the dynamic-message data.
                if (BaseHttpUtil.isSuccess(code)) {
                    ((ClearDynamicMsgDialogCallback) obj).activity.dataHolder.initData();
                }
                ToastUtil.show(msg);
                return;
            case 6: {
                Context contextForDialog;
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // The face-verification SDK instance is released before navigating away from the
                // recognition flow.
                WbCloudFaceVerifySdk.getInstance().release();
                // The activity is reached by going through the `target` field of two nested `b_2`
                // objects to a `FaceSignCallback`.
                FaceRecognitionActivity activity = ((FaceSignCallback) ((com.bumptech.glide.request.transition.b_2) ((com.bumptech.glide.request.transition.b_2) obj).target).target).activity;
                int initialValue1 = activity.source;
                // Source 1 opens the withdraw screen with `FLAG_ACTIVITY_CLEAR_TOP`, and source 2
                // opens certification. Both pass the raw `info[0]` string as the `info` extra. Any
                // other source does nothing.
                if (initialValue1 == 1) {
                    contextForDialog = FaceRecognitionActivity.contextForPermission(activity);
                    String str = info[0];
                    Intent intent = new Intent(contextForDialog, WithdrawActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("info", str);
                    contextForDialog.startActivity(intent);
                    return;
                } else if (initialValue1 == 2) {
                    contextForDialog = FaceRecognitionActivity.contextForDialog(activity);
                    String str = info[0];
                    int defaultCertification = MyCertificationActivity.DEFAULT_CERTIFICATION;
                    Intent intent = new Intent(contextForDialog, MyCertificationActivity.class);
                    intent.putExtra("info", str);
                    contextForDialog.startActivity(intent);
                    return;
                } else {
                    return;
                }
            }
            case 7:
                // The same `msg` is toasted whether the call succeeded or not. Only success closes
                // the feedback screen.
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                    return;
                }
                ToastUtil.show(msg);
                ((FeedbackActivity) this.target).finish();
                return;
            case 8: {
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                IntimacyBean intimacyBean = JSON.parseObject(info[0]).toJavaObject(IntimacyBean.class);
                IntimacyActivity activity = (IntimacyActivity) this.target;
                activity.intimacyBean = intimacyBean;
                // The first user is shown as self and the second as partner. A response with fewer
                // than two users throws `IndexOutOfBoundsException`.
                ImgLoader.displayAvatar(activity, activity.intimacyBean.getUsers().get(0).getAvatar(), activity.selfAvatar);
                ImgLoader.displayAvatar(activity, activity.intimacyBean.getUsers().get(1).getAvatar(), activity.partnerAvatar);
                IntimacyBean response = activity.intimacyBean;
                activity.scoreText.setText(String.format(WordUtil.getString(AppResources.string.intimate_intimacy_num), activity.intimacyBean.getScore()));
                // A new adapter is built on every response and replaces the old one, so the list
                // always reflects the latest bean.
                IntimacyAdapter adapter = activity.intimacyAdapter = new IntimacyAdapter();
                adapter.context = activity;
                adapter.intimacyBean = response;
                // Orientation 0 is `RecyclerView.HORIZONTAL`, so the level rules scroll sideways.
                activity.intimacyList.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                activity.intimacyList.setAdapter(activity.intimacyAdapter);
                RecyclerView recyclerView = activity.intimacyList;
                int level = activity.intimacyBean.getLevel();
                List<IntimacyBean.LevelRule> levelRules = activity.intimacyBean.getLevelRules();
                // position of the current level in the rule list, 0 when absent
                while (true) {

                    // A linear search for the first rule whose level equals the user's level. With
                    // rule levels 1, 2, 3 and level 2 the index stops at 1. With level 5 nothing
                    // matches, and the index ends at the list size, 3.
                    if (initialValue >= levelRules.size()) {
                        break;
                    }
                    if (levelRules.get(initialValue).getLevel() == level) {
                        break;
                    }
                    initialValue++;
                }
                recyclerView.scrollToPosition(initialValue);
                // The date string is appended directly after the formatted day count, with nothing
                // between them.
                activity.daysText.setText(String.format(WordUtil.getString(AppResources.string.days_of_acquaintance), Integer.valueOf(activity.intimacyBean.getMutualChatDays()))+ activity.intimacyBean.getMutualChatDate());
                activity.textMessageText.setText(
                        String.format(WordUtil.getString(AppResources.string.text_message), activity.intimacyBean.getTextMsgCnt())
                );
                activity.interactionText.setText(
                        String.format(WordUtil.getString(AppResources.string.number_of_interactions), activity.intimacyBean.getInteractionCnt())
                );
                activity.videoCallText.setText(
                        String.format(WordUtil.getString(AppResources.string.video_call), activity.intimacyBean.getVideoMinutes())
                );
                activity.voiceCallText.setText(
                        String.format(WordUtil.getString(AppResources.string.voice_call), activity.intimacyBean.getAudioMinutes())
                );
                return;
            }
            case 9:
                // The certification view is re-initialised whether or not the call succeeded. A
                // failure also shows `msg`.
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                }
                ((MyCertificationActivity) this.target).refreshView.initData();
                return;
            case 10: {
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                MyBalance balance = JSON.toJavaObject(JSON.parseObject(info[0]), MyBalance.class);
                MyCoinActivity activity = (MyCoinActivity) this.target;
                activity.balance = balance;
                // Concatenating with an empty string turns the coin value into text for the label.
                activity.amountText.setText("" + activity.balance.getCoin());
                if (activity.balance.getBalanceRechargeActivityBean() != null) {
                    activity.subtitleText.setText(activity.balance.getBalanceRechargeActivityBean().getName());
                }
                activity.recordText.setText(activity.balance.getWithdrawalBalance());
                activity.firstTipText.setText(activity.balance.getNonWithdrawBalance());
                if (activity.balance.getBalanceRechargeActivityBean() != null) {
                    // The package total is daily rebate × days + the immediate amount. For
                    // example, a rebate of 10 for 30 days plus 100 now shows 400. The third tip
                    // shows the 100 and the 300 separately. Both tips are skipped when the
                    // activity bean is null.
                    activity.secondTipText.setText(String.format(
                            WordUtil.getString(AppResources.string.recharge_icon_refueling_package_num),
                            activity.balance.getBalanceRechargeActivityBean().getCurrentPrice(),
                            String.valueOf( activity.balance.getBalanceRechargeActivityBean().getDailyRebate()* activity.balance.getBalanceRechargeActivityBean().getDurationDay()+ activity.balance.getBalanceRechargeActivityBean().getGetNow())
                    ));
                    activity.thirdTipText.setText(String.format(
                            WordUtil.getString(AppResources.string.recharge_icon_refueling_package_num_all),
                            activity.balance.getBalanceRechargeActivityBean().getGetNow(),
                            String.valueOf( activity.balance.getBalanceRechargeActivityBean().getDailyRebate()* activity.balance.getBalanceRechargeActivityBean().getDurationDay())
                    ));
                }
                return;
            }
            case 11:
                // A failed balance request is silent, and the label keeps its previous text.
                if (BaseHttpUtil.isSuccess(code, info)) {
                    JSONObject result = JSON.parseObject(info[0]);
                    ((MyIncomeActivity) this.target).balanceValue.setText(result.getString("votes"));
                }
                return;
            case 12:
                // Unlike most branches, this one checks success with `CommonHttpUtil`.
                if (!CommonHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    BackWallBean backWallBean =
                            JSON.parseObject(info[0]).toJavaObject(BackWallBean.class);
                    ((PhotoAlbumActivity) this.target).backWall = backWallBean;
                    ((PhotoAlbumActivity) this.target).photoAdapter.setItems(((PhotoAlbumActivity) this.target).backWall.getData());
                }
                return;
            case 13:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                } else {
                    RechargeActivityBean rechargeActivity = JSON.toJavaObject(JSON.parseObject(info[0]), RechargeActivityBean.class);
                    RechargeActActivity rechargeActActivity = (RechargeActActivity) this.target;
                    rechargeActActivity.rechargeActivity = rechargeActivity;
                    RechargeActActivity.fillActivityInfo(rechargeActActivity);
                    return;
                }
            case 14:
                // The event is posted as sticky, so a subscriber that registers after this screen
                // finishes still receives it. The third argument is always the original chat name.
                if (!BaseHttpUtil.isSuccess(code)) {
                    ToastUtil.show(msg);
                    return;
                } else {
                    // an empty remark falls back to the nickname
                    if (((RemakeActivity) this.target).remarkEdit.getText().toString().isEmpty()) {
                        EventBus.getDefault().postSticky(new RemakeEvent(((RemakeActivity) this.target).chatName, ((RemakeActivity) this.target).toUserId, ((RemakeActivity) this.target).chatName));
                        ((RemakeActivity) this.target).finish();
                    } else {
                        EventBus.getDefault().postSticky(new RemakeEvent(((RemakeActivity) this.target).remarkEdit.getText().toString(), ((RemakeActivity) this.target).toUserId, ((RemakeActivity) this.target).chatName));
                        ((RemakeActivity) this.target).finish();
                    }
                    return;
                }
            case 15: {
                // The introduction text comes from the input field, not from the response. The raw
                // `info[0]` goes back under `ProfileAward`. A result code of -1 is
                // `Activity.RESULT_OK`.
                if (BaseHttpUtil.isSuccess(code)) {
                    JSONObject res = JSON.parseObject(info[0]);
                    String videoUrl = res.getString("introduction_video");
                    String videoCoverUrl = res.getString("introduction_video_thumb");
                    String zeroValue = info[0];
                    int i = SelfIntroductionActivity.zeroValue;
                    SelfIntroductionActivity activity = (SelfIntroductionActivity) this.target;
                    activity.getClass();
                    Intent intent = new Intent();
                    intent.putExtra("introduction", activity.introInput.getText().toString());
                    intent.putExtra("introduction_video", videoUrl);
                    intent.putExtra("introduction_video_thumb", videoCoverUrl);
                    intent.putExtra("ProfileAward", zeroValue);
                    intent.putExtra("activity_name", "SelfIntroduction");
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                } else {
                    ToastUtil.show(msg);
                    return;
                }
            }
            case 16:
                // No success check runs here. `Arrays.toString` joins the JSON strings as `[a,
                // b]`, which parses as a JSON array. For example, `{"id":1}` and `{"id":2}` become
                // `[{"id":1}, {"id":2}]`.
                SetReportActivity setReportActivity = (SetReportActivity) this.target;
                // The list is cleared first, so a repeated response does not duplicate the items.
                setReportActivity.reportItems.clear();
                List parseArray = JSON.parseArray(Arrays.toString(info), ReportBean.class);
                setReportActivity.reportItems.addAll(parseArray);
                // One extra `ReportBean(-1)` is always appended after the server items.
                setReportActivity.reportItems.add(new ReportBean(-1));
                setReportActivity.reportAdapter.notifyDataSetChanged();
                return;
            case 17:
                if (BaseHttpUtil.isSuccess(code)) {
                    ((CancelAccountDialogCallback) this.target).activity.getClass();
                    // A successful cancellation posts a `LogoutEvent`, leaving subscribers to
                    // carry out the logout.
                    EventBus.getDefault().post(new LogoutEvent(""));
                    return;
                }
                ToastUtil.show(msg);
                return;
            case 18:
                if (BaseHttpUtil.isSuccess(code)) {
                    ((SendMessageAfterCallback) this.target).onSuccess();
                } else {
                    ToastUtil.show(msg);
                }
                return;
            case 19: {
                if (BaseHttpUtil.isSuccess(code)) {
                    // The OCR SDK is released before the face-recognition step opens, and the
                    // upload screen's `source` is passed along as an extra.
                    WbCloudOcrSDK.getInstance().release();
                    UploadIDCardActivity activity = (UploadIDCardActivity) this.target;
                    Context context = UploadIDCardActivity.getActivityContext(activity);
                    int i2 = activity.source;
                    int i3 = FaceRecognitionActivity.initialValue;
                    Intent intent = new Intent(context, FaceRecognitionActivity.class);
                    intent.putExtra("source", i2);
                    context.startActivity(intent);
                    return;
                }
                ToastUtil.show(msg);
                return;
            }
            case 20: {
                if (BaseHttpUtil.isSuccess(code)) {
                    UserHomeActivity userHomeActivity = (UserHomeActivity) this.target;
                    // The flag is set before the label is chosen, so the label follows whatever
                    // `isSayHello()` reports after the update.
                    userHomeActivity.userBean.setIsSayHello(1);
                    TextView greetView = userHomeActivity.chatButtonText;
                    int i;
                    if (userHomeActivity.userBean.isSayHello()) {
                        i = AppResources.string.go_chat;
                    } else {
                        i = AppResources.string.to_know;
                    }

                    greetView.setText(WordUtil.getString(i));
                    return;
                }
                ToastUtil.show(msg);
                return;
            }
            case 21:
                // A failed balance request is silent.
                if (BaseHttpUtil.isSuccess(code, info)) {
                    ((UserSummonActivity) this.target).balanceText.setText(JSON.parseObject(info[0]).getString("coin"));
                    return;
                }
                return;
            case 22:
                // Kinds 22 and 23 both hand the raw `code`, `msg` and `info` to the same login
                // handler. They differ only in how the verification activity is reached from
                // `target`.
                VerificationCodeActivity.handleLoginResponse((VerificationCodeActivity) ((HolderWrapper) obj).activity, code, msg, info);
                return;
            case 23:
                VerificationCodeActivity.handleLoginResponse((VerificationCodeActivity) ((SwitchClickListener) obj).target, code, msg, info);
                return;
            case 24:
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // The whole array becomes the popup list, and showing starts from index 0.
                List listResult = JSON.parseArray(Arrays.toString(info), DailyPopUpBean.class);
                DailyPopupView dailyPopupView = (DailyPopupView) this.target;
                DailyPopupView.requestPopup(dailyPopupView, listResult, 0);
                return;
            case 25:
                if (BaseHttpUtil.isSuccess(code, info)) {
                    ((CommentDataHelper) this.target).holder.dynamicBean = JSON.toJavaObject(JSON.parseObject(info[0]), DynamicBean.class);
                    CommentDataHelper dynamicCommentHolder = ((CommentDataHelper) this.target);
                    DynamicCommentHolder dynamicCommentHolder2 = dynamicCommentHolder.holder;
                    dynamicCommentHolder2.adapter.dynamicBean = dynamicCommentHolder2.dynamicBean;
                    dynamicCommentHolder.holder.adapter.notifyItemChanged(0);
                    return;
                }
                return;
            case 26:
                if (BaseHttpUtil.isSuccess(code, info)) {
                    // Banners are shown only on success. A failed request leaves the previous list
                    // in place.
                    List<BannerBean> bannerList = JSON.parseArray(Arrays.toString(info), BannerBean.class);
                    FemaleInfoPanel femaleInfoPanel = (FemaleInfoPanel) this.target;
                    femaleInfoPanel.bannerList = bannerList;
                    FemaleInfoPanel.showBanner(femaleInfoPanel);
                    return;
                }
                return;
            default: {
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                    return;
                }
                // The raw user JSON is cached under `userInfo` before parsing. It is then parsed
                // into the common `UserBean` (not the main-module one used by kinds 0 and 2), set
                // as the app-wide user, and the launcher continues according to `isFinishReg`.
                SpUtil.getInstance().setStringValue("userInfo", info[0]);
                com.online.common.bean.UserBean userBean = JSON.toJavaObject(JSON.parseObject(info[0]), com.online.common.bean.UserBean.class);
                CommonAppConfig.getInstance().setUserBean(userBean);
                LauncherActivity activity3 = (LauncherActivity) this.target;
                boolean finishReg = userBean.isFinishReg();
                int launcherFlag = LauncherActivity.launcherFlag;
                activity3.handleRegistration(finishReg);
                return;
            }
        }
    }
}
