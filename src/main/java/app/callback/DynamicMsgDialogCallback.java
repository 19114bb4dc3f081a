/*
 * Reacts to a choice in a string-array dialog on MyDynamicActivity by opening DynamicMsgActivity.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;

import com.online.common.R;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.DynamicMsgActivity;
import com.online.main.activity.MyDynamicActivity;

// 动态消息选择弹窗回调：点击「动态消息列表」选项后跳到消息列表
public final class DynamicMsgDialogCallback implements DialogUtil.StringArrayDialogCallback {
    public final MyDynamicActivity activity;

    public DynamicMsgDialogCallback(MyDynamicActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(String item, int position) {
        // position is compared with the dynamic_msg_list resource id; any other value does
        // nothing.
        if (position == R.string.dynamic_msg_list) {
            // 跳到消息列表
            Context context = MyDynamicActivity.msgListContext(activity);
            Intent intent = new Intent(context, DynamicMsgActivity.class);
            // CLEAR_TOP brings an existing DynamicMsgActivity in the task forward and closes the
            // activities above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
