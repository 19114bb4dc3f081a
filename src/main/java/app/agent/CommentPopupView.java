/*
 * Holds the target of the next comment and opens a DynamicInputDialogFragment for it; the context
 * must be an AbsDynamicCommentActivity that is also a FragmentActivity, because the dialog is
 * stored on that activity and shown with its fragment manager. onUploadFinish later reads the
 * stored dialog back to post an uploaded voice.
 */
package app.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.online.common.upload.UploadBean;
import com.online.common.upload.UploadStrategy;
import com.online.common.utils.WordUtil;
import com.online.main.activity.AbsDynamicCommentActivity;
import com.online.main.bean.DynamicCommentBean;
import com.online.main.dialog.DynamicInputDialogFragment;

import java.util.List;

/**
 * The comment bar shown over a dynamic: it shows who is being answered (hintText) and opens the
 * input for the dynamic mainText (answering user subText, comment comment). A recorded voice
 * (pendingFile) is uploaded through uploadStrategy and then posted through the input.
 */
public final class CommentPopupView implements View.OnClickListener {
    public final Context mContext;
    public final ViewGroup parentView;
    public final View contentView;
    public final TextView hintView;
    public final String defaultHint;
    public String hintText;
    public String mainText;
    public String subText;
    public DynamicCommentBean comment;
    public List<UploadBean> pendingFile;
    public UploadStrategy uploadStrategy;

    public CommentPopupView(Context context, ViewGroup parentView) {
        mContext = context;
        this.parentView = parentView;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_comment_popup, parentView, false);
        hintView = contentView.findViewById(R.id.tv_hint);
        defaultHint = WordUtil.getString(R.string.video_comment_hint);
        // Until a caller changes hintText, the bar shows the generic comment hint.
        hintText = defaultHint;
        contentView.setOnClickListener(this);
    }

    /** Shows the bar (once) and opens the input for the current target. */
    public void addToParent() {
        // The parent check means repeated calls add the view once but refresh the hint and open
        // the input every time.
        if (contentView.getParent() == null && parentView != null) {
            parentView.addView(contentView);
        }
        hintView.setText(hintText);
        onClick(contentView);
    }

    @Override
    public void onClick(View v) {
        DynamicInputDialogFragment dialog = DynamicInputDialogFragment.newInstance(mainText, subText,
                comment != null ? comment.getId() : "", hintText);
        ((AbsDynamicCommentActivity) mContext).inputDialog = dialog;
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "DynamicInputDialogFragment");
    }

    /** The recorded voice was uploaded: it is posted as the comment. */
    public void onUploadFinish(List<UploadBean> list, boolean success) {
        DynamicInputDialogFragment dialog = ((AbsDynamicCommentActivity) mContext).inputDialog;
        // Nothing is posted when the upload failed, returned no files or no dialog is open; only
        // the first uploaded file is used, for the voice name and its length.
        if (success && list != null && !list.isEmpty() && dialog != null) {
            DynamicInputDialogFragment.getParams(dialog).put("voice", list.get(0).getRemoteFileName());
            DynamicInputDialogFragment.getParams(dialog).put("length", list.get(0).getVoiceLength());
            DynamicInputDialogFragment.submit(dialog, DynamicInputDialogFragment.getParams(dialog));
        }
    }
}
