/*
 * Exercises the profile editor against the stub server. open() keeps the screen's controller in a
 * field so the @After method can destroy it, and waits for the screen's data before returning.
 * Tests pick a value in a dialog by clicking the view with the matching text, then wait for the
 * server's user JSON to change. The avatar tests use pickAvatar(): it moves the image directory
 * into this test's storage, feeds a picked picture straight into the picture selector's result
 * listener, answers the crop request with a written file and lets the screen upload it.
 * StubServer.refuseUploads is static, so it is reset after every test.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The profile editor: loaded fields, picked height, place and profession saved (NewUpUserInfo), the avatar uploaded through Qiniu. */
@RunWith(AppTestRunner.class)
public class EditProfileActivityTest {

    private ActivityController<EditProfileActivity> screen;

    @After
    public void closeAndAcceptUploads() {
        // The flag is static and would refuse the next test's uploads if left set.
        StubServer.refuseUploads = false;
        // a live screen would hear the next test's UploadInfoEvent and upload its avatar again
        screen.destroy();
    }

    private EditProfileActivity open() throws Exception {
        screen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup();
        EditProfileActivity a = screen.get();
        // The location picker needs provinceList, so open() returns only once it has loaded; the
        // further 600 ms idle lets the remaining startup work finish.
        Host.await(() -> a.provinceList != null);
        Host.idleFor(600);
        return a;
    }

    /** Clicks the first view in the latest dialog showing text. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", found);
        found.performClick();
    }

    private static View find(View v, String text) {
        // The whole text must match exactly; the search runs depth-first in child order and
        // returns the first match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void heightPickedFromTheWheelIsSaved() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        EditProfileActivity a = open();
        a.findViewById(R.id.tv_height_layout).performClick();
        // The wheel is confirmed at its starting value, so the test reads the saved height back
        // instead of choosing one.
        clickInDialog(RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        // Saving is asynchronous; a non-empty height on the server marks it done.
        Host.await(() -> !JSON.parseObject(Host.server().userJson(me)).getString("height").isEmpty());
        String height = JSON.parseObject(Host.server().userJson(me)).getString("height");
        // Only the start of the label is compared, so anything the screen shows after the value
        // still matches.
        Host.await(() -> a.heightText.getText().toString().startsWith(height));
    }

    @Test
    public void placeAndProfessionPickedAreSaved() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        Host.forgetEarlierTaps();
        EditProfileActivity a = open();
        // The loaded nickname must match the server's before anything is changed.
        assertEquals(JSON.parseObject(Host.server().userJson(me)).getString("user_nickname"), a.nicknameText.getText().toString());
        a.findViewById(R.id.tv_location_layout).performClick();
        clickInDialog(RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        // The picked city is compared with the server's until both agree; the province is then
        // checked against the same save.
        Host.await(() -> a.city != null && a.city.equals(JSON.parseObject(Host.server().userJson(me)).getString("city")));
        assertEquals(a.province, JSON.parseObject(Host.server().userJson(me)).getString("province"));
        // Lets the location dialog finish closing before the profession dialog is opened.
        Host.idleFor(600);
        a.findViewById(R.id.tv_profession_layout).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog(RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        // The screen keeps the picked profession in savedSignature and savedNickname, and the
        // server stores them as job_title and job_type; the test pairs them that way.
        Host.await(() -> a.savedSignature != null && a.savedSignature.equals(JSON.parseObject(Host.server().userJson(me)).getString("job_title")));
        assertEquals(a.savedNickname, JSON.parseObject(Host.server().userJson(me)).getString("job_type"));
    }

    /** Picks a picture in the album and crops it, as the gallery and crop apps would; returns the app's avatar upload bean. */
    private EditProfileActivity pickAvatar() throws Exception {
        // Must run before open() so the crop output path and FileProvider roots point into this
        // test's storage.
        imageDirInThisTestsStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                "android.permission.READ_MEDIA_VIDEO", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditProfileActivity a = open();
        a.findViewById(R.id.avatar_item_layout).performClick();
        // Choosing the album entry sets up the selector whose result listener is called below.
        clickInDialog(WordUtil.getString(AppResources.string.alumb));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getAbsolutePath());
        media.setRealPath(picked.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // No gallery app runs here, so the selector's stored listener is called directly with one
        // picked PNG, as if the user had chosen it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Host.idleFor(100);
        Intent crop = null;
        // All started intents are drained and the last one with the crop action is kept; any other
        // intents in the queue are skipped.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            crop = "com.android.camera.action.CROP".equals(i.getAction()) ? i : crop;
        }
        assertNotNull("no crop was asked for", crop);
        // The crop app's part: a 40x40 PNG is written to imageProcessor.croppedFile before the
        // result arrives.
        try (FileOutputStream out = new FileOutputStream(a.imageProcessor.croppedFile)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An empty intent is returned, so the cropped bytes reach the screen only through
        // croppedFile.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return a;
    }

    /**
     * CommonAppConfig.IMAGE_PATH (where the crop output goes) is fixed when the class first loads,
     * under the external storage of the first test in this JVM; Robolectric gives every test its
     * own, and the FileProvider (whose roots are cached in a static too) shares files under one
     * storage only. The old path is linked into the current storage, as one device's storage would
     * be, and the provider reads its roots again.
     */
    private static void imageDirInThisTestsStorage() throws Exception {
        // FileProvider's root cache is a private static map, reached by reflection; clearing it
        // makes the provider build its roots again from the current storage.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        File images = new File(CommonAppConfig.IMAGE_PATH);
        File storage = Environment.getExternalStorageDirectory().getCanonicalFile();
        // When the image directory already lies under this test's storage, as in the first test of
        // the JVM, nothing is linked.
        if (images.getCanonicalPath().startsWith(storage.getPath())) {
            return;
        }
        // nanoTime gives a fresh directory per call, so links made for different tests never share
        // a target.
        File here = new File(storage, "image-" + System.nanoTime());
        here.mkdirs();
        images.getParentFile().mkdirs();
        // A real directory left by the first test is emptied first, because deleteIfExists fails
        // on a non-empty directory; an existing link is removed as it is, leaving its old target
        // alone.
        if (images.isDirectory() && !Files.isSymbolicLink(images.toPath())) {
            for (File f : images.listFiles()) {
                f.delete();
            }
        }
        Files.deleteIfExists(images.toPath());
        Files.createSymbolicLink(images.toPath(), here.toPath());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        String before = JSON.parseObject(Host.server().userJson(me)).getString("avatar");
        EditProfileActivity a = pickAvatar();
        // Upload and save are asynchronous; the avatar field moving off its old value marks both
        // done.
        Host.await(() -> !JSON.parseObject(Host.server().userJson(me)).getString("avatar").equals(before));
        String key = JSON.parseObject(Host.server().userJson(me)).getString("avatar");
        // The saved key must name a stored file with content, not just a changed string.
        assertTrue(Host.server().fileSize(key) > 0);
        // The screen's upload bean must carry the same remote name that was saved.
        assertEquals(key, a.uploadData.getRemoteFileName());
    }

    @Test
    public void avatarRefusedByTheUploadHostIsNotSaved() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        Host.forgetEarlierTaps();
        String before = JSON.parseObject(Host.server().userJson(me)).getString("avatar");
        // Makes the stub refuse the coming upload; @After clears it again.
        StubServer.refuseUploads = true;
        EditProfileActivity a = pickAvatar();
        // Waits until the screen has an origin file for the upload, that is until the crop result
        // has been taken in.
        Host.await(() -> a.uploadData.getOriginFile() != null && !a.isFinishing());
        // Gives the refused upload 1.5 s to fail; afterwards the avatar must be the old one and no
        // remote name assigned.
        Host.idleFor(1500);
        assertEquals(before, JSON.parseObject(Host.server().userJson(me)).getString("avatar"));
        assertEquals(null, a.uploadData.getRemoteFileName());
    }
}
