/*
 * Shows the result of a user search. An empty data array gives a centred custom toast with the
 * no_user text, plus a second toast with the server message. Otherwise, data is parsed into
 * HomeUserBean items that replace the adapter's list. code is never read, so only the array length
 * picks the branch.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.SearchUserActivity;
import com.online.main.adapter.SearchUserAdapter2;
import com.online.main.bean.HomeUserBean;

import java.util.Arrays;
import java.util.List;

public final class SearchUserCallback extends HttpCallback {
    public final SearchUserActivity activity;

    public SearchUserCallback(SearchUserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] data) {
        if (data.length == 0) {
            Context context = SearchUserActivity.getSearchContextFallback(activity);
            String string = WordUtil.getString(AppResources.string.no_user);

            // 加载自定义的Toast布局文件
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(context).inflate(AppResources.layout.item_horizontal_layout, null);
            TextView text = layout.findViewById(AppResources.id.tvContent);
            text.setText(string);

            // 创建Toast对象并设置布局和时长
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);

            toast.show();
            ToastUtil.show(msg);
            return;
        }
        // Arrays.toString wraps the elements as [a, b], a JSON array when each element is a user
        // object string.
        List<HomeUserBean> list = JSON.parseArray(Arrays.toString(data), HomeUserBean.class);
        SearchUserAdapter2 adapter = activity.adapter;
        // The list reference is replaced rather than merged, so each search shows only its own
        // results.
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }
}
