/*
 * Lets the user choose labels from a server-supplied list and sends the chosen ids back to the
 * server. Each resume requests "App.User.GetLabelList" with the current language, and the response
 * is handled by a LabelListCallback built with 0. main sets up a wrapping RecyclerView around a
 * CheckableLabelAdapter, then seeds selectedIds and the counter from the "label_ids" int-array
 * extra. Tapping tv_sure sends the ids, joined by commas, to "App.User.UpLabel" together with uid,
 * token and language, and that response goes to a LabelListCallback built with 1.
 */
package com.online.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.request.GetRequest;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.main.R;
import com.online.main.adapter.LabelClickListener;
import com.online.main.adapter.CheckableLabelAdapter;

import app.callback.LabelListCallback;
import app.callback.BackWallMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class LabelListActivity extends AbsActivity implements LabelClickListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The same list object is handed to the adapter as impressList, so the activity and the
     * adapter read and change one shared list.
     */
    public ArrayList selectedList;
    public CheckableLabelAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Set here only from the size of the incoming extra; updateCountText shows it against a fixed
     * 10.
     */
    public int selectedCount;
    public TextView countText;
    /**
     * Starts empty so that onClick has a list even when no extra arrives; a non-empty "label_ids"
     * extra replaces it.
     */
    public List selectedIds = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_label_list;
    }

    @Override
    public final void main() {
        recyclerView = findViewById(R.id.recyclerView);
        countText = findViewById(AppResources.id.tv_select_cnt);
        // FlexboxLayoutManager wraps the label chips into as many rows as the width needs, instead
        // of one column.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        selectedList = new ArrayList<>();

        adapter = new CheckableLabelAdapter();
        adapter.context = this;
        // The adapter shares selectedList by reference, not as a copy.
        adapter.impressList = selectedList;
        adapter.uncheckedTextColor = getResources().getColor(AppResources.color.color_audio_44);
        adapter.checkedTextColor = getResources().getColor(AppResources.color.color_ff9f59);
        adapter.uncheckedStrokeColor = getResources().getColor(AppResources.color.color_d9);
        adapter.checkedStrokeColor = getResources().getColor(AppResources.color.color_ff9f59);

        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = this;
        findViewById(AppResources.id.tv_sure).setOnClickListener(this);

        int[] intArrayExtra = getIntArrayExtra("label_ids");
        if (intArrayExtra != null && intArrayExtra.length > 0) {
            // Boxes each int into an Integer; for example {3, 7} becomes [3, 7], which gives a
            // count of 2 and the text "2/10".
            selectedIds = Arrays.stream(intArrayExtra).boxed().collect(Collectors.toList());
            selectedCount = selectedIds.size();
            updateCountText();
        }

        // Runs even without the extra, so the counter reads "0/10" instead of staying blank.
        updateCountText();
    }

    @Override
    public void onClick(View v) {
        List selectedList = selectedIds;

        LabelListCallback labelListCallback = new LabelListCallback(this, 1);

        String impressLabels;
        // A null or empty selection sends an empty label_ids value.
        if (selectedList == null || selectedList.isEmpty()) {
            impressLabels = "";
        } else {
            // Each id goes through BackWallMapper(2) before the results are joined, so [3, 7] is
            // sent as the two mapped values separated by a comma.
            impressLabels = (String) selectedList.stream()
                    .map(new BackWallMapper(2))
                    .collect(Collectors.joining(","));
        }
        String language = BaseHttpUtil.getLanguage();

        GetRequest get = HttpClient.getInstance().get("App.User.UpLabel", "App.User.UpLabel");
        // The empty boolean arrays fill OkGo's varargs replace flag and leave its default in
        // place.
        get.params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                .params("language", language, new boolean[0]).
                params("label_ids", impressLabels, new boolean[0]).execute(labelListCallback);
    }

    public final void updateCountText() {
        // With selectedCount at 3, this shows "3/10".
        countText.setText(String.format("%d/%d", selectedCount, 10));
    }

    @Override
    public final void onDestroy() {
        // Cancels requests under the GetLabelList tag, so a list response still pending at destroy
        // is not delivered to this activity.
        HttpClient.getInstance().cancel("App.User.GetLabelList");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the list is fetched again each time the
        // screen returns to the foreground.
        LabelListCallback labelListCallback = new LabelListCallback(this, 0);
        String language = BaseHttpUtil.getLanguage();
        GetRequest get = HttpClient.getInstance().get("App.User.GetLabelList", "App.User.GetLabelList");
        get.params("language", language, new boolean[0]).execute(labelListCallback);
    }


}
