/*
 * Binds the dynamic at the top of the comment list. The constructor finds the views and wires the
 * like, comment, avatar, settings and avatar-row clicks to HeadActionClickListener kinds 0 to 5,
 * and the tip click to TipClickListener. setData reads adapter.dynamicBean on each bind: a payload
 * bind refreshes only the counts, while a full bind also fills the author, text, images, video
 * cover and the two avatar rows, which it asks the hosting DynamicDetailsActivity to load.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.DynamicBean;
import com.online.common.bean.UserBean;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.DynamicDetailsActivity;

import app.ui.click.SwitchClickListener;

/**
 * The dynamic itself, above its comments: author, text, images, like / comment / tip counts and
 * the avatars of who liked and tipped it.
 */
public class DynamicDetailsCommentAdapter$HeadVh extends RecyclerView.ViewHolder {
    final DynamicDetailsCommentAdapter adapter;
    final ImageView avatar;
    final TextView name;
    final TextView time;
    final TextView content;
    final RecyclerView images;
    final ImageView videoCover;
    final TextView like;
    final TextView comment;
    final TextView tip;
    final FrameLayout likeAvatars;
    final FrameLayout tipAvatars;
    /**
     * Made on the first bind that has images and kept after that. Later binds only swap its items.
     */
    DynamicImgAdapter imgAdapter;

    public DynamicDetailsCommentAdapter$HeadVh(DynamicDetailsCommentAdapter adapter, View itemView, int type) {
        super(itemView);
        this.adapter = adapter;
        avatar = itemView.findViewById(R.id.iv_avatar);
        name = itemView.findViewById(R.id.tv_name);
        time = itemView.findViewById(R.id.tv_time);
        content = itemView.findViewById(R.id.tv_content);
        images = itemView.findViewById(R.id.recyclerView);
        videoCover = itemView.findViewById(R.id.iv_cover);
        // The cover's tap goes to SwitchClickListener 8, built with the adapter's context.
        videoCover.setOnClickListener(new SwitchClickListener(8, DynamicDetailsCommentAdapter.getContext(adapter)));
        like = itemView.findViewById(R.id.tv_like);
        comment = itemView.findViewById(R.id.tv_comment);
        tip = itemView.findViewById(R.id.tv_tip);
        likeAvatars = itemView.findViewById(R.id.fl_like_avatars);
        tipAvatars = itemView.findViewById(R.id.fl_tip_avatars);
        like.setOnClickListener(new HeadActionClickListener(this, 0));
        comment.setOnClickListener(new HeadActionClickListener(this, 1));
        avatar.setOnClickListener(new HeadActionClickListener(this, 2));
        itemView.findViewById(R.id.btn_settings).setOnClickListener(new HeadActionClickListener(this, 3));
        likeAvatars.setOnClickListener(new HeadActionClickListener(this, 4));
        tipAvatars.setOnClickListener(new HeadActionClickListener(this, 5));
        tip.setOnClickListener(new TipClickListener(this));
    }

    /**
     * The avatar row containers are exposed so outside code can reach the like and tip rows.
     */
    public FrameLayout getContainerLikeImage() {
        return likeAvatars;
    }

    public FrameLayout getContainerTipImage() {
        return tipAvatars;
    }

    void updateName(String newName) {
        name.setText(newName);
    }

    /** A null payload binds everything; otherwise only the counts are refreshed. */
    void setData(Object payload) {
        // The header always shows the adapter's current dynamic, not a bean passed in. With no
        // bean, nothing is bound.
        DynamicBean bean = adapter.dynamicBean;
        if (bean == null) {
            return;
        }
        // Counts arrive as strings. For example, "0" shows the word for like, while "12" shows 12.
        like.setText("0".equals(bean.getLikes()) ? WordUtil.getString(R.string.like) : bean.getLikes());
        // Any non-zero islike marks the like button as selected.
        like.setSelected(bean.getIslike() != 0);
        comment.setText("0".equals(bean.getComments()) ? WordUtil.getString(R.string.comment) : bean.getComments());
        tip.setText("0".equals(bean.getTips()) ? WordUtil.getString(R.string.tip) : bean.getTips());
        // Any non-null payload stops here, so a count change does not reload images or avatars.
        if (payload != null) {
            return;
        }
        UserBean u = bean.getUserinfo();
        // With no user info, the avatar and name keep whatever they showed before.
        if (u != null) {
            ImgLoader.displayAvatar(DynamicDetailsCommentAdapter.getContext(adapter), u.getAvatarThumb(), avatar);
            name.setText(u.getUserNiceName());
        }
        time.setText(bean.getDatetime());
        content.setText(bean.getTitle());
        content.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        if (bean.getThumbs() != null && !bean.getThumbs().isEmpty()) {
            if (imgAdapter == null) {
                imgAdapter = new DynamicImgAdapter(DynamicDetailsCommentAdapter.getContext(adapter));
                // The thumbs are read from adapter.dynamicBean when the image is tapped, so the
                // viewer shows the current dynamic's images and not the ones from the first bind.
                imgAdapter.itemClickListener = (data, position) -> ((DynamicDetailsActivity) DynamicDetailsCommentAdapter.getContext(adapter)).lookImgs(adapter.dynamicBean.getThumbs(), position);
                // The images are laid out in a three-column grid.
                images.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                images.setAdapter(imgAdapter);
            }
            imgAdapter.items = bean.getThumbs();
            imgAdapter.notifyDataSetChanged();
            images.setVisibility(View.VISIBLE);
        } else {
            images.setVisibility(View.GONE);
        }
        // A video dynamic shows its cover; a tap plays it (SwitchClickListener 8).
        boolean video = DynamicListAdapter.videoTypes.contains(bean.getType());
        // The cover is hidden for every type not in DynamicListAdapter.videoTypes.
        videoCover.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            ImgLoader.display(DynamicDetailsCommentAdapter.getContext(adapter), bean.getVideo_thumb(), videoCover);
        }
        // The adapter's context must be a DynamicDetailsActivity. Any other host fails this cast.
        DynamicDetailsActivity activity = (DynamicDetailsActivity) DynamicDetailsCommentAdapter.getContext(adapter);
        // This runs on every full bind, but the activity's loading flags let each type's request
        // start only once.
        activity.r(likeAvatars, "like", bean);
        activity.r(tipAvatars, "tip", bean);
    }
}
