/*
 * Runs the report screen for another user, with that user's id passed in as the "touid" extra. The
 * reasons load from the server into reportItems; the last entry is the submit row and the one
 * before it is "other", whose id is 0. Tests click rows through the adapter's own holders instead
 * of a laid-out list. They then read the user's last report from the stub server: a chosen reason
 * files its name as the content, "other" files the typed text plus an uploaded picture, and a
 * missing reason or empty "other" text files nothing.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.online.main.R;
import com.online.main.bean.ReportBean;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report a user (GetReportClass, setReport, evidence through Qiniu); no reason, or "other" with no text, is refused. */
@RunWith(AppTestRunner.class)
public class SetReportActivityTest {

    /**
     * Both the tests here and SummonTest open the screen with a target user id.
     */
    private static SetReportActivity open(String touid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetReportActivity.class).putExtra("touid", touid);
        SetReportActivity a = Robolectric.buildActivity(SetReportActivity.class, intent).setup().get();
        // The list already holds the trailing submit row, so only a size above 1 shows that the
        // server's reasons have arrived.
        Host.await(() -> a.reportItems.size() > 1);
        return a;
    }

    /** Binds row position with the adapter's own holder and clicks view id in it (0: the row). */
    private static void click(SetReportActivity a, int position, int id) {
        // The holder is never attached to the RecyclerView, so any position can be clicked without
        // layout or scrolling. Each call makes a fresh holder, so selection has to live in the
        // items (ReportBean.isSelect) rather than in the views.
        RecyclerView.ViewHolder vh = a.reportAdapter.onCreateViewHolder(a.reportList, a.reportAdapter.getItemViewType(position));
        a.reportAdapter.onBindViewHolder(vh, position);
        (id == 0 ? vh.itemView : vh.itemView.findViewById(id)).performClick();
    }

    @Test
    public void reportWithAReasonIsFiled() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        String her = Host.server().uidOf("13800000003");
        SetReportActivity a = open(her);
        // The first reason; its name is what the server should record as the report's content.
        ReportBean first = (ReportBean) a.reportItems.get(0);
        // Id 0 clicks the whole row, which selects that reason.
        click(a, 0, 0);
        click(a, a.reportItems.size() - 1, R.id.tv_submit);
        Host.await(a::isFinishing);
        com.alibaba.fastjson.JSONObject report = JSON.parseObject(Host.server().lastReportJson(me));
        assertEquals(her, report.getString("touid"));
        assertEquals(first.getName(), report.getString("content"));
    }

    @Test
    public void noReasonOrEmptyOtherTextIsRefused() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        Host.forgetEarlierTaps();
        SetReportActivity a = open(Host.server().uidOf("13800000001"));
        // The submit row is always last, and "other" sits just above it.
        int submit = a.reportItems.size() - 1;
        // Submitting with nothing selected gives the first toast, then selecting "other" with an
        // empty text field gives the second.
        click(a, submit, R.id.tv_submit);
        assertEquals("请选择举报内容", ShadowToast.getTextOfLatestToast());
        ReportBean other = (ReportBean) a.reportItems.get(submit - 1);
        assertEquals(0, other.getId());
        click(a, submit - 1, R.id.ll_select_item);
        assertTrue(other.isSelect());
        click(a, submit, R.id.tv_submit);
        assertEquals("请选择输入举报内容", ShadowToast.getTextOfLatestToast());
        Host.idleFor(200);
        // Null means this user has no report on the server, so neither refused attempt went out.
        assertNull(Host.server().lastReportJson(me));
        assertEquals(false, a.isFinishing());
    }

    @Test
    public void otherReasonWithAPictureUploadsTheEvidence() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        // Grants both the newer media-read permissions and the older storage one, so the album
        // opens whichever the running API level checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's MimeTypeMap starts empty, so the png mapping is added here to let the
        // picked file's extension resolve to an image type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        SetReportActivity a = open(Host.server().uidOf("13800000002"));
        // The second-to-last item is "other", whose row carries the reason field and the add-photo
        // button.
        int other = a.reportItems.size() - 2;
        click(a, other, R.id.ll_select_item);
        // View type 0 is used directly to get an "other" layout bound to that position, so its
        // EditText and add-photo button can be reached.
        RecyclerView.ViewHolder vh = a.reportAdapter.onCreateViewHolder(a.reportList, 0);
        a.reportAdapter.onBindViewHolder(vh, other);
        ((EditText) vh.itemView.findViewById(R.id.et_report_reason)).setText("Sends spam links");
        vh.itemView.findViewById(R.id.fl_add_photo_video).performClick();
        // The option is found by its visible text, which comes from the chat library's strings, in
        // the dialog the add-photo tap opened.
        View album = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(com.tencent.qcloud.tuikit.tuichat.R.string.album));
        album.performClick();
        // Supplies evidence.png as the picture chosen from the album.
        Host.pickPicture("evidence.png");
        click(a, a.reportItems.size() - 1, R.id.tv_submit);
        Host.await(a::isFinishing);
        com.alibaba.fastjson.JSONObject report = JSON.parseObject(Host.server().lastReportJson(me));
        assertEquals("Sends spam links", report.getString("content"));
        // The report's image must name a non-empty file on the server, so the evidence was
        // uploaded before the report was filed.
        assertTrue(Host.server().fileSize(report.getString("image")) > 0);
    }

    /**
     * Depth-first search that returns the first TextView, parents before children, whose text
     * equals the given string exactly, or null if there is none.
     */
    private static View find(View v, String text) {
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
}
