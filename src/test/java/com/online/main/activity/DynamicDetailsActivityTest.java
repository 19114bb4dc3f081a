/*
 * Exercises a dynamic's detail screen against the stub server. dynamicOf picks an author's dynamic
 * from the server's list and loads it as the viewer sees it, and open starts the screen through
 * forward and waits for the header row. sendComment types into the comment dialog once a new one
 * is showing. Each test then compares the server's dynamic, comment or coin records, read through
 * server(), with what a tap should have changed. ClickUtil.lastClickTime is zeroed before taps
 * that may come within the drop window.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.online.common.bean.DynamicBean;
import com.online.common.utils.ClickUtil;
import com.online.main.R;
import com.online.main.adapter.DynamicDetailsCommentAdapter;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A dynamic's detail, with like, tip, comments and replies, and delete. */
@RunWith(AppTestRunner.class)
public class DynamicDetailsActivityTest {

    /** The newest dynamic of author, as viewer's feed row carries it. */
    static DynamicBean dynamicOf(String author, String viewer) {
        JSONArray all = JSON.parseArray(Host.server().dynamicsJson());
        // Takes the first entry whose uid is the author, then reads that dynamic's detail for the
        // viewer; returns null when the author has none.
        for (int i = 0; i < all.size(); i++) {
            if (author.equals(all.getJSONObject(i).getString("uid"))) {
                return JSON.parseObject(Host.server().dynamicJson(all.getJSONObject(i).getString("id"), viewer), DynamicBean.class);
            }
        }
        return null;
    }

    /** Opens the detail as a notice does, and waits for the dynamic at the list's head. */
    static DynamicDetailsActivity open(DynamicBean bean) throws Exception {
        DynamicDetailsActivity.forward(RuntimeEnvironment.getApplication(), bean, 0);
        // forward only starts the screen, so the test builds the screen from the intent.
        Intent intent = Host.nextStartedActivity();
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        // The head view holder carries the like, tip, comment and settings buttons that the tests
        // tap.
        Host.await(() -> a.commentHolder.adapter != null && a.commentHolder.adapter.mHeadVh != null);
        return a;
    }

    /**
     * The dynamic's detail as the viewer sees it, read fresh for each poll.
     */
    static JSONObject server(String id, String viewer) {
        return JSON.parseObject(Host.server().dynamicJson(id, viewer));
    }

    /**
     * Taps confirm on the most recently shown dialog.
     */
    static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_confirm).performClick();
    }

    /** Types text into the comment input that opened after previous and sends it. */
    static void sendComment(DynamicDetailsActivity a, Object previous, String text) throws Exception {
        // Waits for an input dialog other than previous that has created its Dialog, so the text
        // never lands in the old one.
        Host.await(() -> a.inputDialog != previous && a.inputDialog.getDialog() != null);
        View root = a.inputDialog.getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_input)).setText(text);
        root.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void likeTipAndComment() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        DynamicBean bean = dynamicOf("1001", me);
        String id = bean.getId();
        // Balances are read first so the tip's effect can be checked as a difference.
        int coins = Host.server().coins(me);
        int votes = Host.server().votes("1001");
        DynamicDetailsActivity a = open(bean);
        View head = a.commentHolder.adapter.mHeadVh.itemView;

        head.findViewById(R.id.tv_like).performClick();
        Host.await(() -> server(id, me).getIntValue("islike") == 1);

        Host.await(() -> !a.tipsLoading);   // the row of tippers (none yet) has loaded
        head.findViewById(R.id.tv_tip).performClick();
        confirmLatestDialog();
        Host.await(() -> server(id, me).getIntValue("istip") == 1);
        // A tip takes 20 coins from the tipper and adds 20 votes to the author.
        assertEquals(coins - 20, Host.server().coins(me));
        assertEquals(votes + 20, Host.server().votes("1001"));
        Host.await(() -> a.avatarAdapters.containsKey("tip"));   // the tipper's avatar shows

        ClickUtil.lastClickTime = 0;
        head.findViewById(R.id.tv_comment).performClick();
        sendComment(a, null, "J4 nice");
        // The dynamic is expected to have no comments yet, so the new one is the only entry.
        Host.await(() -> JSON.parseArray(Host.server().commentsJson(id)).size() == 1);
        JSONObject c = JSON.parseArray(Host.server().commentsJson(id)).getJSONObject(0);
        assertEquals("J4 nice", c.getString("content"));
        assertEquals(me, c.getString("uid"));
    }

    @Test
    public void aCommentIsAnsweredFromItsRow() throws Exception {
        String me = Host.signIn("13800000001", "mobile");
        DynamicBean bean = dynamicOf("1002", me);
        String id = bean.getId();
        DynamicDetailsActivity a = open(bean);
        ClickUtil.lastClickTime = 0;
        a.commentHolder.adapter.mHeadVh.itemView.findViewById(R.id.tv_comment).performClick();
        sendComment(a, null, "first");
        DynamicDetailsCommentAdapter adapter = a.commentHolder.adapter;
        // The two items are the head and the new comment.
        Host.await(() -> adapter.getItemCount() == 2);
        MyDynamicActivityTest.layout(a.commentHolder.commentList.recyclerView);
        // The first comment's id, which the reply must reference.
        String commentId = JSON.parseArray(Host.server().commentsJson(id)).getJSONObject(0).getString("id");

        // Saved so that sendComment waits for the dialog the row tap opens, not this one.
        Object first = a.inputDialog;
        ClickUtil.lastClickTime = 0;   // a second tap within 500 ms is dropped
        a.commentHolder.commentList.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        sendComment(a, first, "an answer");
        Host.await(() -> JSON.parseArray(Host.server().commentsJson(id)).size() == 2);
        JSONObject reply = JSON.parseArray(Host.server().commentsJson(id)).getJSONObject(1);
        assertEquals("an answer", reply.getString("content"));
        // The reply is stored as the second comment and linked to the first by commentid.
        assertEquals(commentId, reply.getString("commentid"));
        // The adapter grows to head, comment and reply.
        Host.await(() -> adapter.getItemCount() == 3);
    }

    @Test
    public void tipAboveTheBalanceAsksToRecharge() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        int had = Host.server().coins(me);
        // 5 coins is below the 20 a tip costs.
        Host.server().setCoins(me, 5);
        DynamicBean bean = dynamicOf("1003", me);
        DynamicDetailsActivity a = open(bean);
        a.commentHolder.adapter.mHeadVh.itemView.findViewById(R.id.tv_tip).performClick();
        // The first dialog is the tip confirmation, and confirming it with too few coins brings up
        // another.
        Dialog ask = ShadowDialog.getLatestDialog();
        confirmLatestDialog();
        Host.await(() -> ShadowDialog.getLatestDialog() != ask);
        assertEquals(5, Host.server().coins(me));
        assertEquals(0, server(bean.getId(), me).getIntValue("istip"));
        // Confirming the second dialog opens the recharge screen.
        confirmLatestDialog();
        assertEquals(RechargeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // Restores the balance for later tests.
        Host.server().setCoins(me, had);
    }

    @Test
    public void ownDynamicIsDeletedFromItsMenu() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        DynamicBean bean = dynamicOf(me, me);
        DynamicDetailsActivity a = open(bean);
        a.commentHolder.adapter.mHeadVh.itemView.findViewById(R.id.btn_settings).performClick();
        // Picks the delete item of the settings menu by its string id tag, then confirms.
        clickItem(ShadowDialog.getLatestDialog(), com.online.common.AppResources.string.del_dynamic_tip);
        confirmLatestDialog();
        // Checks that the list JSON no longer holds an entry with this id.
        Host.await(() -> !Host.server().dynamicsJson().contains("\"id\":\"" + bean.getId() + "\""));
    }

    @Test
    public void likersAreListed() throws Exception {
        String me = Host.signIn("13800000002", "mobile");
        DynamicBean bean = dynamicOf("1003", me);
        DynamicDetailsActivity a = open(bean);
        View head = a.commentHolder.adapter.mHeadVh.itemView;
        head.findViewById(R.id.tv_like).performClick();
        Host.await(() -> server(bean.getId(), me).getIntValue("islike") == 1);
        head.findViewById(R.id.fl_like_avatars).performClick();
        Intent next = Host.nextStartedActivity();
        DynamicLikeTipActivity list = Robolectric.buildActivity(DynamicLikeTipActivity.class, next).setup().get();
        // The list page holds just this viewer's like.
        Host.await(() -> list.refreshView.dataHelper.getAdapter().getList().size() == 1);
        assertEquals("like", next.getStringExtra("type"));
    }

    @Test
    public void aVideoDynamicShowsItsCoverAndPlaysOnATap() throws Exception {
        String me = Host.signIn("13800000002", "mobile");
        JSONArray all = JSON.parseArray(Host.server().dynamicsJson());
        String id = null;
        // The loop stops at the first dynamic of type 7 and leaves id null if there is none.
        for (int i = 0; i < all.size() && id == null; i++) {
            id = all.getJSONObject(i).getIntValue("type") == 7 ? all.getJSONObject(i).getString("id") : null;
        }
        DynamicBean bean = JSON.parseObject(Host.server().dynamicJson(id, me), DynamicBean.class);
        DynamicDetailsActivity a = open(bean);
        android.widget.ImageView cover = a.commentHolder.adapter.mHeadVh.itemView.findViewById(R.id.iv_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Waits for the cover image to load.
        Host.await(() -> cover.getDrawable() != null);
        cover.performClick();
        Host.await(() -> a.getSupportFragmentManager().findFragmentByTag("VideoDialog") != null);
        DynamaicVideoDialogFragment video = (DynamaicVideoDialogFragment) a.getSupportFragmentManager().findFragmentByTag("VideoDialog");
        // The dialog gets the dynamic's href as its video_url.
        assertEquals(bean.getHref(), video.getArguments().getString("video_url"));
    }

    /** Clicks the item of a string-array dialog whose tag is the string id. */
    public static void clickItem(Dialog d, int stringId) {
        android.view.ViewGroup items = d.findViewById(R.id.container);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Boxing the id lets equals match an Integer tag; views with no tag or another id are
            // skipped.
            if (Integer.valueOf(stringId).equals(items.getChildAt(i).getTag())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // No matching item fails the test.
        throw new AssertionError("no item " + stringId);
    }
}
