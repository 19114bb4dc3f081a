/*
 * Exercises the photo wall screen: adding pictures from the album, removing and reordering tiles
 * by dragging, and saving the wall. Results are read back from the stub server's user record.
 * Before each test, setup grants the media permissions and a PNG mime mapping so that picking a
 * picture works. Activity controllers are kept so the screens can be destroyed at the end of each
 * test.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.online.common.http.HttpCallback;

import app.api.AppApi;

import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The photo wall: add a picture from the album, upload it through Qiniu, save back_wall. */
@RunWith(AppTestRunner.class)
public class PhotoAlbumActivityTest {

    /** The album may be read, and its PNGs are known as pictures. */
    @Before
    public void allowTheAlbum() {
        // Both the newer media permissions and the older storage permission are granted, so
        // whichever one the screen requests is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    @Test
    public void pickedPhotoIsUploadedAndSavedOnTheWall() throws Exception {
        String me = Host.signIn("13800000001", "mobile");
        Host.forgetEarlierTaps();
        ActivityController<EditProfileActivity> profileScreen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup();
        EditProfileActivity profile = profileScreen.get();
        Host.idleFor(600);
        profile.photoAlbumLayout.performClick();
        Intent intent = Host.nextStartedActivity();
        ActivityController<PhotoAlbumActivity> aScreen = Robolectric.buildActivity(PhotoAlbumActivity.class, intent).setup();
        PhotoAlbumActivity a = aScreen.get();
        // backWall is filled once the screen's data has loaded; before is the photo count at that
        // moment.
        Host.await(() -> a.backWall != null);
        int before = a.backWall.getData().size();
        RecyclerView list = a.photoRecyclerView;
        // The holder for position before, one past the last photo, is created and bound by hand.
        // It can then be clicked without the list having been laid out, and tapping it and picking
        // a picture raises the count by one.
        RecyclerView.ViewHolder add = a.photoAdapter.onCreateViewHolder(list, a.photoAdapter.getItemViewType(before));
        a.photoAdapter.onBindViewHolder(add, before);
        add.itemView.performClick();
        Host.pickPicture("wall.png");
        assertEquals(before + 1, a.backWall.getData().size());
        a.saveButton.performClick();
        // The wait is on the server's back_wall growing to before + 1. The new entry sits at index
        // before, and a positive fileSize shows the uploaded file itself arrived.
        Host.await(() -> JSON.parseObject(Host.server().userJson(me)).getJSONArray("back_wall").size() == before + 1);
        JSONArray wall = JSON.parseObject(Host.server().userJson(me)).getJSONArray("back_wall");
        assertTrue(Host.server().fileSize(wall.getString(before)) > 0);
        // finished screens stay subscribed in a test; closed, they hear no later UploadInfoEvent
        profileScreen.destroy();
        aScreen.destroy();
    }

    /** Long-presses the tile at from, drags it to (toX, toY) of the list as the screen draws each step, and lets go. */
    static void drag(PhotoAlbumActivity a, int from, float toX, float toY) throws InterruptedException {
        RecyclerView list = a.photoRecyclerView;
        View tile = list.findViewHolderForAdapterPosition(from).itemView;
        float x = tile.getX() + tile.getWidth() / 2f;
        float y = tile.getY() + tile.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the long-press timeout lets the long press start the drag before any move
        // event arrives.
        Host.idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(View.VISIBLE, a.managerText.getVisibility());
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten steps move the finger evenly toward the target: step i is at start + (target -
        // start) * i / 10. So i = 5 is halfway and i = 10 lands exactly on (toX, toY). Each step
        // is drawn, as the screen would be between frames.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / 10, y + (toY - y) * i / 10, 0));
            list.draw(canvas);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        // A full second lets the release settle before managerText is checked to be hidden again.
        Host.idleFor(1000);
        assertEquals(View.INVISIBLE, a.managerText.getVisibility());
    }

    static String wall(String uid) {
        return JSON.parseObject(Host.server().userJson(uid)).getJSONArray("back_wall").toString();
    }

    @Test
    public void aDraggedPhotoIsDeletedOrMovedAndTheWallSaved() throws Exception {
        String me = Host.signIn("13800000003", "mobile");
        HttpParams params = new HttpParams();
        // Seeds the wall with exactly one photo, so position 0 is that photo and position 1 is the
        // add tile.
        params.put("back_wall", "seed/avatar1.png");
        boolean[] done = new boolean[1];
        AppApi.upUserInfo(params, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                done[0] = true;
            }
        });
        Host.await(() -> done[0]);
        Host.forgetEarlierTaps();
        ActivityController<PhotoAlbumActivity> screen = Robolectric.buildActivity(PhotoAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumActivity.class)).setup();
        PhotoAlbumActivity a = screen.get();
        RecyclerView list = a.photoRecyclerView;
        Host.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // the add tile: two new photos join the wall
        Host.pickPicture("new1.png", "new2.png");
        // After two picks the positions are photo, new1, new2, and the add tile at 3. Waiting for
        // holder 3 means all four tiles are bound.
        Host.await(() -> list.findViewHolderForAdapterPosition(3) != null);

        // The target x lies in the left sixth of the list, and y lies half of managerText's height
        // below the list's bottom edge.
        drag(a, 0, list.getWidth() / 6f, list.getHeight() + a.managerText.getHeight() / 2f);   // the earlier photo onto the delete zone below
        a.saveButton.performClick();
        // One of the three photos was dropped, so the saved wall has two entries.
        Host.await(() -> JSON.parseArray(wall(me)).size() == 2);
        JSONArray saved = JSON.parseArray(wall(me));   // both new photos uploaded, none saved as "null"
        assertTrue(Host.server().fileSize(saved.getString(0)) > 0 && Host.server().fileSize(saved.getString(1)) > 0);

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // With two photos, dropping the first past the middle of the second swaps them. The saved
        // wall is therefore expected in reversed order.
        drag(a, 0, second.getRight(), second.getY() + second.getHeight() / 2f);   // past the middle of the second tile
        a.saveButton.performClick();
        java.util.Collections.reverse(saved);
        Host.await(() -> wall(me).equals(saved.toString()));
        screen.destroy();
    }
}
