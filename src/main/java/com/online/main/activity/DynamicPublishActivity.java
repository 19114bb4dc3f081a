/*
 * Lets the user compose a post from text, grid images, a single media bean shown as a cover, and
 * an optional voice clip, then pick visibility and a sex target and publish it. Incoming media
 * arrives as JSON in the launch intent and goes either into itemList, the grid list shared with
 * the adapter, or into uploadedList, which hides the grid and shows a cover image. On publish a
 * numeric type is derived from which parts are present. A text-only post is sent at once; any
 * other post first requests upload info, and the UploadInfoEvent that follows starts the file
 * upload using the publishParams built on the click.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.transition.b_2;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.ItemDecoration;
import com.online.common.custom.VoicePlayView;
import com.online.common.dialog.ChatVoiceDialog;
import com.online.common.event.UploadInfoEvent;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.SimpleUploadBean;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.FoldableUtils;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VoiceMediaPlayerUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.PublishImgAdapter;
import com.online.main.custom.PublishVoiceView;
import com.online.main.dialog.VideoDialogFragment;

import app.callback.DragSortCallback;
import app.callback.DynamicPublishHttpCallback;
import app.callback.FinishActivityCallback;
import app.callback.InputLimitWatcher;
import app.callback.PublishFeeCallback;

import ui.dialog.PublishVoiceDialog;

import upload.callback.UploadResultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态
 */
public class DynamicPublishActivity extends AbsActivity
    implements View.OnClickListener, ChatVoiceDialog.ActionListener {

    /**
     * Passed as the first argument of the grid's ItemDecoration.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * 外部启动方法
     * @param context Context
     */
    public static void forward(Context context, String jsonList) {
        // The JSON string is read back in main() under the same "upload_bean_list" key, so both
        // places must use the same name.
        Intent intent = new Intent(context, DynamicPublishActivity.class);
        intent.putExtra("upload_bean_list", jsonList);
        // CLEAR_TOP makes Android clear any activities above an existing instance of this screen
        // in the task, instead of stacking them on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    /**
     * Grid entries shared by reference with the adapter, so every change here needs
     * notifyDataSetChanged. An entry with both a null video uri and a null origin file is the
     * placeholder slot.
     */
    public final ArrayList itemList = new ArrayList<>();
    public EditText contentEdit;
    public TextView tvTip;
    public TextView publishButton;
    public View videoContainer;
    public ImageView ivVideoCover;
    public View voiceLayout;
    public VoicePlayView voicePlayView;
    public View addVoiceView;

    public RecyclerView recyclerView;
    public CheckBox cbPublic;
    public CheckBox cbFriends;
    public CheckBox cbPaid;
    public LinearLayout priceLayout;
    public LinearLayout boyLayout;
    public LinearLayout girlLayout;
    public TextView tvSexTip;
    public TextView tvBoy;
    public TextView tvGirl;
    public String videoPath;


    /**
     * Filled from the intent when getUploadBean(list, 2) finds a match. When it is not empty,
     * publish treats the post as carrying the item the type comments label video, and the grid is
     * hidden.
     */
    public ArrayList uploadedList;
    /**
     * Set at the start of a publish attempt so repeated taps are ignored. It is cleared here only
     * when the type check fails.
     */
    public boolean submitting = false;
    public View emptyView;
    /**
     * Voice clip set by setVoiceBean and cleared by the voice delete button. When present it is
     * uploaded after the uploadedList entries.
     */
    public UploadBean voiceBean;
    public PublishImgAdapter adapter;
    public String content;
    public PublishVoiceDialog publishDialog;
    public VoiceMediaPlayerUtil voicePlayerUtil;

    /**
     * Built on each publish click and read again in onUploadInfo. That handler runs later, so the
     * field must survive until the event arrives.
     */
    public HttpParams publishParams;
    /**
     * Sent as "sex". The boy button sets 1, the girl button sets 2, and checking public or friends
     * resets it to 0.
     */
    public int sexType =0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_dynamic_publish;
    }

    @Override
    public final boolean isDismiss() {
        return true;
    }


    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (voicePlayView != null) {
            voicePlayView.release();
        }
    }

    /**
     * Asks for confirmation before leaving if any media, voice or trimmed text is present.
     * Otherwise it leaves at once.
     */
    @Override
    public final void onBackPressed() {
        content = contentEdit.getText().toString().trim();
        if (getUploadBeanList().size() > 0 ||
            (!TextUtils.isEmpty(content) && content.length() > 0)) {
            DialogUtil.showSimpleDialog2 (mContext,
                WordUtil.getString(AppResources.string.is_giveup_edit),
                new FinishActivityCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds the views, builds the image grid with one placeholder slot, and then fills it from the
     * intent's JSON list.
     */
    @Override
    public final void main() {
        super.main();
        contentEdit = findViewById(R.id.contentEdit);
        // Caps the post text at 1000 characters; longer input or pasted text is cut off by the
        // filter.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        contentEdit.setOnTouchListener(new NestedTextScrollTouchListener(2));
        tvTip = findViewById(R.id.tv_tip);
        publishButton = findViewById(R.id.publish_btn);
        videoContainer = findViewById(R.id.videoContainer);
        ivVideoCover = findViewById(R.id.iv_video_cover);
        voiceLayout = findViewById(R.id.voice_layout);
        voicePlayView = findViewById(R.id.voice_play_view);

        addVoiceView = findViewById(R.id.add_voice);
        recyclerView = findViewById(R.id.recyclerView);

         findViewById(R.id.locationText);
         cbPublic = findViewById(R.id.cb_public);
         cbFriends = findViewById(R.id.cb_friends);
         cbPaid = findViewById(R.id.cb_pay);
         priceLayout = findViewById(R.id.price_layout);
         boyLayout = findViewById(R.id.boy_layout);
         girlLayout =findViewById(R.id.girl_layout);
         tvSexTip = findViewById(R.id.tv_sex_tip);
         tvBoy = findViewById(R.id.tv_boy);
         tvGirl = findViewById(R.id.tv_girl);

        cbPublic.setOnClickListener(this);
        boyLayout.setOnClickListener( this);
        girlLayout.setOnClickListener( this);
        cbFriends.setOnClickListener(this);
        cbPaid.setOnClickListener(this);

        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.tv_tip1).setOnClickListener(this);
        findViewById(R.id.iv_voice_del).setOnClickListener(this);

        // The adapter gets itemList itself, not a copy, so the activity's list changes are what
        // the grid renders.
        PublishImgAdapter imgAdapter=new PublishImgAdapter();
        imgAdapter.items = itemList;
        imgAdapter.context = mContext;
        imgAdapter.inflater = LayoutInflater.from(mContext);
         adapter= imgAdapter;

        // On foldable devices the grid becomes a wrapping flexbox row, so cells flow to the
        // available width. Elsewhere it is a fixed three-column grid.
        if (FoldableUtils.isFoldable(mContext)) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(flexboxLayoutManager);

        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }


        ItemDecoration spacingDecoration =
            new ItemDecoration(mContext, DEFAULT_INT, 3, 3);
        // Only item offsets are applied, giving spacing without drawn dividers.
        spacingDecoration.setOnlySetItemOffsetsButNoDraw(true);
        recyclerView.addItemDecoration(spacingDecoration);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new b_2(24, this);
        // Starts the grid with one placeholder entry (null uri, null file), which
        // findEmptySlotIndex and removeEmptySlot later locate.
        itemList.add(new UploadBean(null, null));
        adapter.notifyDataSetChanged();


        findViewById(R.id.iv_del).setOnClickListener(this);
        addVoiceView.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        contentEdit.addTextChangedListener(new InputLimitWatcher(this, 0));
        uploadedList = new ArrayList<>();



        final String jsonList = getIntentStringExtra("upload_bean_list");
        List<UploadBean> uploadBeanList = null;
        // A missing or empty extra gives an empty list, so both the empty view and the grid are
        // hidden below.
        if (TextUtils.isEmpty(jsonList)) {
            uploadBeanList = new ArrayList<>();
        } else {
            ArrayList<UploadBean> uploadBeans = new ArrayList<>();
            // Each SimpleUploadBean is turned into an UploadBean with the same uri, type and type
            // name. The origin file is attached only when its path is non-empty.
            List<SimpleUploadBean> beans = JSON.parseArray(jsonList, SimpleUploadBean.class);
            for (SimpleUploadBean bean : beans) {
                Uri videoUri = bean.getVideoUri();
                int type = bean.getType();
                String typeName = bean.getTypeName();
                final UploadBean uploadBean = new UploadBean(videoUri, type, typeName);
                if (!TextUtils.isEmpty(bean.getOriginFile())) {
                    String originFile = bean.getOriginFile();
                    uploadBean.setOriginFile(new File(originFile));
                }
                uploadBeans.add(uploadBean);
            }
            uploadBeanList = uploadBeans;
        }
        if (uploadBeanList.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // A match for 2 routes the whole incoming list into uploadedList and the cover view.
            // Without a match, the beans go into the image grid.
            final UploadBean uploadBean =
                UploadBean.getUploadBean(uploadBeanList, 2);
            if (uploadBean != null) {
                uploadedList.addAll(uploadBeanList);
                showVideoCover();
            } else {
                addUploadBeans(uploadBeanList);
            }
        }
        // Attaches drag-to-reorder to the grid; the reordering itself is done by DragSortCallback.
        final ItemTouchHelper helper =
            new ItemTouchHelper(new DragSortCallback(this));
        helper.attachToRecyclerView(recyclerView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_btn:
                // Ignores taps while a publish attempt is in progress.
                if (!submitting) {
                    submitting = true;
                    publishParams = new HttpParams();
                    // The type defaults to 2 and is narrowed by what is present. Empty text, no
                    // voice and two grid images gives count 2 and type 5. Text plus voice with
                    // only uploadedList gives 8. Text with only uploadedList and no voice keeps 2.
                    // Text alone gives 0. Nothing at all gives -1.
                    int type= 2;
                    content = contentEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        if (voiceBean == null) {
                            if (getUploadCount() != 0) {
                                type =5; //图片
                            } else if (!uploadedList.isEmpty()) {
                                type =7; //视频
                            } else {
                                type=-1;
                            }
                        } else if (getUploadCount() != 0) {
                            type =10; //音频图片
                        } else if (!uploadedList.isEmpty()) {
                            type =9; //音频视频
                        } else {
                            type=6; //音频
                        }
                    } else {
                        if (getUploadCount() != 0) {
                            type = voiceBean != null ? 4 : 1;
                        } else if (!uploadedList.isEmpty()) {
                            if (voiceBean != null) {
                                type =8;
                            }
                        } else {
                            type = voiceBean != null ? 3 : 0;
                        }
                    }
                    // With nothing to publish the user gets a toast and submitting is cleared, so
                    // publish can be tapped again.
                    if(-1==type){
                        ToastUtil.show(
                            WordUtil.getString(AppResources.string.publish_dynamic_error_tip));
                        submitting = false;
                    }else {
                        // 动态权限 0公开，1好友圈
                        int circle = 0;
                        // Friends (1) is used only when public is unchecked. With only the paid
                        // box checked, or nothing checked, visibility falls back to 0.
                        if (cbPublic.isChecked()) {
                            circle = 0;
                        } else if (cbFriends.isChecked()) {
                            circle = 1;
                        } else {
                            circle = 0;
                        }
                        publishParams.put("visible_type", circle);
                        publishParams.put("type", type);
                        publishParams.put("sex", sexType);

                        // A title is sent only for non-empty trimmed text.
                        if (!TextUtils.isEmpty(content)) {
                            publishParams.put("title", content);
                        }
                        // Only a text-only post skips the upload step. Every other type waits for
                        // an UploadInfoEvent, handled in onUploadInfo.
                        if(type==0){
                            submitDynamic(publishParams);
                        }else {
                            CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
                        }
                    }
                }
                break;
            case R.id.videoContainer:
                // With an empty or null videoPath the tap does nothing; resetPublishState sets it
                // to "".
                if (!TextUtils.isEmpty(videoPath)) {
                    VideoDialogFragment fragment = new VideoDialogFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putString("videoPath", videoPath);
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "VideoDialogFragment");
                }
                break;
            case R.id.iv_del:
                // Drops the cover selection and brings back the grid.
                resetPublishState();
                break;
            case R.id.add_voice:
            case R.id.tv_tip1:
                // Opens the voice recording dialog. setVoiceBean dismisses it and clears the
                // reference when a clip is delivered.
                PublishVoiceView publishVoiceView = new PublishVoiceView(mContext, 0);
                publishDialog = new PublishVoiceDialog(this, publishVoiceView);
                publishDialog.show();
                break;
            case R.id.iv_voice_del:
                // Removes the clip from the upload list and brings back the add-voice entry.
                voiceBean = null;
                if (voiceLayout != null) {
                    voiceLayout.setVisibility(View.GONE);
                }
                addVoiceView.setVisibility(View.VISIBLE);
                if (voicePlayView != null) {
                    voicePlayView.resetView();
                }
                break;

                // The three boxes act as one choice: checking one unchecks the other two.
                // Unchecking a box changes nothing else, which can leave all three unchecked.
                case R.id.cb_public:
                    // Public and friends hide the price row and clear the sex choice. The paid
                    // option shows the price row and keeps sexType.
                    if (cbPublic.isChecked()) {
                        cbFriends.setChecked(false);
                        cbPaid.setChecked(false);
                        priceLayout.setVisibility(View.GONE);
                        sexType =0;
                        resetSexStyle();
                    }
                    break;

                case R.id.cb_friends:
                    if (cbFriends.isChecked()) {
                        cbPublic.setChecked(false);
                        cbPaid.setChecked(false);
                        priceLayout.setVisibility(View.GONE);
                        sexType =0;
                        resetSexStyle();
                    }
                    break;

                case R.id.cb_pay:
                    if (cbPaid.isChecked()) {
                        cbPublic.setChecked(false);
                        cbFriends.setChecked(false);
                        priceLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                case R.id.boy_layout:
                        // Highlights the boy option, greys the girl option and records sexType 1.
                        // The girl case mirrors this with 2.
                        boyLayout.setBackgroundResource(AppResources.drawable.bg_dynamic_publish_boy);
                        girlLayout.setBackgroundResource(AppResources.drawable.bg_dynamic_publish_sex);
                        tvSexTip.setText(WordUtil.getString(AppResources.string.sex_release_tip_man));
                        tvGirl.setTextColor(getResources().getColor(AppResources.color.color_66));
                        tvBoy.setTextColor(getResources().getColor(AppResources.color.color_1FB4FF));
                        sexType = 1;
                    break;

                case R.id.girl_layout:
                        girlLayout.setBackgroundResource(AppResources.drawable.bg_dynamic_publish_girl);
                        boyLayout.setBackgroundResource(AppResources.drawable.bg_dynamic_publish_sex);
                        tvSexTip.setText(WordUtil.getString(AppResources.string.sex_release_tip_woman));
                        tvGirl.setTextColor(getResources().getColor(AppResources.color.color_FF706D));
                        tvBoy.setTextColor(getResources().getColor(AppResources.color.color_66));
                        sexType = 2;

                    break;

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The fee request is skipped for a logged-in female user. For everyone else it runs on
        // every resume, and PublishFeeCallback handles the reply.
        if (CommonAppConfig.getInstance().getUserBean() != null
            && CommonAppConfig.getInstance().getUserBean().isFemale()) {
            return;
        }
        PublishFeeCallback publishFeeCallback = new PublishFeeCallback(this);
        final String language = BaseHttpUtil.getLanguage();
        GetRequest request = (GetRequest) HttpClient.getInstance()
            .get("App.Dynamic.GetDynamicFee", "App.Dynamic.GetDynamicFee")
            .params("uid", CommonAppConfig.getInstance().getUid())
            .params("token", CommonAppConfig.getInstance().getToken())
            .params("language", language);
        request.execute(publishFeeCallback);
    }

    /**
     * Counts real grid entries by dropping one for the placeholder. For [image, image,
     * placeholder] that is 3 - 1 = 2; an empty list gives 0.
     */
    public final int getUploadCount() {
        int count = itemList.size();
        final int index = findEmptySlotIndex();
        if (index >= 0) {
            count--;
        }
        return count;
    }

    /**
     * Runs on the main thread, so the loading dialog and upload start happen on the UI thread. It
     * gathers every media bean and hands them to the upload manager. UploadResultHandler receives
     * the saved publishParams.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent e) {
        final HttpParams publishParams = this.publishParams;
        final ArrayList uploadBeanList = getUploadBeanList();

        showLoadingDialog();
        FileUploadManager.getInstance()
            .uploadFile(mContext,
                uploadBeanList,new UploadResultHandler(1,DynamicPublishActivity.this,publishParams));
    }


    /**
     * Sends the post with the session uid, token and language plus all the publish params. The
     * sign is computed only over uid and type, kept in key order by the TreeMap. params must
     * already contain "type", or the map lookup returns null and the get(0) call fails.
     */
    public final void submitDynamic(HttpParams params){
        DynamicPublishHttpCallback dynamicPublishHttpCallback = new DynamicPublishHttpCallback(this);
        final TreeMap<String, String> sortedParams = new TreeMap<>();
        sortedParams.put("uid", CommonAppConfig.getInstance().getUid());
        sortedParams.put("type", params.urlParamsMap.get("type").get(0));
        final String language = BaseHttpUtil.getLanguage();

        GetRequest request = (GetRequest) HttpClient.getInstance()
            .get("App.Dynamic.SetDynamic","App.Dynamic.SetDynamic")
            .params("uid", CommonAppConfig.getInstance().getUid())
            .params("token", CommonAppConfig.getInstance().getToken())
            .params("language", language).params(params);
        request.params("sign", BaseHttpUtil.getSign(sortedParams));
        request.execute(dynamicPublishHttpCallback);

    }

    /**
     * 获取所有图片 视频 音频元素
     */
    public final ArrayList getUploadBeanList() {
        // Builds the upload list in a fixed order: uploadedList first, then the voice clip, then
        // grid entries that have a uri or a file. Placeholders are skipped.
        ArrayList<UploadBean> uploadBeans = new ArrayList<>();
        if (!uploadedList.isEmpty()) {
            uploadBeans.addAll(uploadedList);
        }
        if (voiceBean != null) {
            uploadBeans.add(voiceBean);
        }
        if (!itemList.isEmpty()) {
            for (UploadBean uploadBean : (ArrayList<UploadBean>) itemList) {
                if (uploadBean.getVideoUri() != null || uploadBean.getOriginFile() != null) {
                    uploadBeans.add(uploadBean);
                }
            }
        }
        return uploadBeans;
    }

    /**
     * 重置发布状态
     */
    public final void resetPublishState() {
        // This clears the video selection and shows the grid again, with a placeholder slot if it is empty.
        videoPath = "";
        // The grid gets a new placeholder only when empty, which is the case after showVideoCover
        // cleared it. An existing grid is left as it is.
        if (uploadedList != null) {
            uploadedList.clear();
        }
        if (itemList.isEmpty()) {
            itemList.add(new UploadBean(null, null));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (videoContainer != null) {
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 重置性别风格
     */
    public final void resetSexStyle() {
        // Only restores the neutral look and tip text; callers set sexType themselves.
        tvBoy.setTextColor(getResources().getColor(AppResources.color.color_66));
        tvGirl.setTextColor(getResources().getColor(AppResources.color.color_66));
        tvSexTip.setText(WordUtil.getString(AppResources.string.sex_release_tip));
        girlLayout.setBackgroundResource(AppResources.drawable.bg_dynamic_publish_sex);
        boyLayout.setBackgroundResource(AppResources.drawable.bg_dynamic_publish_sex);
    }

    /**
     * Closes the recording dialog, stores the clip, and shows the voice row. voiceBean and its
     * origin file must be non-null when the play view exists, since the file path is read
     * directly.
     */
    public final void setVoiceBean(final UploadBean voiceBean) {
        if (publishDialog != null) {
            publishDialog.dismiss();
            publishDialog = null;
        }
        this.voiceBean = voiceBean;
        if (voiceLayout != null) {
            voiceLayout.setVisibility(View.VISIBLE);
        }
        if (voicePlayView != null) {
            // One player is created lazily and then reused for every later clip.
            if (voicePlayerUtil == null) {
                voicePlayerUtil = new VoiceMediaPlayerUtil(mContext);
            }
            voicePlayView.setVoiceMediaPlayerUtil(voicePlayerUtil);
            voicePlayView.setVoiceInfo(voiceBean.getVoiceLength(), voiceBean.getOriginFile().getAbsolutePath());
        }
    }

    //寻找空槽索引
    public final int findEmptySlotIndex() {
        // Walks itemList with a counter starting at -1 and stops at the first placeholder. An
        // empty list returns -1; a list with no placeholder returns its last index, so callers
        // must recheck the entry.
        int index = -1;
        for (UploadBean itemBean : (ArrayList<UploadBean>) itemList) {
            index += 1;
            if (itemBean.getVideoUri() == null && itemBean.getOriginFile() == null) {
                break;
            }
        }
        return index;
    }

    /**
     * Required by ChatVoiceDialog.ActionListener; nothing is needed on dismiss here.
     */
    @Override
    public final void onFaceDialogDismiss() {

    }

    /**
     * The old placeholder is removed before appending so the new one ends up last. With 3 images
     * and 4 new ones, the list is 7, then 8 with the placeholder. With 6 and 3 new, it is 9 and no
     * placeholder is added.
     */
    public final void addUploadBeans(final List<UploadBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        removeEmptySlot();
        videoContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        itemList.addAll(beans);
        if (itemList.size() < 9) {
            itemList.add(new UploadBean(null, null));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors that expose the activity's context to the helper callbacks; each returns
     * the same mContext.
     */
    public static Context getContextForUi(final DynamicPublishActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForUpload(final DynamicPublishActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForCallback(final DynamicPublishActivity activity) {
        return activity.mContext;
    }

    public final void removeEmptySlot() {
        final int index = findEmptySlotIndex();
        // The entry is checked again because findEmptySlotIndex returns the last index even when
        // that entry holds media.
        if (index >= 0) {
            final UploadBean deletedBean = (UploadBean) itemList.get(index);
            if (deletedBean.getVideoUri() == null && deletedBean.getOriginFile() == null) {
                itemList.remove(index);
            }
        }
    }

    /**
     * Hides the grid, shows the cover container, and empties itemList, placeholder included.
     * getUploadBean(uploadedList, 1) must return a bean, and its origin file is loaded as the
     * cover image.
     */
    public final void showVideoCover() {
        recyclerView.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        itemList.clear();
        final UploadBean uploadBean =
            UploadBean.getUploadBean(uploadedList, 1);
        ImgLoader.display(mContext,
            uploadBean.getOriginFile(),
            ivVideoCover);
    }

    /**
     * Further accessors returning the same mContext for dialog code.
     */
    public static Context getAuthDialogContext(DynamicPublishActivity o) {
        return o.mContext;
    }

    public static Context getDialogContext(DynamicPublishActivity o) {
        return o.mContext;
    }
}
