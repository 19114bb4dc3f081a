package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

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
}
