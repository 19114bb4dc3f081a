/*
 * Handles the server reply to a summon request sent from UserSummonActivity. On success it clears
 * the input and opens SummoningActivity with the content and timestamp that were sent. Code 4001
 * shows a balance dialog that offers a recharge, and any other failure shows the server message as
 * a toast.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.online.common.R;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.SummoningActivity;
import com.online.main.activity.UserSummonActivity;

public final class SummonCallback extends HttpCallback {

    public final UserSummonActivity activity;
    public final String content;
    public final long timestamp;

    public SummonCallback(UserSummonActivity activity, String content, long timestamp) {
        this.activity = activity;
        this.content = content;
        this.timestamp = timestamp;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code, info)) {
            // 清空输入框
            activity.contentEdit.setText("");

            Context context = UserSummonActivity.contextForHelper1(activity);

            Intent intent = new Intent(context, SummoningActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing SummoningActivity in the task is brought
            // forward by closing the activities above it, instead of a second one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // These are the values given at construction, so the next screen gets exactly what was
            // sent, not the now-cleared input.
            intent.putExtra("content", content);

            intent.putExtra("timestamp", timestamp);

            context.startActivity(intent);
        } else if (code == 4001) {
            // 充值提示
            String content = WordUtil.getString(R.string.insufficient_balance);
            // The message is the local insufficient-balance text, which shadows the content field,
            // and the click handler receives this callback as its argument.
            new DialogUtil.Builder(UserSummonActivity.contextForHelper3(activity))
                    .setCancelable(true)
                    .setContent(content)
                    .setCancelText(WordUtil.getString(R.string.cancel))
                    .setConfirmText(WordUtil.getString(R.string.recharge))
                    .setTitleShowStatus(View.GONE)
                    .setClickCallback(new SummonRechargeDialogCallback(this)).build().show();
        } else {
            ToastUtil.show(msg);
        }
    }
}
