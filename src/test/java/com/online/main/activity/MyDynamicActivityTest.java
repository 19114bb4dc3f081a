/*
 * Covers the owner's dynamic list: its rows, the detail screen, the messages other users' actions
 * leave, and removal after a delete. The tests switch the signed-in user through Host.signIn, so a
 * like is made as one user and then read as another. The expected list contents are taken from the
 * stub server's dynamics before the screen opens. The layout helper gives the RecyclerView a real
 * size so that view holders exist to be clicked.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.online.common.CommonAppConfig;
import com.online.common.bean.DynamicBean;
import com.online.common.http.DynamicHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My dynamics, a row's detail, and the messages about them (list and clear). */
@RunWith(AppTestRunner.class)
public class MyDynamicActivityTest {

    /**
     * Measures and lays out the list at exactly 1080 by 8000 pixels. That is tall enough for the
     * first rows to be bound, so findViewHolderForAdapterPosition returns them instead of null.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    @Test
    public void myDynamicsAndTheirMessages() throws Exception {
        JSONArray all = JSON.parseArray(Host.server().dynamicsJson());
        String mine = null;
        int count = 0;
        // Counts the server's dynamics whose uid is "1003" and keeps the id of the first one,
        // which the like below targets. The opened list must show exactly count rows.
        for (int i = 0; i < all.size(); i++) {
            if ("1003".equals(all.getJSONObject(i).getString("uid"))) {
                mine = mine == null ? all.getJSONObject(i).getString("id") : mine;
                count++;
            }
        }
        // someone likes one of them
        Host.signIn("13800000005", "mobile");
        boolean[] liked = new boolean[1];
        // The like must finish before the owner signs in, so that the message list opened later
        // has at least one entry.
        DynamicHttpUtil.addLike(mine, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                liked[0] = code == 0;
            }
        });
        Host.await(() -> liked[0]);

        String me = Host.signIn("13800000003", "mobile");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicActivity.class);
        intent.putExtra("owner_uid", me);
        intent.putExtra("title", "");
        MyDynamicActivity a = Robolectric.buildActivity(MyDynamicActivity.class, intent).setup().get();
        // Copied into an effectively final local so the lambda can capture it, since count is
        // changed in the loop.
        int expected = count;
        Host.await(() -> a.dynamicAdapter != null && a.dynamicAdapter.getList().size() == expected);
        assertEquals(View.VISIBLE, a.moreButton.getVisibility());

        layout(a.refreshView.recyclerView);
        a.refreshView.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DynamicDetailsActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());

        a.moreButton.performClick();
        // The more button opens a dialog whose dynamic_msg_list entry starts DynamicMsgActivity.
        // That intent is built into a real activity here.
        DynamicDetailsActivityTest.clickItem(ShadowDialog.getLatestDialog(), R.string.dynamic_msg_list);
        Intent next = Host.nextStartedActivity();
        DynamicMsgActivity msgs = Robolectric.buildActivity(DynamicMsgActivity.class, next).setup().get();
        Host.await(() -> msgs.adapter != null && !msgs.adapter.getList().isEmpty());

        // Clearing asks for confirmation; the list empties only after the dialog is confirmed.
        msgs.findViewById(R.id.btn_clear).performClick();
        DynamicDetailsActivityTest.confirmLatestDialog();
        Host.await(() -> msgs.adapter.getList().isEmpty());
    }

    @Test
    public void aDeletedVideoDynamicLeavesMyList() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        boolean[] posted = new boolean[1];
        // Posts a type 2 dynamic straight to the API with a seeded video and thumbnail, so no
        // publishing screen is involved.
        HttpClient.getInstance().post("App.Dynamic.SetDynamic", "SetDynamic")
                .params("uid", me).params("token", CommonAppConfig.getInstance().getToken())
                .params("type", 2).params("title", "my video").params("href", "seed/video1.mp4")
                .params("video_thumb", "seed/avatar3.png")
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        posted[0] = code == 0;
                    }
                });
        Host.await(() -> posted[0]);
        DynamicBean video = DynamicDetailsActivityTest.dynamicOf(me, me);
        assertEquals(2, video.getType());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicActivity.class);
        intent.putExtra("owner_uid", me);
        intent.putExtra("title", "");
        MyDynamicActivity a = Robolectric.buildActivity(MyDynamicActivity.class, intent).setup().get();
        // The list screen is opened before the delete and kept open. The final wait shows that
        // this already open list drops the row without being rebuilt.
        Host.await(() -> a.dynamicAdapter != null && a.dynamicAdapter.getList().stream().anyMatch(d -> d.getId().equals(video.getId())));

        DynamicDetailsActivity details = DynamicDetailsActivityTest.open(video);
        // The delete runs from the details screen: the settings button in the header view holder,
        // then the del_dynamic_tip entry, then the confirmation.
        details.commentHolder.adapter.mHeadVh.itemView.findViewById(R.id.btn_settings).performClick();
        DynamicDetailsActivityTest.clickItem(ShadowDialog.getLatestDialog(), com.online.common.AppResources.string.del_dynamic_tip);
        DynamicDetailsActivityTest.confirmLatestDialog();
        Host.await(() -> a.dynamicAdapter.getList().stream().noneMatch(d -> d.getId().equals(video.getId())));
    }
}
