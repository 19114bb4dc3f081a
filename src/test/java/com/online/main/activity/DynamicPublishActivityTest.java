/*
 * Drives the dynamic publish screen against the stub server: open() starts it with the upload list
 * extra, and each test signs in, opens it, taps publish and then checks both the screen and the
 * server's stored dynamics and coin balance. Outcomes are judged by before and after values, such
 * as the dynamic count and the balance, because earlier tests may already have published. The
 * recharge test lowers one user's balance and puts the old value back at its end, so later tests
 * signed in as that user see it unchanged.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.upload.SimpleUploadBean;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Publishing a dynamic, its fee and what the code refuses. */
@RunWith(AppTestRunner.class)
public class DynamicPublishActivityTest {

    /** The screen as the publish options open it (UploadResultCallback's JSON list, or ""). */
    static DynamicPublishActivity open(String uploadList) {
        // The list travels as a string extra; an empty string means nothing was picked, which the
        // refusal and recharge tests rely on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicPublishActivity.class);
        intent.putExtra("upload_bean_list", uploadList);
        // setup() runs create, start and resume, so the views exist and the extra has been read
        // before a test touches publishButton.
        return Robolectric.buildActivity(DynamicPublishActivity.class, intent).setup().get();
    }

    @Test
    public void textAndPhotoArePublishedWithTheFee() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        int coins = Host.server().coins(uid);
        // A real 8x8 PNG is written so the screen has a readable file to show and upload; its
        // pixels do not matter.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One bean with no Uri, a file path and type 1; the single thumb and the type 1 asserted
        // on the stored dynamic come from it.
        String list = JSON.toJSONString(List.of(new SimpleUploadBean(null, photo.getAbsolutePath(), 1)));
        DynamicPublishActivity a = open(list);
        // The button label starts with the fee once it has loaded. Waiting for "10" ties the
        // balance check below to that fee: with 100 coins before, 90 must remain.
        Host.await(() -> a.publishButton.getText().toString().startsWith("10"));
        a.contentEdit.setText("J4 photo post");
        a.publishButton.performClick();
        // The screen finishes only after publishing has gone through, so the server holds the
        // dynamic from here on.
        Host.await(a::isFinishing);
        // Index 0 is taken as this test's post, so the server's list is expected to put the newest
        // first.
        JSONObject d = JSON.parseArray(Host.server().dynamicsJson()).getJSONObject(0);
        assertEquals("J4 photo post", d.getString("title"));
        assertEquals(uid, d.getString("uid"));
        assertEquals(1, d.getIntValue("type"));
        assertEquals(1, d.getJSONArray("thumbs").size());
        assertEquals(coins - 10, Host.server().coins(uid));
    }

    @Test
    public void deletingThePickedVideoBringsBackTheAddSlot() throws Exception {
        Host.signIn("13800000004", "mobile");
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A video given only by a content Uri (type 2) plus its cover as a file (type 1); with a
        // video picked, the screen shows videoContainer instead of the picture grid.
        String list = JSON.toJSONString(List.of(new SimpleUploadBean(Uri.parse("content://media/video/1"), null, 2),
                new SimpleUploadBean(null, cover.getAbsolutePath(), 1)));
        DynamicPublishActivity a = open(list);
        assertEquals(View.VISIBLE, a.videoContainer.getVisibility());
        // Deleting the video should hide it and bring back the grid, which then holds a single
        // cell, the add slot.
        a.findViewById(R.id.iv_del).performClick();
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void nothingToPostIsRefused() throws Exception {
        Host.signIn("13800000004", "mobile");
        // The count is taken first so that a refusal shows up as an unchanged count, whatever
        // earlier tests published.
        int before = JSON.parseArray(Host.server().dynamicsJson()).size();
        DynamicPublishActivity a = open("");
        a.publishButton.performClick();
        // Toasts are posted through the main looper; idling it makes the refusal toast visible
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WordUtil.getString(AppResources.string.publish_dynamic_error_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(before, JSON.parseArray(Host.server().dynamicsJson()).size());
        // The refusal must leave submitting false, so a later tap can still publish.
        assertTrue(!a.submitting);
    }

    @Test
    public void feeAboveTheBalanceAsksToRecharge() throws Exception {
        String uid = Host.signIn("13800000005", "mobile");
        int had = Host.server().coins(uid);
        // Five coins is below the fee, so publishing must stop at the recharge dialog and store
        // nothing.
        Host.server().setCoins(uid, 5);
        int before = JSON.parseArray(Host.server().dynamicsJson()).size();
        DynamicPublishActivity a = open("");
        a.contentEdit.setText("no coins");
        a.publishButton.performClick();
        // The balance check answers asynchronously, so the dialog is awaited rather than expected
        // at once.
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(before, JSON.parseArray(Host.server().dynamicsJson()).size());
        assertEquals(5, Host.server().coins(uid));
        // Confirming the dialog must start RechargeActivity, taken from the next started intent.
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals(RechargeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // Puts back the balance read at the start, so later tests signed in as this user are not
        // short of coins.
        Host.server().setCoins(uid, had);
    }
}
