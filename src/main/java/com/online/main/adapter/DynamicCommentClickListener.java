/*
 * One click listener class serves several comment-row targets, and the constructor's type picks
 * the branch. Type 0 forwards the tagged comment to the adapter's item click listener, type 2
 * collapses a comment's reply thread, and any type other than 0, 1 or 2 toggles voice playback.
 * Every branch reads the DynamicCommentBean from the clicked view's tag and skips its work when
 * the tag is null. Shared state lives on the owner adapter: replyTarget is the comment whose voice
 * is playing or paused, and inputBar, cast to DynamicCommentHolder, performs playback and
 * collapsing.
 */
package com.online.main.adapter;

import app.agent.DynamicCommentHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.main.bean.DynamicCommentBean;


import java.util.List;

public final class DynamicCommentClickListener implements View.OnClickListener {
    public final int type;

    public final DynamicDetailsCommentAdapter owner;

    public DynamicCommentClickListener(DynamicDetailsCommentAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View fv) {
        Object tag = fv.getTag();


        switch (type) {
            case 0:
                if (tag != null) {
                    DynamicCommentBean dynamicCommentBean = (DynamicCommentBean) tag;
                    dynamicCommentBean.getUid();
                    // The comment is forwarded only when a listener is registered, and the
                    // position argument passed is 0.
                    if (DynamicDetailsCommentAdapter.getOnItemClickListener(owner) != null) {
                        DynamicDetailsCommentAdapter.getItemClickListener(owner).onItemClick(dynamicCommentBean, 0);
                    }
                }
                break;
            case 1:
                if (tag != null) {
                    DynamicCommentBean dynamicCommentBean = (DynamicCommentBean) tag;
                    if (owner.inputBar != null) {
                        dynamicCommentBean.getParentNodeBean();
                    }
                }
                break;
            //收起评论
            case 2:
                if (tag != null) {
                    DynamicCommentBean newDynamicCommentBean = (DynamicCommentBean) tag;
                    // If the current voice target is one of the parent's children, playback stops
                    // and replyTarget is cleared before those replies are collapsed.
                    if (owner.replyTarget != null) {
                        //获取顶级帖子
                        DynamicCommentBean dynamicCommentBean = newDynamicCommentBean.getParentNodeBean();

                        if (dynamicCommentBean != null) {
                            List<DynamicCommentBean> childList = dynamicCommentBean.getChildList();
                            if (childList != null && childList.size() > 0) {
                                for (DynamicCommentBean c : childList) {
                                    // Children are matched by id, and the loop stops at the first
                                    // match.
                                    if (owner.replyTarget.getId().equals(c.getId())) {
                                        //停止语音播放--外部接口
                                        if (owner.inputBar != null) {
                                            ((DynamicCommentHolder) owner.inputBar).stopVoice2();
                                        }
                                        owner.replyTarget = null;
                                        break;
                                    }
                                }
                            }
                        }

                    }


                    //收起回复
                    if (owner.inputBar != null) {
                        DynamicCommentHolder controller = (DynamicCommentHolder) owner.inputBar;
                        //获取父亲类
                        DynamicCommentBean dynamicCommentBean = newDynamicCommentBean.getParentNodeBean();
                        if (dynamicCommentBean != null) {
                            List<DynamicCommentBean> childList = dynamicCommentBean.getChildList();
                            // The first child is read before removeChild is called so that
                            // collapseReplies still receives it. The call needs a non-null,
                            // non-empty child list.
                            DynamicCommentBean firstChild = childList.get(0);
                            dynamicCommentBean.removeChild();
                            dynamicCommentBean.setChildPage(1);
                            // This uses the adapter held by the input-bar holder, not owner.
                            DynamicDetailsCommentAdapter adapter = controller.adapter;
                            if (adapter != null) {
                                adapter.collapseReplies(firstChild);
                            }
                        }

                    }
                }
                break;

            //语音回复
            default:
                if (tag != null) {
                    DynamicCommentBean dynamicCommentBean = (DynamicCommentBean) tag;
                    // There are three outcomes. Clicking the comment that is already the target
                    // toggles between pause and resume. Clicking a different comment stops the old
                    // one, marks it as not playing, refreshes its row and starts the new one. When
                    // there is no target yet, the clicked comment simply starts playing.
                    if (owner.replyTarget != null) {
                        if (owner.replyTarget.getId().equals(dynamicCommentBean.getId())) {
                            if (dynamicCommentBean.isVoicePlaying()) {
                                //暂停播放
                                dynamicCommentBean.setVoicePlaying(false);

                                if (owner.inputBar != null) {
                                    ((DynamicCommentHolder) owner.inputBar).pauseVoice2();
                                }
                            } else {
                                //重新播放
                                dynamicCommentBean.setVoicePlaying(true);
                                if (owner.inputBar != null) {
                                    ((DynamicCommentHolder) owner.inputBar).resumeVoice2(owner.replyTarget);
                                }
                            }
                        } else {
                            // The clicked view must be a ViewGroup. Child 0 is used if it is a
                            // TextView; otherwise child 1 is cast to TextView.
                            ViewGroup viewGroup = (ViewGroup) fv;
                            View textView1 = viewGroup.getChildAt(0);
                            TextView textView = textView1 instanceof TextView ? (TextView) textView1
                                    : (TextView) viewGroup.getChildAt(1);


                            owner.replyTarget.setVoicePlaying(false);
                            // The old target's row is refreshed through the position stored on its
                            // bean.
                            owner.notifyItemChanged(owner.replyTarget.getPosition(), "payload");

                            //全部停止
                            if (owner.inputBar != null) {
                                ((DynamicCommentHolder) owner.inputBar).stopVoice2();
                                ((DynamicCommentHolder) owner.inputBar).playVoice2(dynamicCommentBean, textView);
                            }

                            dynamicCommentBean.setVoicePlaying(true);
                            // The newly played comment becomes the target, so the next click on it
                            // takes the pause/resume path.
                            owner.replyTarget = dynamicCommentBean;

                        }
                    } else {
                        //开始音频播放
                        ViewGroup viewGroup = (ViewGroup) fv;
                        View textView1 = viewGroup.getChildAt(0);
                        TextView textView = textView1 instanceof TextView ? (TextView) textView1
                                : (TextView) viewGroup.getChildAt(1);

                        dynamicCommentBean.setVoicePlaying(true);
                        owner.replyTarget = dynamicCommentBean;

                        if (owner.inputBar != null) {
                            ((DynamicCommentHolder) owner.inputBar).playVoice2(dynamicCommentBean, textView);
                        }
                    }

                    // The clicked row is refreshed with the "payload" payload in every outcome of
                    // this branch.
                    owner.notifyItemChanged(dynamicCommentBean.getPosition(), "payload");

                }
                break;
        }
    }
}
