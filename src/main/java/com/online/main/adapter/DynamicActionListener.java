/*
 * Callbacks a dynamic-feed item uses to report like, comment, more and publish actions to its
 * host; only comment clicks also pass the comment count view.
 */
package com.online.main.adapter;

import android.widget.TextView;

import com.online.common.bean.DynamicBean;

public interface DynamicActionListener {
    void onLikeClick(DynamicBean bean);
    void onCommentClick(DynamicBean bean, TextView tvComment);
    void onMoreClick();
    void onPublishClick();
}
