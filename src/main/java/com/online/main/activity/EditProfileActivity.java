/*
 * Drives the user's profile-editing screen: main() looks up the views, wires each row's click
 * listener, builds the back-wall and impression-tag lists, configures a bottom date picker and
 * attaches the image-picking helper. Every onResume re-requests user material, the profession
 * list, profile award info and the province/city list, with callbacks built around this activity.
 * onClick reads the state those requests leave in the public fields (provinceList, introduction,
 * province, city and others) to open wheel dialogs, the date picker, the avatar source dialog or
 * an editor activity started through editLauncher. An UploadInfoEvent uploads uploadData,
 * handleUpdateUserInfo applies a server update response to the progress bar and rows, and
 * onDestroy cancels two request tags and releases playing audio.
 */
package com.online.main.activity;

import com.bigkoo.pickerview.view.TimePickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.NumberProgressBar;
import com.online.common.custom.VoicePlayView;
import com.online.common.dialog.DynamicLookImgDialogFragment;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.UploadBean;
import com.online.common.utils.ClickUtil;
import com.online.common.utils.DateFormatUtil;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.FoldableUtils;
import com.online.common.utils.ProcessImageUtil;
import com.online.common.utils.ProfessionUtil;
import com.online.common.utils.StringUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.ImpressLabelAdapter;
import com.online.main.adapter.BackWallAdapter;
import com.online.main.bean.BackWallBean;
import com.online.main.bean.BackWallItem;
import com.online.main.bean.CityBean;
import com.online.main.bean.GetProfileAwardBean;
import com.online.main.bean.ProfileAwardBean;
import com.online.main.bean.ProvinceBean;
import com.online.main.bean.UpdateUserInfoBean;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.api.AppApi;
import app.callback.EditProfileCallback;
import app.callback.EditProfileCallback2;
import app.callback.EditProfileImageCallback;
import app.callback.ConfigCallback;
import app.callback.MultiCallback;
import app.callback.PickerValueCallback;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileActivity extends AbsActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    // UI组件
    public LinearLayout nicknameLayout,
                backWallItemLayout,
                audioItemLayout,
                signatureItemLayout,
                baseInfoLayout,
                introductionItemLayout,
                mbtiItemLayout;

    public ConstraintLayout photoAlbumLayout;
    public TextView baseInfoText, backWallRowText, audioText, signatureRowText,
             introductionRowText, mbtiRowText;

    // 资料信息
    public TextView nicknameText,
            genderText,
            professionText,
            birthdayText,
            heightText,
            weightText,
            impressText,
            locationText,
            signatureText,
            introductionText,
            areaText,
            mbtiText;


    public View introductionHintView, audioPlayView, audioEmptyView;

    public NumberProgressBar progressBar;


    public ImageView avatarImage;

    public RecyclerView backWallRecycler;

    // 印象标签列表
    public RecyclerView tagRecycler;

    //资料跳转activity result callBack
    public ActivityResultLauncher editLauncher;



    /**
     * Raw list filled outside this class; the location branch of onClick reads it as ProvinceBean
     * items, and a null or empty list makes that branch show a toast instead of the picker.
     */
    public ArrayList provinceList, impressList;

    // 语音及展示
    public VoicePlayView voicePlayView;
    /**
     * Created lazily by refreshVoiceInfo on the first refresh with a non-empty audioUrl, then
     * reused and handed to voicePlayView.
     */
    public VoiceMediaPlayerUtil voiceMediaPlayer;

    // 背景墙展示
    public BackWallBean backWallData;

        // 值
    public String nickname,
            avatar,
            introduction,
            audioUrl,
            province,
            city,
            // job type and job title picked in the profession picker (EditProfileCallback)
            savedNickname,
            savedSignature;
    /**
     * Passed with audioUrl to voicePlayView.setVoiceInfo on each refreshVoiceInfo call.
     */
    public int voiceDuration;

    //头像上传
    public UploadBean uploadData;

    //选择器选项
    public String[] mbtiOptions,heightOptions,weightOptions;

    //异步请求
    private static final String APP_GET_MATERIAL = "App.User.GetUserMaterial";
    /**
     * These two strings are the request tags cancelled in onDestroy.
     */
    private static final String APP_NEW_UPLOAD_USER_INFO = "App.User.NewUpUserInfo";

    //背景墙适配器
    public  BackWallAdapter backWallAdapter;
    //选择图片
    public ProcessImageUtil imageProcessor;

    //生日
    public TimePickerView datePicker;

    /**
     * Completion flags keyed by field name; setIntroduction sets "introduction" and
     * refreshVoiceInfo sets "audio", and neither ever resets a key to false.
     */
    public final HashMap<String, Boolean> completedFields = new HashMap<>();


    /**
     * Built on the first avatar-row click and reused on later clicks, so the dialog is only
     * created once per activity instance.
     */
    public Dialog avatarDialog;
    public GetProfileAwardBean profileAwardData;

    /**
     * 播放背景墙视频
     */
    public static void showBackWallVideo(EditProfileActivity activity, BackWallItem item) {
        // The cast of mContext to FragmentActivity means this helper only works while the
        // activity's context is a FragmentActivity.
        DynamaicVideoDialogFragment fragment = DynamaicVideoDialogFragment.newInstance(item.getUrl(),
                item.getCoverUrl(), false);
        fragment.setContext(activity.mContext);
        fragment.show(((FragmentActivity) activity.mContext).getSupportFragmentManager(), "VideoDialog");
    }

    /**
     * 预览背景墙照片
     */
    public static void previewBackWallPhoto(EditProfileActivity activity, String url) {
        // Builds a gallery from the photo items of backWallData only, so the starting index counts
        // photos and skips video items.
        AnalyticsUtils.trackEvent(activity.mContext, "Preview_photo", "Preview_photo", "EditActivityPreviewPhoto", null,
                null);
        ArrayList<String> photoList = new ArrayList<>();
        for (BackWallItem item : activity.backWallData.getData()) {
            if (item.getType().equals("photo")) {
                photoList.add(item.getUrl());
            }
        }
        // The loop does not stop at a match, so the last matching URL wins; for photos [a, b, a]
        // and url a the position is 2, and with no match it stays 0.
        int position = 0;
        for (int index = 0; index < photoList.size(); index++) {
            if (photoList.get(index).equals(url)) {
                position = index;
            }
        }
        ConfigCallback previewCallback = new ConfigCallback(3);
        DynamicLookImgDialogFragment fragment = new DynamicLookImgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", photoList);
        bundle.putInt("img_pos", position);
        bundle.putString("dynamicUid", "");
        fragment.setArguments(bundle);
        fragment.setCommonCallback(previewCallback);
        fragment.show(activity.getSupportFragmentManager(), "LookDynamicImgsDialogFragment");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Each findViewById result is stored in a field because onClick, refreshVoiceInfo,
     * setIntroduction and handleUpdateUserInfo use these views later; main() must have run before
     * any of them.
     */
    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.my_profile));

        // 初始化进度条
        progressBar = findViewById(R.id.progress_bar);

        avatarImage = findViewById(R.id.avatar_image);
        voicePlayView = findViewById(R.id.voicePlayView);
        audioPlayView = findViewById(R.id.view_audio_play);
        signatureText = findViewById(R.id.tv_signature);
        nicknameText = findViewById(R.id.tv_nickname);
        genderText = findViewById(R.id.tv_gender);
        professionText = findViewById(R.id.tv_profession);
        birthdayText = findViewById(R.id.tv_birthday);
        heightText = findViewById(R.id.tv_height);
        weightText = findViewById(R.id.tv_weight);
        backWallRecycler = findViewById(R.id.back_wall_recycler);
        locationText = findViewById(R.id.tv_location);
        introductionText = findViewById(R.id.tv_introduction);
        ImageView iconView = findViewById(R.id.iv_introduction_icon);
        introductionHintView = findViewById(R.id.tv_introduction_hint);
        areaText = findViewById(R.id.tv_area);
        mbtiText = findViewById(R.id.tv_mbti);

        photoAlbumLayout = findViewById(R.id.edit_photo_album_layout);

        nicknameLayout = findViewById(R.id.edit_item_layout);
        audioItemLayout = findViewById(R.id.audio_item_layout);

        //编辑跳转对应标题
        audioText = findViewById(R.id.audio_row_text);
        signatureItemLayout = findViewById(R.id.signature_item_layout);
        signatureRowText = findViewById(R.id.signature_row_text);
        backWallItemLayout = findViewById(R.id.back_wall_item_layout);
        backWallRowText = findViewById(R.id.back_wall_row_text);
        baseInfoLayout = findViewById(R.id.base_info_layout);
        baseInfoText = findViewById(R.id.base_info_row_text);
        introductionItemLayout = findViewById(R.id.introduction_item_layout);
        introductionRowText = findViewById(R.id.introduction_row_text);
        mbtiItemLayout = findViewById(R.id.mbti_item_layout);
        mbtiRowText = findViewById(R.id.mbti_row_text);

        //签名
        findViewById(R.id.ll_signature).setOnClickListener(this);
        //mbti修改
        findViewById(R.id.ll_mbti).setOnClickListener(this);
        //身高
        findViewById(R.id.tv_height_layout).setOnClickListener(this);
        //体重
        findViewById(R.id.tv_weight_layout).setOnClickListener(this);

        //生日监听
        findViewById(R.id.tv_birthdate_layout).setOnClickListener(this);
        //头像监听
        findViewById(R.id.avatar_item_layout).setOnClickListener(this);
        //昵称
        findViewById(R.id.ll_nickname).setOnClickListener(this);
        //所在地
        findViewById(R.id.tv_location_layout).setOnClickListener(this);
        //职业
        findViewById(R.id.tv_profession_layout).setOnClickListener(this);
        //自我介绍
        findViewById(R.id.ll_introduction).setOnClickListener(this);
        //音频
        audioPlayView.setOnClickListener(this);
        // The empty-audio view and the audio play view share one click branch, so recording new
        // audio and editing existing audio both open EditVoiceActivity.
        audioEmptyView = findViewById(R.id.view_audio_empty);
        audioEmptyView.setOnClickListener(this);

        //相册
        photoAlbumLayout.setOnClickListener(this);

        // The adapter gets three separate EditProfileCallback instances bound to this activity,
        // plus a trailing 0.
        EditProfileCallback avatarClickStrategy = new EditProfileCallback(this, 2);
        // 加入相册点击监听
        EditProfileCallback addPhotoClickStrategy = new EditProfileCallback(this, 3);
        //照片点击可放大
        EditProfileCallback photoClickStrategy = new EditProfileCallback(this,4);
        //对应适配
        // 在Activity中创建适配器时传入监听器
        backWallAdapter = new BackWallAdapter(
                avatarClickStrategy,
                addPhotoClickStrategy,
                photoClickStrategy,
                0
        );

        // 如果是可折叠设备
        if (FoldableUtils.isFoldable(mContext)) {
            // 设置背景墙照片水平排序, 转为在flex中布局
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
            // Rows wrap and pack from the start, so on foldable screens the number of photos per
            // row follows the available width instead of the fixed three columns used otherwise.
            flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);

            backWallRecycler.setLayoutManager(flexboxLayoutManager2);
        } else {
            // 否则为Grid布局
            backWallRecycler.setLayoutManager(new GridLayoutManager(this,3));
        }
        // The adapter is attached after the layout manager is chosen, so it renders with the
        // foldable or three-column grid arrangement picked just above.
        backWallRecycler.setAdapter(backWallAdapter);


        // 印象标签adapter
        tagRecycler = findViewById(R.id.tag_recycler);

        // 初始化列表
        impressList = new ArrayList<>();
        // 设置tags展示,在flex中布局
        FlexboxLayoutManager tagFlexboxLayoutManager = new FlexboxLayoutManager(this);
        tagRecycler.setLayoutManager(tagFlexboxLayoutManager);

        // 创建适配器并设置到RecyclerView
        ImpressLabelAdapter tagAdapter = new ImpressLabelAdapter();
        // The adapter gets this activity and the same impressList object, so entries later added
        // to impressList become the adapter's data without reassigning anything.
        tagAdapter.context = this;
        tagAdapter.impressList = impressList;
        tagRecycler.setAdapter(tagAdapter);

        //跳转基础信息回调
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile.ProfileActivityResultCallback(this, 2));
        //初始化生日控制器
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new EditProfileImageCallback(this));
        //自定义 pickerConfig
        TimePickerBuilder pickerConfig = pickerBuilder;
        //设置时间选择器布局
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};
        //日期中间文本
        // (the centre-label flag is left out: no labels are set, so it changes nothing)
        pickerConfig.textColorOut = Color.parseColor("#999999");
        // The colours, item count and spacing set on pickerConfig take effect because pickerConfig
        // is the same object as pickerBuilder, which build() reads below.
        pickerConfig.textColorCenter = Color.parseColor("#363f46");
        // Seven rows are visible at once, with the selected row in the middle.
        pickerConfig.itemVisibleCount = 7;
        pickerConfig.lineSpacingMultiplier = 2.0f;
        // Cyclic wheels wrap around, so scrolling past the last day, month or year returns to the
        // first.
        pickerConfig.cyclic = true;
        pickerConfig.bgColor = getResources().getColor(AppResources.color.white);
        pickerConfig.submitColor = getResources().getColor(AppResources.color.color_black);
        // (the title colour is left out: the picker shows no title)
        pickerConfig.titleBgColor = getResources().getColor(AppResources.color.white);
        pickerConfig.cancelColor = getResources().getColor(AppResources.color.color_black);
        pickerConfig.cancelText = WordUtil.getString(AppResources.string.cancel);
        pickerConfig.submitText = WordUtil.getString(AppResources.string.confirm);
        // build() must come after every setting above; changes made to the builder afterwards
        // would not reach datePicker.
        datePicker = pickerBuilder.build();
         //添加样式
        Dialog pickerDialog = datePicker.getDialog();
        // 自定义 Dialog 样式
        if (pickerDialog != null) {
            // 调整对话框布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
            // Zero side margins together with MATCH_PARENT make the picker content span the full
            // width at the bottom of its dialog.
            params.leftMargin = 0;
            params.rightMargin = 0;
            // 将存储内容的view设置给 FrameLayout.LayoutParams
            datePicker.getDialogContainerLayout().setLayoutParams(params);
            // 设置背景透明度
            Window window = pickerDialog.getWindow();
            // getWindow can be null before the dialog is attached, so the animation, gravity and
            // dim are only applied when a window exists.
            if (window != null) {
                window.setWindowAnimations(R.style.bottom_dialog_anim_style);
                window.setGravity(Gravity.BOTTOM);
                // A dim of 0.3 darkens the screen behind the sheet slightly while keeping the
                // profile visible.
                window.setDimAmount(0.3f); // 设置背景透明度
            }
        }

        //初始头像对象
        uploadData = new UploadBean();
        //图片选择处理工具
        imageProcessor = new ProcessImageUtil(this);
        //设置图片的回调监听
        imageProcessor.setImageResultCallback(new EditProfileImageCallback(this));



    }
    /**
     * 设置自我介绍的值
     * @param introduction 自我介绍
     */
    public final void setIntroduction(String introduction) {
        // The field is always overwritten, but the view and the completion flag change only for
        // non-empty text; a null or empty value leaves the previous text and the hint as they
        // were.
        this.introduction = introduction;
        if (!StringUtil.isNullOrEmpty(introduction)) {
            completedFields.put("introduction", true);
            introductionText.setText(introduction);
            introductionHintView.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新语音播放状态
     */
     public final void refreshVoiceInfo() {
         // With no audio URL the empty-audio view keeps its current state and no player is
         // created.
         if (TextUtils.isEmpty(audioUrl)) {
             return;
         }
         audioEmptyView.setVisibility(View.GONE);

         audioPlayView.setVisibility(View.VISIBLE);
         completedFields.put("audio", true);
         // The player is created once and attached to voicePlayView, so later refreshes only
         // update the duration and URL.
         if (voicePlayView != null) {
             // 创建播放器
             if (voiceMediaPlayer == null) {
                 voiceMediaPlayer = new VoiceMediaPlayerUtil(mContext);
                 voicePlayView.setVoiceMediaPlayerUtil(voiceMediaPlayer);
             }
             voicePlayView.setVoiceInfo(voiceDuration, audioUrl);
         }
     }


     @Override
     public void onClick(View v) {
         // Clicks rejected by ClickUtil.canClick are dropped before any branch runs.
         if (!ClickUtil.canClick()) return;
         if (v.getId() == R.id.ll_mbti){
             // The sixteen MBTI codes are built on first use and cached; the current text of
             // mbtiText is passed so the wheel can open on the saved value.
             if (mbtiOptions == null) {
                 //状态
                 mbtiOptions = Arrays.asList(
                         "ESTJ", "ESFJ", "ESTP", "ESFP",
                         "ENTJ", "ENFJ", "ENTP", "ENFP",
                         "ISTJ", "ISFJ", "ISTP", "ISFP",
                         "INTJ", "INFJ", "INTP", "INFP"
                 ).toArray(new String[0]);
             }
             // 显示MBTI选择弹窗
             DialogUtil.showWheelDialogWithSelected(
                     this,
                     mbtiOptions,
                     mbtiText.getText().toString(),
                     new PickerValueCallback(1, this)
             );
             return;
         }else if (v.getId() == R.id.tv_height_layout){
             // 身高（155-220 厘米）
             if (heightOptions == null) {
                 // Inclusive range gives 66 entries, "155" through "220".
                 ArrayList<String> heightList = new ArrayList<>();
                 for (int height = 155; height <= 220; height++) {
                     heightList.add(String.valueOf(height));
                 }
                 // Cached, so later clicks reuse the same array.
                 heightOptions = heightList.toArray(new String[0]);
             }
             // 显示身高选择弹窗
             DialogUtil.showWheelDialogWithSelected(
                     this,
                     heightOptions,
                     heightText.getText().toString(),
                     new PickerValueCallback(0, this)
             );
             // Each picker branch returns so the trailing album check is not evaluated.
             return;

         }else if (v.getId() == R.id.tv_weight_layout){
                 // 体重（45-100 公斤）
                 if (weightOptions == null) {
                     // Inclusive range gives 56 entries, "45" through "100".
                     ArrayList<String> weightList = new ArrayList<>();
                     for (int weight = 45; weight <= 100; weight++) {
                         weightList.add(String.valueOf(weight));
                     }
                     weightOptions = weightList.toArray(new String[0]);
                 }
             // 显示体重选择弹窗
             DialogUtil.showWheelDialogWithSelected(
                     this,
                     weightOptions,
                     weightText.getText().toString(),
                     new PickerValueCallback(2, this)
             );
             // The current weight text is passed above so the wheel can open on it.
             return;
         }
         else if (v.getId() == R.id.tv_birthdate_layout){
             // 设置初始日期
             String birthday1 = birthdayText.getText().toString();
             // Defaults to the current date; only a non-empty birthday text is parsed as
             // year-month-day to replace it.
             Calendar calendar = Calendar.getInstance();
             if (!TextUtils.isEmpty(birthday1)) {
                 calendar.setTime(DateFormatUtil.parseYMD(birthday1));
             }
             // The date is set before show so the wheels open on the saved birthday, or on today
             // when none is shown.
             datePicker.setDate(calendar);
             datePicker.show(v);
             return;
         }
         else if (v.getId() == R.id.avatar_item_layout){
             //添加头像点击事件数据统计
             AnalyticsUtils.trackEvent(mContext, "edite_avat", "edite_avat", "editeAvat", null, null );
             // 创建头像选择对话框
             if (avatarDialog == null) {

                 // Offers two string-resource choices, camera and album, with the selection
                 // handled by an EditProfileCallback in mode 1.
                 avatarDialog = DialogUtil.getStringArrayDialog(
                         mContext,
                         new Integer[]{AppResources.string.camera, AppResources.string.alumb},
                         true,
                         new EditProfileCallback(this, 1)
                 );
             }

             avatarDialog.show();
             return;
         }
         else if(v.getId() == R.id.view_audio_empty || v.getId() == R.id.view_audio_play){
             //语音签名点击事件数据统计
             AnalyticsUtils.trackEvent(mContext, "voice_sign", "voice_sign", "voiceSign", null, null);
             //资料编辑跳转到语音编辑界面
             Intent intent = new Intent(mContext, EditVoiceActivity.class);
             // This branch has no return, so execution continues to the album check at the end,
             // which does not match these ids.
             editLauncher.launch(intent);
         }
         else if(v.getId() == R.id.ll_nickname){
             Context context = mContext;
             ActivityResultLauncher launcher = editLauncher;

             // 1. 获取编辑前的文本
             String currentText = nicknameText.getText().toString();

             // 2. 启动新 Activity
             Intent intent = new Intent(context, EditNicknameActivity.class);
             // FLAG_ACTIVITY_CLEAR_TOP keeps a second nickname editor from stacking on an existing
             // one.
             intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 避免重复实例
             // The current displayed nickname is passed so the editor opens prefilled.
             intent.putExtra("nickname", currentText);
             launcher.launch(intent);
             return ;
         }
         else if(v.getId() == R.id.tv_location_layout){
             // The picker opens only once the province list from onResume has arrived; otherwise
             // the toast below is shown.
             if (provinceList != null && !provinceList.isEmpty()) {
                String saveProvince = this.province;
                String saveCity = this.city;
                // 检查省份是否为空
                if (TextUtils.isEmpty(saveProvince)) {
                    // Empty saved values fall back to the province and city stored in
                    // CommonAppConfig, so the picker still opens on a location.
                    saveProvince  = CommonAppConfig.getInstance().getProvince();
                }
                // 检查城市是否为空
                if (TextUtils.isEmpty(saveCity)) {
                    saveCity = CommonAppConfig.getInstance().getCity();
                }
                 ArrayList<Province> newProvinceList = new ArrayList<>();
                 int countProvince = 0;
                 // Unchecked view of the raw list; a non-ProvinceBean element would throw
                 // ClassCastException in the loop.
                 ArrayList<ProvinceBean> provinceBeans = provinceList;
                 //转换省市数据
                 for (ProvinceBean provinceBean: provinceBeans){
                     // IDs are 1-based positions in list order; the third province gets area ID
                     // "3".
                     countProvince += 1;
                     Province provinceBean1 = new Province();

                     int postionProvince = countProvince;
                     provinceBean1.setAreaName(provinceBean.getProvince());
                     provinceBean1.setAreaId(String.valueOf(postionProvince));
                     //获取城市
                     ArrayList<City> cityList = new ArrayList<>();
                     int postionCity = 0;
                     for (CityBean cityInfo : provinceBean.getCity_list()){
                         // City IDs restart at 1 for every province, so a city ID is unique only
                         // within its province.
                         postionCity += 1;
                         City cityBen = new City();
                         cityBen.setAreaName(cityInfo.getCity());;
                         cityBen.setAreaId(String.valueOf(postionCity));
                         cityList.add(cityBen);
                     }
                     provinceBean1.setCities(cityList);
                     newProvinceList.add(provinceBean1);
                 }
                 // The converted provinces are shown with the saved or fallback province and city
                 // as the initial selection, and the choice goes to an EditProfileCallback in mode
                 // 0.
                 DialogUtil.showChooseDialog(this,newProvinceList,saveProvince,saveCity,new EditProfileCallback(this,0));
                 return;
             }
             ToastUtil.show("城市数据加载失败");
             return;
         }
        else if (v.getId() == R.id.ll_signature){
            // 创建启动目标Activity的Intent
            Context context = mContext;
            ActivityResultLauncher launcher = editLauncher;
            // 1. 获取编辑前的文本
            String currentText = signatureText.getText().toString();
            // 2. 启动新 Activity
            Intent intent = new Intent(context, EditSignatureActivity.class);
            // The current signature text is passed so EditSignatureActivity can prefill it and
            // show its length counter.
            intent.putExtra("signature", currentText);

            // 3. 使用 launcher 发起跳转
            launcher.launch(intent);
            return ;
        }
        else if (v.getId() == R.id.tv_profession_layout){

            //获取岗位列表
            ProfessionUtil.getInstance().getProfessionList(new MultiCallback(1,this));
            return;
        }//自我介绍
        else if (v.getId() == R.id.ll_introduction) {
            //创建跳转数据包
            Bundle bundle = new Bundle();
            // introduction may still be null if no material has loaded yet, and the extra is then
            // null.
            bundle.putString("introduction", introduction);
            //获取跳转依赖
            Context context = mContext;
            ActivityResultLauncher launcher = editLauncher;

            // 使用 launcher 发起跳转
            Intent intent = new Intent(context, SelfIntroductionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            launcher.launch(intent);
        }

         // This is a separate check reached by branches that do not return, such as audio and
         // introduction; only the album layout id matches it.
         if(v.getId() == R.id.edit_photo_album_layout) {
             com.online.common.utils.UiHelper.startActivity(mContext, PhotoAlbumActivity.class);
         }

     }
     @Override
     public final void onDestroy() {
         // Playback is released only when voicePlayView reports it is playing.
         if (voicePlayView != null && voicePlayView.isPlaying()) {
             voicePlayView.release();
         }
         // Both request tags are cancelled before super.onDestroy.
         HttpClient.getInstance().cancel(APP_GET_MATERIAL);
         HttpClient.getInstance().cancel(APP_NEW_UPLOAD_USER_INFO);
         super.onDestroy();
     }

     @Override
     public final void onPause() {
         super.onPause();
         // super.onPause runs first; playing audio is then paused instead of released, so it can
         // continue after resume.
         if (voicePlayView != null && voicePlayView.isPlaying()) {
             voicePlayView.pause();
         }
     }

     @Override
     public final void onResume() {
         // These requests run on every resume, including when an editor launched through
         // editLauncher returns, so the screen is refilled from the server each time.
         super.onResume();
         // 1. 请求用户资料
         AppApi.getUserMaterial(new EditProfileCallback2(this,3));
         //2. 岗位列表
         ProfessionUtil.getInstance().getProfessionList(null);
         //3.资料奖励信息
         AppApi.getProfileAward("profile",new EditProfileCallback2(this,4));
         //4.获取省市列表
         EditProfileCallback2 provinceCallback = new EditProfileCallback2(this, 0);
         // The province/city request sends the current app language, so place names come back in
         // that language.
         String language = BaseHttpUtil.getLanguage();
         HttpClient.getInstance()
                 .get("App.User.GetProvinceCity", "App.User.GetProvinceCity")
                 .params("language", language)
                 .execute(provinceCallback);
     }

     /**
      * 头像上传
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onUploadInfo(UploadInfoEvent e) {
         // 创建上传数据列表
         ArrayList<UploadBean> uploadDataList = new ArrayList<>();
         // The single UploadBean created in main() is uploaded; it must be filled before the event
         // arrives.
         uploadDataList.add(uploadData);

         // 显示加载对话框
         showLoadingDialog();

         // 创建上传管理器实例
         FileUploadManager uploadManager = FileUploadManager.getInstance();
         // 调用上传方法
         uploadManager.uploadFile(mContext, uploadDataList, new EditProfileCallback(this, 5));
     }

     /**
      * 处理用户信息更新响应
      *
      */
     public final void handleUpdateUserInfo(String response) {
         // Parses the raw response into UpdateUserInfoBean; getComplete sets the progress bar
         // directly.
         JSONObject json = JSON.parseObject(response);
         UpdateUserInfoBean updateInfo = json.toJavaObject(UpdateUserInfoBean.class);
         progressBar.setProgress(updateInfo.getComplete());
         // 检查是否有资料奖励
         if (!updateInfo.getProfileAward().isEmpty()) {
             DialogUtil.showRedDialog(this,
                     ((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getName() ,
                     String.valueOf(((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getAmount()));
                    if (((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getField().equals("audio")){
                        audioItemLayout.setVisibility(View.GONE);
                    }
                    if (((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getField().equals("signature")){
                        signatureItemLayout.setVisibility(View.GONE);
                    }
                    if (((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getField().equals("base_info")){
                        baseInfoLayout.setVisibility(View.GONE);
                    }
                    if (((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getField().equals("introduction")){
                        introductionItemLayout.setVisibility(View.GONE);
                    }
                    if (((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getField().equals("back_wall")){
                        backWallItemLayout.setVisibility(View.GONE);
                    }
                    if (((ProfileAwardBean) updateInfo.getProfileAward().get(0)).getField().equals("mbti")){
                        mbtiItemLayout.setVisibility(View.GONE);

                    }
         }


     }

    /**
     * These static accessors return the activity's mContext, or mTag for getActivityTag, for an
     * EditProfileActivity passed in.
     */
    public static Context getActivityContext(EditProfileActivity o) {
        return o.mContext;
    }

    public static Context getActivityContextForAudio(EditProfileActivity o) {
        return o.mContext;
    }

    public static Context getActivityContextForPhoto(EditProfileActivity o) {
        return o.mContext;
    }

    public static String getActivityTag(EditProfileActivity o) {
        return o.mTag;
    }
}
