/*
 * Handles two server responses of the label picker screen, chosen by mode. Mode 0 loads the full
 * label list, ticks the labels whose ids are in selectedIds and refills the adapter's list. Any
 * other mode collects the ticked labels from that list into a JSON extra and closes the screen
 * with RESULT_OK. Both modes read the activity's selectedList and selectedIds, so a label can only
 * be returned after the list has been loaded.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.online.common.bean.ImpressBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.LabelListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LabelListCallback extends HttpCallback {

    public final int mode;
    public final LabelListActivity activity;

    public LabelListCallback(LabelListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        LabelListActivity a = activity;
        switch (mode) {
            case 0:
                // Fills the label list and marks the labels already chosen
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                } else {
                    // Arrays.toString joins the info strings into one JSON array text, so two
                    // objects become "[{...}, {...}]", which fastjson then parses into beans.
                    List<ImpressBean> list = JSON.parseArray(Arrays.toString(info), ImpressBean.class);
                    List<String> selectedIds = a.selectedIds;
                    if (selectedIds != null && !selectedIds.isEmpty()) {
                        for (ImpressBean b : list) {
                            // the chosen ids are kept as Integers (ActionClickListener2, the extra)
                            if (selectedIds.contains(Integer.valueOf(b.getId()))) {
                                b.setChecked(true);
                            }
                        }
                    }
                    // The existing list is cleared and refilled in place before the adapter is
                    // told that the whole data set changed.
                    a.selectedList.clear();
                    a.selectedList.addAll(list);
                    a.adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Returns the chosen labels to the caller
                if (!BaseHttpUtil.isSuccess(code, info)) {
                    ToastUtil.show(msg);
                }
                Intent intent = new Intent();
                intent.putExtra("activity_name", "LabelList");
                int defaultVal = LabelListActivity.DEFAULT_VALUE;
                final List<ImpressBean> labelList = new ArrayList<>();
                List<String> checkedId = a.selectedIds;
                // With no selected ids, the loop is skipped and the extra is "[]", the JSON form
                // of an empty list.
                if (checkedId != null && !checkedId.isEmpty()) {
                    List<ImpressBean> allList = a.selectedList;
                    for (ImpressBean i : allList) {
                        String id = i.getId();
                        if (checkedId.contains(Integer.valueOf(id))) {
                            labelList.add(i);
                        }
                    }
                }
                // Labels are returned in the order of the loaded list, not in the order they were
                // ticked.
                intent.putExtra("label_ids", JSON.toJSONString(labelList));
                a.setResult(Activity.RESULT_OK, intent);
                a.finish();
                break;
        }
    }

}
