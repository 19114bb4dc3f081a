/*
 * Starts LabelListActivity with label id 1 preselected and waits for the list to load with that
 * label checked. It then ticks one more row and confirms. It verifies the counter text, the two
 * labels saved in the stub server's user record, and the two ids returned to the caller as a JSON
 * array string under label_ids.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.online.common.AppResources;
import com.online.common.bean.ImpressBean;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Impression labels (GetLabelList, UpLabel); the chosen ones come back as label_ids. */
@RunWith(AppTestRunner.class)
public class LabelListActivityTest {

    @Test
    public void chosenLabelsAreSavedAndReturned() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelListActivity.class).putExtra("label_ids", new int[]{1});
        LabelListActivity a = Robolectric.buildActivity(LabelListActivity.class, intent).setup().get();
        Host.await(() -> !a.selectedList.isEmpty());
        assertTrue(((ImpressBean) a.selectedList.get(0)).isChecked());
        // A holder is created and bound by hand at position 2. This gives a clickable row that
        // does not depend on which rows the RecyclerView has laid out.
        RecyclerView.ViewHolder row = a.adapter.onCreateViewHolder(a.recyclerView, 0);
        a.adapter.onBindViewHolder(row, 2);
        row.itemView.performClick();
        // The counter reads the selected count over 10: one preselected label plus the clicked row
        // gives 2/10.
        assertEquals("2/10", a.countText.getText().toString());
        a.findViewById(AppResources.id.tv_sure).performClick();
        // Saving goes to the server asynchronously, so the test waits for the activity to finish
        // before reading the stored labels.
        Host.await(a::isFinishing);
        JSONArray saved = JSON.parseObject(Host.server().userJson(me)).getJSONArray("label_list");
        assertEquals(2, saved.size());
        // The result intent carries the ids as a JSON array string, not as the int array that was
        // passed in.
        JSONArray returned = JSON.parseArray(shadowOf(a).getResultIntent().getStringExtra("label_ids"));
        assertEquals(2, returned.size());
    }
}
