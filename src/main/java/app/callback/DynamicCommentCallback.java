/*
 * Opens the comment input popup of a dynamic-comment screen when the CommonCallback fires,
 * ignoring the Boolean it receives. The popup is created on first use inside the view with id
 * video_play_parent and is reused after that. Each call refills the popup's texts, comment and
 * hint from the values given at construction, then adds the popup to its parent.
 */
package app.callback;

import android.view.ViewGroup;

import com.online.common.AppResources;
import com.online.common.bean.UserBean;
import com.online.common.interfaces.CommonCallback;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.AbsDynamicCommentActivity;
import com.online.main.bean.DynamicCommentBean;

import app.agent.CommentPopupView;

public final class DynamicCommentCallback extends CommonCallback<Boolean> {
    public final AbsDynamicCommentActivity activity;
    public final String mainText;
    public final String subText;
    public final DynamicCommentBean comment;

    public DynamicCommentCallback(AbsDynamicCommentActivity a, final String m, final String s, final DynamicCommentBean c) {
        mainText = m;
        subText = s;
        comment = c;
        activity = a;
    }

    @Override
    public void callback(Boolean canNext) {
        AbsDynamicCommentActivity context = activity;
        // Hides the input dialog's soft keyboard, but only if that dialog exists, before the popup
        // is shown.
        if (context.inputDialog != null) {
            context.inputDialog.hideSoftInput();
        }
        if (context.commentPopup == null) {
            context.commentPopup = new CommentPopupView(AbsDynamicCommentActivity.getContext(context),
                    (ViewGroup) context.findViewById(R.id.video_play_parent));
        }
        CommentPopupView popwindow = context.commentPopup;
        popwindow.mainText = mainText;
        popwindow.subText = subText;
        popwindow.comment = comment;
        // The hint is reset to the default on every call, so a reply hint from an earlier comment
        // never carries over. When the comment has a known user, the hint becomes the localized
        // reply prefix followed by that user's nickname.
        popwindow.hintText = popwindow.defaultHint;
        if (comment != null) {
            UserBean touid = comment.getUserBean();
            if (touid != null) {
                String head = WordUtil.getString(AppResources.string.video_comment_reply_2);
                String appendBody = touid.getUserNiceName();
                popwindow.hintText = head + appendBody;
            }
        }
        context.commentPopup.addToParent();
    }
}
