package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.online.common.http.HttpCallback;

import app.api.AppApi;

import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 28: the photo wall: add a picture from the album, upload it through Qiniu, save back_wall. */
@RunWith(AppTestRunner.class)
public class PhotoAlbumActivityTest {

    @Test
    public void pickedPhotoIsUploadedAndSavedOnTheWall() throws Exception {
        String me = Host.signIn("13800000001", "mobile");
        Host.forgetEarlierTaps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        ActivityController<EditProfileActivity> profileScreen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup();
        EditProfileActivity profile = profileScreen.get();
        Host.idleFor(600);
        profile.photoAlbumLayout.performClick();
        Intent intent = Host.nextStartedActivity();
        ActivityController<PhotoAlbumActivity> aScreen = Robolectric.buildActivity(PhotoAlbumActivity.class, intent).setup();
        PhotoAlbumActivity a = aScreen.get();
        Host.await(() -> a.backWall != null);
        int before = a.backWall.getData().size();
        RecyclerView list = a.photoRecyclerView;
        RecyclerView.ViewHolder add = a.photoAdapter.onCreateViewHolder(list, a.photoAdapter.getItemViewType(before));
        a.photoAdapter.onBindViewHolder(add, before);
        add.itemView.performClick();
        Host.pickPicture("wall.png");
        assertEquals(before + 1, a.backWall.getData().size());
        a.saveButton.performClick();
        Host.await(() -> JSON.parseObject(Host.server().userJson(me)).getJSONArray("back_wall").size() == before + 1);
        JSONArray wall = JSON.parseObject(Host.server().userJson(me)).getJSONArray("back_wall");
        assertTrue(Host.server().fileSize(wall.getString(before)) > 0);
        // finished screens stay subscribed in a test; closed, they hear no later UploadInfoEvent
        profileScreen.destroy();
        aScreen.destroy();
    }

    /**
     * Drags the tile at from onto the view onto and drops it, calling the screen's ItemTouchHelper
     * callback as ItemTouchHelper does (a real drag once hung Robolectric's main looper); a
     * target tile is moved to on the way.
     */
    static void drag(PhotoAlbumActivity a, int from, View onto, RecyclerView.ViewHolder target) throws Exception {
        RecyclerView list = a.photoRecyclerView;
        ItemTouchHelper helper = null;
        for (int i = 0; helper == null; i++) {
            helper = list.getItemDecorationAt(i) instanceof ItemTouchHelper ? (ItemTouchHelper) list.getItemDecorationAt(i) : null;
        }
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(View.VISIBLE, a.managerText.getVisibility());
        int[] start = new int[2];
        int[] end = new int[2];
        dragged.itemView.getLocationOnScreen(start);
        onto.getLocationOnScreen(end);
        callback.onChildDraw(new android.graphics.Canvas(), list, dragged, end[0] - start[0], end[1] - start[1], ItemTouchHelper.ACTION_STATE_DRAG, true);
        if (target != null && callback.onMove(list, dragged, target)) {
            callback.onMoved(list, dragged, from, target, target.getBindingAdapterPosition(), end[0], end[1]);
        }
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(list, dragged);
        Host.idleFor(100);
    }

    static String wall(String uid) {
        return JSON.parseObject(Host.server().userJson(uid)).getJSONArray("back_wall").toString();
    }

    @Test
    public void aDraggedPhotoIsDeletedOrMovedAndTheWallSaved() throws Exception {
        String me = Host.signIn("13800000003", "mobile");
        HttpParams params = new HttpParams();
        params.put("back_wall", "seed/avatar1.png;seed/avatar2.png;seed/avatar3.png");
        boolean[] done = new boolean[1];
        AppApi.upUserInfo(params, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                done[0] = true;
            }
        });
        Host.await(() -> done[0]);
        ActivityController<PhotoAlbumActivity> screen = Robolectric.buildActivity(PhotoAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumActivity.class)).setup();
        PhotoAlbumActivity a = screen.get();
        Host.await(() -> a.photoRecyclerView.findViewHolderForAdapterPosition(2) != null);

        drag(a, 0, a.managerText, null);
        a.saveButton.performClick();
        Host.await(() -> wall(me).equals("[\"seed/avatar2.png\",\"seed/avatar3.png\"]"));

        drag(a, 0, a.photoRecyclerView.findViewHolderForAdapterPosition(1).itemView, a.photoRecyclerView.findViewHolderForAdapterPosition(1));
        a.saveButton.performClick();
        Host.await(() -> wall(me).equals("[\"seed/avatar3.png\",\"seed/avatar2.png\"]"));
        screen.destroy();
    }
}
