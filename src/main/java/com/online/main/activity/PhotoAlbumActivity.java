/*
 * Manages the user's photo wall. main() sets up a grid or a wrapping flexbox list, fetches the
 * wall from the server and attaches an ItemTouchHelper so that PhotoAlbumTouchCallback controls
 * drag and swipe. Saving runs in two steps: the save tap asks CommonAppConfig for upload info, and
 * only when an UploadInfoEvent arrives does onUploadInfo show a loading dialog and upload
 * selectedPaths. Static helpers play a video item in a dialog or open a full-screen viewer over
 * the wall's photos, starting at the tapped one.
 */
package com.online.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.dialog.DynamicLookImgDialogFragment;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.utils.FoldableUtils;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.BackWallAdapter;
import com.online.main.bean.BackWallBean;
import com.online.main.bean.BackWallItem;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.PhotoAlbumCallback;
import app.callback.PhotoAlbumTouchCallback;
import app.callback.ConfigCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoAlbumActivity extends AbsActivity implements View.OnClickListener {

    public RecyclerView photoRecyclerView;
    public TextView saveButton;
    public TextView managerText;
    public BackWallAdapter photoAdapter;
    public BackWallBean backWall;

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photo_album;
    }

    @Override
    public final void main() {
        super.main();


        setTitle(WordUtil.getString(AppResources.string.my_photo_album));

        photoRecyclerView = findViewById(R.id.recyclerView);
        managerText = findViewById(R.id.tv_photo_manager);

        saveButton = findViewById(AppResources.id.tv_sure);
        saveButton.setText(WordUtil.getString(AppResources.string.save));
        saveButton.setOnClickListener(this);

        // Each of the adapter's three callback slots gets its own PhotoAlbumCallback bound to this
        // activity.
        photoAdapter = new BackWallAdapter(
                new PhotoAlbumCallback(this),
                new PhotoAlbumCallback(this),
                new PhotoAlbumCallback(this),
                1);


        // Foldable screens use wrapping rows aligned to the start edge; other devices use a fixed
        // three-column grid.
        if (FoldableUtils.isFoldable(mContext)) {
            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            photoRecyclerView.setLayoutManager(manager);
        }else {
            photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        photoRecyclerView.setAdapter(photoAdapter);


        // The response is tagged with BACK_WALL_SET (12) for the ResponseHandler.
        ResponseHandler handler = new ResponseHandler(BACK_WALL_SET,this);
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.User.GetBackWall", "App.User.GetBackWall")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .execute(handler);


        // ItemTouchHelper supplies the drag and swipe gestures, and the callback decides which
        // moves are allowed and what they do.
        PhotoAlbumTouchCallback touchCallback = new PhotoAlbumTouchCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(photoRecyclerView);

        selectedPaths = new ArrayList<>();



    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.tv_sure) {
            // Does not upload by itself; the upload starts in onUploadInfo.
            CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent e) {
        showLoadingDialog();
        // Uploads the paths held in selectedPaths and reports the result to a new
        // PhotoAlbumCallback.
        FileUploadManager.getInstance().uploadFile(mContext, selectedPaths, new PhotoAlbumCallback(this));
    }


    public static void playVideo(PhotoAlbumActivity activity, BackWallItem item) {

        // Opens the item's video and cover in a dialog; mContext must be a FragmentActivity, or
        // the cast below throws ClassCastException.
        DynamaicVideoDialogFragment dialogFragment = DynamaicVideoDialogFragment.newInstance(
                item.getUrl(), item.getCoverUrl(), false
        );
        dialogFragment.setContext(activity.mContext);
        dialogFragment.show(((FragmentActivity) activity.mContext).getSupportFragmentManager(), "VideoDialog");

    }
    public static void previewPhoto(PhotoAlbumActivity activity, String imgPath) {

        AnalyticsUtils.trackEvent(activity.mContext, "Preview_photo", "Preview_photo", "PhotoActivityPreviewPhoto",
                null, null);

        int position = 0;
        ArrayList<String> photos = new ArrayList<>();

        // Requires backWall to be set. Only items of type "photo" are collected, in wall order, so
        // videos never enter the viewer.
        for (BackWallItem item : activity.backWall.getData()) {
            if (item.getType().equals("photo")) {
                photos.add(item.getUrl());
            }
        }

        // Finds imgPath's index among the photos; the last match wins, and a path that matches
        // nothing leaves position at 0. Example: wall [photo A, video V, photo B] with imgPath B
        // gives photos [A, B] and position 1.
        for (int i = 0; i< photos.size(); i++) {
            String src = photos.get(i);
            if (src.equals(imgPath)) {
                position = i;
            }
        }

        ConfigCallback commonCallback = new ConfigCallback(8);
        DynamicLookImgDialogFragment fragment = new DynamicLookImgDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", photos);
        bundle.putInt("img_pos", position);
        bundle.putString("dynamicUid", "");
        fragment.setArguments(bundle);
        fragment.setCommonCallback(commonCallback);
        fragment.show(activity.getSupportFragmentManager(), "LookDynamicImgsDialogFragment");
    }


    public ArrayList selectedPaths;


    public static final int BACK_WALL_SET = 12;


    public float touchStartX, touchStartY;
}
