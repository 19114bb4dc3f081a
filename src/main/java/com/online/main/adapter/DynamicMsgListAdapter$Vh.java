/*
 * Binds one row of the post-activity message list: who acted, when, either their comment text or a
 * like or tip icon, and a preview of the post. The preview is an image, a video cover with a pause
 * icon, or the post's title when there is no image. setData stores the bean and position in fields
 * that the row's click listener can reach through this holder.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.glide.ImgLoader;
import com.online.main.bean.DynamicMsgBean;

class DynamicMsgListAdapter$Vh extends RecyclerView.ViewHolder {

    ImageView ivAvatar;
    TextView tvNickname;
    TextView tvCommentText;
    ImageView ivLikeTip;
    TextView tvTime;
    View flImg;
    TextView tvTitle;
    ImageView ivImg;
    View iconPause;
    int pos;
    DynamicMsgBean dynamicMsgBean;
    final DynamicMsgListAdapter adapter;

    public DynamicMsgListAdapter$Vh(DynamicMsgListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvNickname = itemView.findViewById(R.id.tv_nickname);
        tvCommentText = itemView.findViewById(R.id.tv_comment_text);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        ivLikeTip = itemView.findViewById(R.id.iv_like_tip);
        tvTime = itemView.findViewById(R.id.tv_time);
        flImg = itemView.findViewById(R.id.fl_img);
        iconPause = itemView.findViewById(R.id.icon_pause);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivImg = itemView.findViewById(R.id.iv_img);
        // The listener gets this holder, whose pos and dynamicMsgBean fields setData refreshes on
        // each bind.
        itemView.setOnClickListener(new TypedClickListener(2, this));
    }

    /**
     * Returns the first comment's content, or an empty string when the comment list is null or
     * empty.
     */
    private String getContent(DynamicMsgBean dynamicMsgBean) {
        if (dynamicMsgBean.getCommentInfo() == null || dynamicMsgBean.getCommentInfo().isEmpty()) {
            return "";
        }
        return dynamicMsgBean.getCommentInfo().get(0).getContent();
    }

    /**
     * A post counts as a video only when both the link and the video thumbnail are non-empty.
     */
    private boolean isShowVideo(DynamicMsgBean dynamicMsgBean) {
        return !TextUtils.isEmpty(dynamicMsgBean.getHref()) && !TextUtils.isEmpty(dynamicMsgBean.getVideo_thumb());
    }

    /**
     * Picks the preview image: the video cover for video posts, else the first thumbnail, else an
     * empty string. For example, an empty link with thumbs a and b gives a.
     */
    public String getImageUrl(DynamicMsgBean dynamicMsgBean) {
        if (isShowVideo(dynamicMsgBean)) {
            return dynamicMsgBean.getVideo_thumb();
        }
        if (dynamicMsgBean.getThumbs() == null || dynamicMsgBean.getThumbs().isEmpty()) {
            return "";
        }
        return dynamicMsgBean.getThumbs().get(0);
    }

    public void setData(DynamicMsgBean dynamicMsgBean, int pos) {
        this.dynamicMsgBean = dynamicMsgBean;
        this.pos = pos;
        // getUserInfo() must be non-null here, and again for the avatar below.
        tvNickname.setText(dynamicMsgBean.getUserInfo().getUserNickname());
        if (dynamicMsgBean.isTextMsgType()) {
            ivLikeTip.setVisibility(View.GONE);
            tvCommentText.setText(getContent(dynamicMsgBean));
            tvCommentText.setVisibility(View.VISIBLE);
        } else {
            ivLikeTip.setVisibility(View.VISIBLE);
            tvCommentText.setVisibility(View.GONE);
            // Any non-text message that is not a like is shown with the tip icon.
            ivLikeTip.setImageResource(dynamicMsgBean.isLikeMsgType() ? R.mipmap.icon_liked : R.mipmap.icon_tiped);
        }
        tvTime.setText(dynamicMsgBean.getDatetime());
        ImgLoader.display(DynamicMsgListAdapter.getContext(adapter), dynamicMsgBean.getUserInfo().getAvatarThumb(), ivAvatar);
        String imgUrl = getImageUrl(dynamicMsgBean);
        // An empty URL hides the image block and shows the post title in its place.
        if (TextUtils.isEmpty(imgUrl)) {
            tvTitle.setText(dynamicMsgBean.getTitle());
            flImg.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            ImgLoader.display(DynamicMsgListAdapter.getFallbackContext(adapter), imgUrl, ivImg);
            if (isShowVideo(dynamicMsgBean)) {
                iconPause.setVisibility(View.VISIBLE);
            } else {
                iconPause.setVisibility(View.GONE);
            }
            flImg.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
    }
}
