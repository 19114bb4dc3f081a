/*
 * Shows a dynamic post's detail page as one flat list: a header row, then each top-level comment
 * followed by its replies, with separate layouts for text and voice comments. getItemCount,
 * findCommentByPosition and getItemViewType all walk mList the same way, so a list position maps
 * to a comment by counting parents and their child lists in order, with the header one slot ahead
 * of everything. Rows are bound only through the payload overload of onBindViewHolder, which also
 * writes each comment's adapter position back into the bean. scrollToComment,
 * updateCommentUserName and collapseReplies later use that stored position. Name changes are
 * pushed to single rows with the "payload_header" and "payload_child" payloads.
 */
package com.online.main.adapter;

import com.online.common.interfaces.OnItemClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.activity.AbsDynamicActivity;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.bean.DynamicBean;
import com.online.common.bean.UserBean;
import com.online.main.R;
import com.online.main.bean.DynamicCommentBean;

import java.util.List;

public final class DynamicDetailsCommentAdapter extends RefreshAdapter {

    /**
     * View type ids: the header is used only for position 0, and the voice variants are picked
     * when the comment reports isVoice.
     */
    private static final int TYPE_HEAD = -1;
    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;
    private static final int TYPE_PARENT_VOICE = 3;
    private static final int TYPE_CHILD_VOICE = 4;

    public Drawable playIcon;
    public Drawable pauseIcon;
    public DynamicCommentClickListener headerBinder;
    public TagClickListener footerBinder;
    public DynamicCommentClickListener parentBinder;
    public DynamicCommentClickListener childBinder;
    public DynamicCommentClickListener voiceBinder;
    public ReportListener inputBar;
    /**
     * The comment being replied to, if any; refreshData resets it to null so a reply can't point
     * at a comment from the old data.
     */
    public DynamicCommentBean replyTarget;
    public DynamicBean dynamicBean;
    public boolean voiceStopped;
    /**
     * Holds the most recently created header holder, so outside code can reach the header view.
     */
    public DynamicDetailsCommentAdapter$HeadVh mHeadVh;

    public DynamicDetailsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // Counts one row per top-level comment plus one per reply, then adds the header; for
        // example two comments, the first with 3 replies and the second with a null child list,
        // give 1 + 3 + 1 + 1 = 6.
        int count = 0;
        int commentSize = mList.size();
        for (int i = 0; i < commentSize; i++) {
            count++;
            DynamicCommentBean commentBean = (DynamicCommentBean) mList.get(i);
            List<DynamicCommentBean> childList = commentBean.getChildList();
            if (childList != null) {
                count += childList.size();
            }
        }
        count += 1;
        return count;
    }

    /**
     * 根据position查找对应的评论数据
     */
    public final DynamicCommentBean findCommentByPosition(int position) {
        // Position here excludes the header, so callers pass adapter position minus one; with the
        // example above, 0 is the first comment, 1 to 3 are its replies, 4 is the second comment
        // and 5 or more returns null.
        int commentSize = mList.size();
        int count = 0;
        for (int i = 0; i < commentSize; i++) {
            DynamicCommentBean commentBean = (DynamicCommentBean) mList.get(i);
            // A parent is matched before its replies are counted, so it always takes the slot just
            // ahead of them.
            if (count == position) {
                return commentBean;
            }
            count++;
            List<DynamicCommentBean> childList = ((DynamicCommentBean) mList.get(i)).getChildList();
            if (childList != null) {
                int childSize = childList.size();
                for (int j = 0; j < childSize; j++) {
                    if (position == count) {
                        return childList.get(j);
                    }
                    count++;
                }
            }
        }
        return null;
    }

    /**
     * 滚动到该评论并刷新其后的条目
     */
    public final void scrollToComment(DynamicCommentBean commentBean) {
        // Uses the position stored on the bean during binding, so the comment must have been bound
        // at least once for this to target the right row.
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(commentBean.getPosition());
        }
        // The "payload" payload routes rebinding through the payload overload of onBindViewHolder.
        notifyItemRangeChanged(commentBean.getPosition(), getItemCount(), "payload");
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // Shifts past the header row so comment lookups start at zero.
        DynamicCommentBean commentBean = findCommentByPosition(position - 1);
        if (commentBean == null) {
            // Positions that match no comment fall back to the plain reply layout.
            return TYPE_CHILD;
        }
        if (commentBean.isParentNode()) {
            if (commentBean.isVoice()) {
                return TYPE_PARENT_VOICE;
            } else {
                return TYPE_PARENT;
            }
        } else {
            if (commentBean.isVoice()) {
                return TYPE_CHILD_VOICE;
            } else {
                return TYPE_CHILD;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            mHeadVh = new DynamicDetailsCommentAdapter$HeadVh(this, mInflater.inflate(R.layout.item_say_commet_head, parent, false), 0);
            return mHeadVh;
        } else if (viewType == TYPE_PARENT) {
            return new DynamicDetailsCommentAdapter$ParentVh(this, mInflater.inflate(R.layout.item_say_comment_parent, parent, false), 0);
        } else if (viewType == TYPE_CHILD) {
            return new DynamicDetailsCommentAdapter$ChildVh(this, mInflater.inflate(R.layout.item_say_comment_child, parent, false), 0);
        } else if (viewType == TYPE_PARENT_VOICE) {
            return new DynamicDetailsCommentAdapter$VoiceParentVh(this, mInflater.inflate(R.layout.item_say_comment_parent_voice, parent, false), 0);
        }
        // Every remaining type, which is TYPE_CHILD_VOICE, gets the voice reply layout.
        return new DynamicDetailsCommentAdapter$VoiceChildVh(this, mInflater.inflate(R.layout.item_say_comment_child_voice, parent, false), 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        //数据在带payloads的onBindViewHolder中绑定
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position, List payloads) {
        // Only the first payload is looked at; a full bind with no payloads passes null through to
        // setData.
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        if (vh instanceof DynamicDetailsCommentAdapter$HeadVh) {
            // "payload_header" comes from updateUserNiceName and refreshes only the poster's name
            // before the normal header bind.
            if (!payloads.isEmpty() && payloads.get(0) == "payload_header") {
                ((DynamicDetailsCommentAdapter$HeadVh) vh).updateName(dynamicBean.getUserinfo().getUserNiceName());
            }
            ((DynamicDetailsCommentAdapter$HeadVh) vh).setData(payload);
        } else {
            DynamicCommentBean commentBean = findCommentByPosition(position - 1);
            if (commentBean != null) {
                // Records the current adapter position on the bean; scrollToComment,
                // updateCommentUserName and collapseReplies rely on it.
                commentBean.setPosition(position);
                // "payload_child" comes from updateCommentUserName and refreshes the commenter's
                // name first.
                if (!payloads.isEmpty() && payloads.get(0) == "payload_child") {
                    ((DynamicDetailsCommentAdapter$Vh) vh).updateName(commentBean.getUserBean().getUserNiceName());
                }
                if (vh instanceof DynamicDetailsCommentAdapter$ParentVh) {
                    ((DynamicDetailsCommentAdapter$ParentVh) vh).setData(commentBean, payload);
                } else if (vh instanceof DynamicDetailsCommentAdapter$ChildVh) {
                    ((DynamicDetailsCommentAdapter$ChildVh) vh).setData(commentBean, payload);
                }
            }
        }
    }

    @Override
    public final void refreshData(List mList) {
        ((AbsDynamicActivity) mContext).stopVoice();
        replyTarget = null;
        super.refreshData(mList);
    }

    /**
     * 刷新评论用户名
     */
    public final void updateCommentUserName(DynamicCommentBean commentBean, String toUid, String newName) {
        if (commentBean == null) {
            return;
        }
        // Only comments written by toUid are touched, and a row is redrawn only when the name
        // actually differs.
        if (toUid.equals(commentBean.getUid())) {
            UserBean u = commentBean.getUserBean();
            if (u != null && !newName.equals(u.getUserNiceName())) {
                u.setUserNiceName(newName);
                // Targets the row through the position stored at bind time, so a comment not yet
                // bound may refresh the wrong row.
                notifyItemChanged(commentBean.getPosition(), "payload_child");
            }
        }
    }

    /**
     * 刷新指定用户在头部和评论中的昵称
     */
    public final void updateUserNiceName(String toUid, String newName) {
        // Does nothing when either the id or the new name is empty; dynamicBean must be set before
        // this runs.
        if (TextUtils.isEmpty(toUid) || TextUtils.isEmpty(newName)) {
            return;
        }
        //刷新头部的名字
        if (toUid.equals(dynamicBean.getUid())) {
            // The poster's name lives in the header, which is always row 0.
            UserBean u = dynamicBean.getUserinfo();
            if (u != null && !newName.equals(u.getUserNiceName())) {
                u.setUserNiceName(newName);
                notifyItemChanged(0, "payload_header");
            }
        }
        //刷新评论列表用户名
        for (int i = 0; i < mList.size(); i++) {
            DynamicCommentBean commentBean = (DynamicCommentBean) mList.get(i);
            updateCommentUserName(commentBean, toUid, newName);
            List<DynamicCommentBean> childList = commentBean.getChildList();
            if (childList != null) {
                for (DynamicCommentBean bean : childList) {
                    updateCommentUserName(bean, toUid, newName);
                }
            }
        }
    }

    /**
     * These static accessors all return the same mContext, giving holders and listeners outside
     * the class access to the adapter's context.
     */
    public static Context getAuthContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getNoticeContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getCommentContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getDetailContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getGiftContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getHomeContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getMessageContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getProfileContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getRechargeContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getReplyContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getShareContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getUserContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    public static Context getVoiceContext(DynamicDetailsCommentAdapter o) {
        return o.mContext;
    }

    /** Redraws the list after a comment's replies were collapsed, keeping its first reply in view. */
    public final void collapseReplies(DynamicCommentBean firstChild) {
        // A full redraw is used because collapsing changes the row count, after which the list
        // scrolls to the first reply's last bound position.
        notifyDataSetChanged();
        if (mRecyclerView != null && firstChild != null) {
            mRecyclerView.scrollToPosition(firstChild.getPosition());
        }
    }

    /**
     * Both accessors hand out the same item click listener inherited from RefreshAdapter.
     */
    public static OnItemClickListener getItemClickListener(DynamicDetailsCommentAdapter o) {
        return o.mOnItemClickListener;
    }

    public static OnItemClickListener getOnItemClickListener(DynamicDetailsCommentAdapter o) {
        return o.mOnItemClickListener;
    }
}
