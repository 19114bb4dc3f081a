/*
 * Adds comment input to the voice-playing dynamic screen. The popup, the input dialog and the
 * comment list holder sit in public fields so helper classes outside the activity can reach them.
 * showCommentInput passes the dynamic id, the user being answered and the optional comment to a
 * DynamicCommentCallback, which is invoked at once with true.
 */
package com.online.main.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.online.common.activity.AbsDynamicActivity;
import com.online.main.bean.DynamicCommentBean;
import com.online.main.dialog.DynamicInputDialogFragment;

import app.agent.CommentPopupView;
import app.agent.DynamicCommentHolder;
import app.callback.DynamicCommentCallback;

/**
 * A dynamic screen with comments: it plays voices (AbsDynamicActivity) and opens the comment input
 * (commentPopup, inputDialog) for the dynamic or for a reply to one of its comments.
 */
public abstract class AbsDynamicCommentActivity extends AbsDynamicActivity implements View.OnClickListener {
    public CommentPopupView commentPopup;
    public DynamicInputDialogFragment inputDialog;
    public DynamicCommentHolder commentHolder;

    /**
     * A static accessor that returns the protected mContext, for classes outside the activity
     * hierarchy.
     */
    public static Context getContext(AbsDynamicCommentActivity activity) {
        return activity.mContext;
    }

    /** Opens the input for dynamicId, answering toUid (and comment when replying to one). */
    public void showCommentInput(String content, String dynamicId, String toUid, DynamicCommentBean comment) {
        new DynamicCommentCallback(this, dynamicId, toUid, comment).callback(true);
    }

    /**
     * Turns the seconds into text with String.valueOf and hands it to the String overload, so both
     * overloads format the voice label the same way.
     */
    public void setVoiceInfo(int seconds, TextView textView) {
        setVoiceInfo(String.valueOf(seconds), textView);
    }

    @Override
    public void onClick(View v) {
    }
}
