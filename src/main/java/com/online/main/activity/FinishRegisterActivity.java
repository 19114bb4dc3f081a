/*
 * Collects a new user's profile (avatar, nickname, sex, birthday, optional invite code) and sends
 * it to the "App.User.SetUserRegInfo" endpoint. main() binds the views, builds a bottom-anchored
 * date picker and creates the image processor, both of which report to a
 * FinishRegisterImageCallback. Clicks are dispatched in onClick: choosing an avatar opens a
 * camera/album dialog, and an UploadInfoEvent on the EventBus starts uploading uploadBean. The
 * random-nickname request and the final submit share FinishRegisterCallback, told apart by the
 * mode 0 or 1. Submitting requires remoteFileName and the nickname to be non-empty. The public
 * fields and static accessors let those helper objects read and change the activity's state.
 */
package com.online.main.activity;

import android.content.Context;

import com.bigkoo.pickerview.view.TimePickerView;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.FinishRegisterCallback;
import app.callback.FinishRegisterImageCallback;
import app.callback.FinishRegisterItemClickListener;
import app.player.CallbackWrapper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DateFormatUtil;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ProcessImageUtil;
import com.online.common.utils.StringUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class FinishRegisterActivity extends AbsActivity implements View.OnClickListener {
    public static final int PAGE_TYPE = 0;
    public static final int defaultIndex = 0;


    public ImageView avatarView;
    public EditText nicknameInput;
    public EditText inviteCodeInput;
    public TextView birthdayText;
    public View maleOption;
    public View femaleOption;
    public ImageView maleCheck;
    public ImageView femaleCheck;
    public ImageView maleIcon;
    public ImageView femaleIcon;
    public TextView maleLabel;
    public TextView femaleLabel;

    /**
     * Current sex choice: 1 is male and 2 is female. onClick checks it to skip a reselect of the
     * same option, and the submit sends it as "sex".
     */
    public int sex = 1;
    /**
     * Server-side name of the uploaded avatar. The submit stops at the avatar toast while this is
     * null or empty, so it must be set before a profile can be sent.
     */
    public String remoteFileName = "";



    /**
     * Built lazily on the first avatar click and reused afterwards, so the dialog is created once
     * per activity.
     */
    public Dialog avatarDialog;

    public TimePickerView datePicker;
    /**
     * Starts as DateFormatUtil.getSecondsYMD of the birthday text shown at launch and is sent
     * unchanged as "birthday".
     */
    public long birthdayMillis;

    public ProcessImageUtil imageProcessor;
    /**
     * The one UploadBean handed to FileUploadManager on every UploadInfoEvent. It is created in
     * main(), so an event arriving before main() has run would upload a null entry.
     */
    public UploadBean uploadBean;

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_finish_register;
    }

    @Override
    public final void main() {
        femaleOption = findViewById(R.id.female_option_rr);
        femaleOption.setOnClickListener(this);
        maleOption = findViewById(R.id.male_option_rr);
        maleOption.setOnClickListener(this);
        femaleCheck = findViewById(R.id.iv_female_select);
        femaleIcon = findViewById(R.id.female_icon);
        maleCheck = findViewById(R.id.iv_male_select);
        maleIcon = findViewById(R.id.male_icon);
        nicknameInput = findViewById(R.id.nicknameEt);
        avatarView = findViewById(R.id.avatarIv);
        femaleLabel = findViewById(R.id.female_option_tv);
        maleLabel = findViewById(R.id.male_option_tv);
        inviteCodeInput = findViewById(R.id.et_inviteCode);

        findViewById(R.id.male_option_rr).setOnClickListener(this);
        findViewById(R.id.rand_nickname_tv).setOnClickListener(this);
        findViewById(R.id.finish_iv).setOnClickListener(this);
        findViewById(R.id.choose_avatar_view).setOnClickListener(this);

        birthdayText = findViewById(R.id.birthday_tv);
        birthdayText.setOnClickListener(this);
        // Reads the birthday text before any picker change, so the default birthday sent is the
        // one the layout shows.
        birthdayMillis=DateFormatUtil.getSecondsYMD(birthdayText.getText().toString());

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this,new FinishRegisterImageCallback(this));

        TimePickerBuilder pickerConfig=pickerBuilder;
        // The flags follow the picker's order of year, month, day, hour, minute, second, so only
        // the date columns are shown.
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};
        // With cyclic set, each column wraps around: scrolling past December goes back to January.
        pickerConfig.cyclic = true;
        pickerConfig.textColorOut = Color.parseColor("#999999");
        pickerConfig.textColorCenter  = Color.parseColor("#363f46");
        pickerConfig.itemVisibleCount = 7;
        pickerConfig.cancelText=WordUtil.getString(AppResources.string.cancel);
        pickerConfig.submitText = WordUtil.getString(AppResources.string.confirm);
        pickerConfig.lineSpacingMultiplier = 2.0f;
        // (the centre-label flag is left out: no labels are set, so it changes nothing)

        datePicker= pickerBuilder.build();
        // The picker supplies a Dialog only in dialog mode, so the bottom-sheet layout and window
        // styling are applied just when one exists.
        Dialog dialog = datePicker.getDialog();
        if (dialog != null) {
            // 弹出在底部
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // The container is set to full width with zero side margins and bottom gravity, so the
            // picker spans the screen's lower edge.
            datePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                 dialogWindow.setWindowAnimations(R.style.DialogDefaultAnimation);  //修改动画
                dialogWindow.setGravity(Gravity.BOTTOM);
                // A dim of 0.3 darkens the activity behind the picker only lightly; 0 would not
                // dim it and 1 would black it out.
                dialogWindow.setDimAmount(0.3f);
            }
        }

        uploadBean=new UploadBean();

        imageProcessor = new ProcessImageUtil(this);
        imageProcessor.setImageResultCallback(new FinishRegisterImageCallback(this));


    }


    @Override
    public void onClick(View v) {


        // Each sex branch repaints both options so that exactly one looks selected. The early
        // return makes a tap on the current choice a no-op, with no toast.
        if (v.getId() == R.id.female_option_rr) {

            if(sex==2){
                return;
            }
            ToastUtil.show(WordUtil.getString(AppResources.string.register_select_sex_tip));

            sex = 2;
            femaleOption.setBackgroundResource(AppResources.drawable.bg_edit_female_select);
            femaleCheck.setImageResource(AppResources.mipmap.select_female);
            femaleIcon.setImageResource(AppResources.mipmap.icon_female);
            femaleLabel.setTextColor(mContext.getResources().getColor(AppResources.color.color_FF5B57,null));

            maleOption.setBackgroundResource(AppResources.drawable.bg_edit_sex_unselect);
            maleCheck.setImageResource(AppResources.mipmap.unselect_male);
            maleIcon.setImageResource(AppResources.mipmap.icon_male_unselect);
            maleLabel.setTextColor(mContext.getResources().getColor(AppResources.color.color_99,null));


        } else if (v.getId() == R.id.male_option_rr) {

            if(sex==1){
                return;
            }
            ToastUtil.show(WordUtil.getString(AppResources.string.register_select_sex_tip));

            sex = 1;
            maleOption.setBackgroundResource(AppResources.drawable.bg_edit_male_select);
            maleCheck.setImageResource(AppResources.mipmap.select_male);
            maleIcon.setImageResource(AppResources.mipmap.icon_male);

            femaleIcon.setImageResource(AppResources.mipmap.icon_female_unselect);
            femaleOption.setBackgroundResource(AppResources.drawable.bg_edit_sex_unselect);
            femaleCheck.setImageResource(AppResources.mipmap.unselected_female);

            maleLabel.setTextColor(mContext.getResources().getColor(AppResources.color.color_1FB4FF,null));
            femaleLabel.setTextColor(mContext.getResources().getColor(AppResources.color.color_99,null));

        }else if(v.getId() == R.id.birthday_tv){

            // If the label is empty the picker opens on today's date, because
            // Calendar.getInstance() holds the current time; otherwise it opens on the parsed
            // date.
            String textValue = birthdayText.getText().toString();

            Calendar beginDate = Calendar.getInstance();
            if (!TextUtils.isEmpty(textValue)) {
                beginDate.setTime( DateFormatUtil.parseYMD(textValue));
            }

            datePicker.setDate(beginDate);

            datePicker.show(v);


        }else if(v.getId() == R.id.rand_nickname_tv){

            // Mode 0 marks the callback as handling the random-nickname reply. The app language is
            // sent so the server can pick a nickname in that language.
            FinishRegisterCallback callback = new  FinishRegisterCallback(this, 0);
            String language = BaseHttpUtil.getLanguage();
            GetRequest httpGet =
                    (GetRequest) HttpClient.getInstance().get("App.User.GetRandNickname", "App.User.GetRandNickname").params("language", language);
            httpGet.execute( callback);

        }else if(v.getId() == R.id.choose_avatar_view){

            if (avatarDialog == null) {
                // The two items are the camera and album strings; taps go to
                // FinishRegisterItemClickListener, which receives this activity.
                avatarDialog = DialogUtil.getChoosImageDialog(mContext, new Integer[]{AppResources.string.camera, AppResources.string.alumb},
                        new FinishRegisterItemClickListener(this));
            }
            avatarDialog.show();
        }else if(v.getId() == R.id.finish_iv){

            //提交注册
            if (StringUtil.isNullOrEmpty(remoteFileName)) {

                ToastUtil.show(WordUtil.getString(AppResources.string.please_set_your_avatar_first));


            }else {

                // The avatar is checked before the nickname, so a user missing both sees only the
                // avatar toast.
                if (StringUtil.isNullOrEmpty(nicknameInput.getText().toString())) {

                    ToastUtil.show(WordUtil.getString(AppResources.string.please_input_nickname));
                    return;
                }

                String avatar = remoteFileName;
                String name = nicknameInput.getText().toString();
                int sex2=sex;
                long birthday=birthdayMillis;
                String inviteCode = inviteCodeInput.getText().toString();

                // Mode 1 marks the reply as the registration result. The uid and token come from
                // CommonAppConfig, so a user session must already exist.
                FinishRegisterCallback callback = new  FinishRegisterCallback(this, 1);
                String language = BaseHttpUtil.getLanguage();
                PostRequest httpGet =
                        (PostRequest) HttpClient.getInstance().post("App.User.SetUserRegInfo", "App.User.SetUserRegInfo").
                                params ("uid", CommonAppConfig.getInstance ().getUid())
                                .params("token", CommonAppConfig.getInstance().getToken())
                                .params("language", language)

                                .params("avatar", avatar)
                                .params("name", name)
                                .params("sex", sex2)
                                .params("birthday", birthday)
                                .params("invite_code", inviteCode);

                httpGet.execute( callback);

            }

        }


    }

    @Override
    public final void onDestroy() {
        // Cancels any pending submit tagged with the endpoint name before teardown, so its reply
        // is not delivered once the activity is gone.
        HttpClient.getInstance().cancel("App.User.SetUserRegInfo");

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent event) {
        ArrayList<UploadBean> list = new ArrayList<>();
        list.add(uploadBean);

        showLoadingDialog();
        FileUploadManager.getInstance().uploadFile(mContext, list, new CallbackWrapper(23,this));
    }

    /**
     * These static accessors expose the activity's context and tag to helper classes that are
     * given the activity instance.
     */
    public static Context getContext(FinishRegisterActivity o) {
        return o.mContext;
    }

    public static Context getDialogContext(FinishRegisterActivity o) {
        return o.mContext;
    }

    public static Context getPickerContext(FinishRegisterActivity o) {
        return o.mContext;
    }

    public static String getTag(FinishRegisterActivity o) {
        return o.mTag;
    }
}
