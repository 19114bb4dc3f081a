/*
 * Covers tab 1 of MainActivity, whose PublishPageFragment holds two DynamicFragment2 pages: the
 * feed in cardViews[0] and recently browsed in cardViews[1]. The feed test first sets up state on
 * the stub server (a like by one account, a dynamic fetched in full). It then opens the tab,
 * forces the lists to lay out with layout and finds rows by view type with row. The publish tests
 * go through choosePostKind, which opens the publish button's options dialog, located by
 * optionsDialog, and taps one option. The DynamicPublishActivity that option starts is built from
 * the captured intent and driven until it finishes, after which the newest dynamic on the server
 * is checked.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.online.common.dialog.DynamicLookImgDialogFragment;
import com.online.common.http.DynamicHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.main.R;
import com.online.common.AppResources;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.MainActivity;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main tab 1, the feed (text, image, voice and video rows, their players and viewers), recently browsed, publish. */
@RunWith(AppTestRunner.class)
public class PublishPageFragmentTest {

    /**
     * Forces a measure and layout pass at a fixed 1080 by 40000 pixels; the large height lets the
     * list attach a view for each of its rows at once, so row and getChildAt can find them.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    /**
     * Returns the item view of the first attached child whose holder has the given view type, or
     * null when no such row is laid out; only attached children are searched, so layout must run
     * first.
     */
    static View row(RecyclerView list, int viewType) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = list.getChildViewHolder(list.getChildAt(i));
            if (vh.getItemViewType() == viewType) {
                return vh.itemView;
            }
        }
        return null;
    }

    @Test
    public void feedTabShowsTheDynamicsAndRecentlyBrowsed() throws Exception {
        // someone likes a dynamic of 1004: its unread message count shows on the tab
        JSONArray all = JSON.parseArray(Host.server().dynamicsJson());
        String own = null;
        // Stops at the first dynamic whose uid is 1004; a non-matching entry sets own back to
        // null, so the loop goes on. If nothing matches, own stays null.
        for (int i = 0; i < all.size() && own == null; i++) {
            own = "1004".equals(all.getJSONObject(i).getString("uid")) ? all.getJSONObject(i).getString("id") : null;
        }
        Host.signIn("13800000005", "mobile");
        // A one-element array lets the anonymous callback set a flag that the polling lambdas can
        // read, since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        DynamicHttpUtil.addLike(own, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                done[0] = true;
            }
        });
        Host.await(() -> done[0]);

        Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabButtonGroup.performClick(1);
        Host.await(() -> main.pages[1] != null);
        PublishPageFragment page = (PublishPageFragment) main.pages[1];
        DynamicFragment2 feed = (DynamicFragment2) page.cardViews[0];
        Host.await(() -> feed.adapter != null && feed.adapter.getItemCount() > 0);
        // The feed must list every dynamic the server holds, so its size is compared with a fresh
        // read of dynamicsJson.
        assertEquals(JSON.parseArray(Host.server().dynamicsJson()).size(), feed.adapter.getList().size());
        Host.await(() -> page.unreadCountView.getVisibility() == View.VISIBLE);

        // every kind of row binds; an image opens the image viewer, a video the video player, a voice plays
        RecyclerView list = feed.refreshView.recyclerView;
        layout(list);
        // In this test view type 1 is the image row, 2 the video row, 3 the voice row and 0 the
        // remaining kind; each lookup needs the layout pass above.
        View image = row(list, 1);
        View video = row(list, 2);
        View voice = row(list, 3);
        assertNotNull(row(list, 0));
        RecyclerView thumbs = image.findViewById(R.id.recyclerView);
        // The image row holds its own nested RecyclerView of thumbnails, which needs a separate
        // layout pass before its first child exists.
        layout(thumbs);
        thumbs.getChildAt(0).findViewById(R.id.img).performClick();
        // The image viewer and the video player are dialog fragments, so they are found by the
        // tags they were added under.
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("LookDynamicImgsDialogFragment") instanceof DynamicLookImgDialogFragment);
        video.findViewById(R.id.container).performClick();
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("VideoDialog") instanceof DynamaicVideoDialogFragment);
        voice.findViewById(R.id.voice_view).performClick();
        Host.await(() -> main.mVoiceMediaPlayerUtil != null);   // the clip was downloaded and handed to the player

        // a dynamic read in full appears under "recently browsed"
        String seen = all.getJSONObject(0).getString("id");
        // The flag is reset so that the same array can wait for this second request.
        done[0] = false;
        app.api.AppApi.getDynamic(seen, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                done[0] = true;
            }
        });
        Host.await(() -> done[0]);
        // Moving the pager creates the second page, so the wait checks it for null before reading
        // its adapter.
        page.viewPager.setCurrentItem(1);
        Host.await(() -> page.cardViews[1] != null && ((DynamicFragment2) page.cardViews[1]).adapter != null
                && ((DynamicFragment2) page.cardViews[1]).adapter.getItemCount() > 0);
        // The dynamic fetched above must head the second page, which carries listType 1.
        assertEquals(seen, ((DynamicFragment2) page.cardViews[1]).adapter.getList().get(0).getId());
        assertTrue(((DynamicFragment2) page.cardViews[1]).listType == 1);
    }

    @Test
    public void aRemarkRenamesTheAuthorInTheFeed() throws Exception {
        Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabButtonGroup.performClick(1);
        Host.await(() -> main.pages[1] != null);
        DynamicFragment2 feed = (DynamicFragment2) ((PublishPageFragment) main.pages[1]).cardViews[0];
        Host.await(() -> feed.adapter != null && feed.adapter.getItemCount() > 0);
        com.online.common.bean.DynamicBean first = feed.adapter.getList().get(0);
        // Opens the remark screen through the router with an empty current remark; the intent it
        // starts is then used to build the activity.
        Host.router().build("/main/RemakeActivity").withString("chatName", first.getUserinfo().getUserNiceName())
                .withString("chatRemarkName", "").withString("userID", first.getUid()).navigation(main);
        com.online.main.activity.RemakeActivity remark = Robolectric.buildActivity(com.online.main.activity.RemakeActivity.class, Host.nextStartedActivity()).setup().get();
        remark.remarkEdit.setText("Neighbour");
        remark.findViewById(AppResources.id.tv_sure).performClick();
        // Saving closes the screen, and the assertion runs only after that.
        Host.await(remark::isFinishing);
        // The bean already held by the feed adapter is read again, so the remark must update that
        // same object in place.
        assertEquals("Neighbour", first.getUserinfo().getUserNiceName());
    }

    /** The shown dialog that offers the kinds of post (the home tab may show its own popups too). */
    static Dialog optionsDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are searched, because getShownDialogs also keeps dialogs
            // that were shown earlier.
            android.view.ViewGroup items = d.isShowing() ? d.findViewById(R.id.container) : null;
            for (int i = 0; items != null && i < items.getChildCount(); i++) {
                // Option rows are tagged with the Integer id of their text; boxing the id and
                // using equals compares values, where == on the tag would compare Integer
                // references.
                if (Integer.valueOf(AppResources.string.plain_text).equals(items.getChildAt(i).getTag())) {
                    return d;
                }
            }
        }
        // Null means the options dialog is not up yet, and callers poll until it is.
        return null;
    }

    @Test
    public void publishButtonOffersThePostKinds() throws Exception {
        Host.signIn("13800000004", "mobile");
        choosePostKind(AppResources.string.plain_text);
        Intent next = Host.nextStartedActivity();
        assertEquals(DynamicPublishActivity.class.getName(), next.getComponent().getClassName());
        // A plain text post starts the publish screen with an empty upload list extra.
        assertEquals("", next.getStringExtra("upload_bean_list"));
    }

    /** Opens the publish options of the Dynamic tab and taps the option of text id. */
    static MainActivity choosePostKind(int text) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabButtonGroup.performClick(1);
        Host.await(() -> main.pages[1] != null);
        // Clears intents queued while the main screen started, so the next started activity read
        // after the tap is the one the chosen option opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.pages[1].findViewById(R.id.btn_publish).performClick();
        // An array again, so the polling lambda can store the dialog it finds.
        Dialog[] options = new Dialog[1];
        Host.await(() -> (options[0] = optionsDialog()) != null);
        com.online.main.activity.DynamicDetailsActivityTest.clickItem(options[0], text);
        return main;
    }

    @Test
    public void twoPicturesFromTheAlbumArePublished() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        Host.forgetEarlierTaps();
        // Grants the media permissions for both the newer and the older storage APIs, so the album
        // option is not held up by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's MimeTypeMap starts with no mappings; registering png lets the picked files
        // be recognised as images.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        choosePostKind(AppResources.string.from_album);
        Host.pickPicture("album1.png", "album2.png");
        ActivityController<DynamicPublishActivity> screen = Robolectric.buildActivity(DynamicPublishActivity.class, Host.nextStartedActivity()).setup();
        DynamicPublishActivity publish = screen.get();
        publish.contentEdit.setText("two from the album");
        Host.await(() -> publish.publishButton.getText().toString().startsWith("10"));
        publish.publishButton.performClick();
        Host.await(publish::isFinishing);
        // The first entry of the server's list is taken as the post just made.
        com.alibaba.fastjson.JSONObject d = JSON.parseArray(Host.server().dynamicsJson()).getJSONObject(0);
        assertEquals("two from the album", d.getString("title"));
        assertEquals(me, d.getString("uid"));
        // Two pictures give two thumbs, and the second must exist as a non-empty file on the
        // server, which shows its upload completed.
        assertEquals(2, d.getJSONArray("thumbs").size());
        assertTrue(Host.server().fileSize(d.getJSONArray("thumbs").getString(1)) > 0);
        screen.destroy();   // a finished screen stays subscribed to later UploadInfoEvents in a test
    }

    @Test
    public void aRecordedVideoIsUploadedAndPublished() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        choosePostKind(R.string.video);
        ActivityController<DynamicPublishActivity> screen = Robolectric.buildActivity(DynamicPublishActivity.class, Host.nextStartedActivity()).setup();
        DynamicPublishActivity publish = screen.get();
        // The video option must show the video container on the publish screen before anything is
        // typed.
        assertEquals(View.VISIBLE, publish.videoContainer.getVisibility());
        publish.contentEdit.setText("a recorded clip");
        Host.await(() -> publish.publishButton.getText().toString().startsWith("10"));
        publish.publishButton.performClick();
        Host.await(publish::isFinishing);
        com.alibaba.fastjson.JSONObject d = JSON.parseArray(Host.server().dynamicsJson()).getJSONObject(0);
        assertEquals("a recorded clip", d.getString("title"));
        assertEquals(me, d.getString("uid"));
        // The post must carry type 2, and both the clip at href and its thumbnail must be stored
        // on the server as non-empty files.
        assertEquals(2, d.getIntValue("type"));
        assertTrue(Host.server().fileSize(d.getString("href")) > 0);
        assertTrue(Host.server().fileSize(d.getString("video_thumb")) > 0);
        // Destroyed for the same reason as in the album test, so its event subscription does not
        // outlive the test.
        screen.destroy();
    }
}
