/*
 * Handles clicks for several list adapters through one View.OnClickListener, where type selects
 * both what target is and which action runs. Some cases forward an item and position to an
 * adapter's item listener; cases 4 and 5 put the row's item on the clicked view's tag before
 * passing the view on. Cases 9 and 11 switch voice playback between rows and track the selected
 * row on the adapter. Case 10 drives the report form's selection and submission. The default
 * branch treats target as a UserAuthAdapter, so any type outside 0 to 11 lands there.
 */
package com.online.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.api.AppApi;
import app.callback.SummonResultDataHelper;
import app.agent.SummonHomeView;
import app.agent.RefreshDataHelper;

import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.upload.UploadBean;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.im.event.SystemMsgEvent;
import com.online.main.activity.SummonResultActivity;
import com.online.main.activity.SysNoticeActivity;
import com.online.main.bean.HomeUserBean;
import com.online.main.bean.ReportBean;
import com.online.main.bean.SummonResultItem;
import com.online.main.bean.UserBean;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public final class TypedClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it must match the class of target or the cast in that branch
     * fails.
     */
    public final int type;
    public final Object target;

    public TypedClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                DynamicImgAdapter$Vh holder = (DynamicImgAdapter$Vh) target;
                // Forwards the holder's image item and its position to the owning adapter's
                // listener.
                holder.this$0.itemClickListener.onItemClick(DynamicImgAdapter$Vh.getItem(holder), DynamicImgAdapter$Vh.getItemPosition(holder));
                break;
            }
            case 1: {
                DynamicListAdapter$VideoVh holder = (DynamicListAdapter$VideoVh) target;
                // Stops any voice playing in the list before the video dialog opens.
                DynamicListAdapter.finishVoicePlaying(holder.adapter);
                DynamaicVideoDialogFragment fragment = DynamaicVideoDialogFragment.newInstance(DynamicListAdapter$VideoVh.getBean(holder).getHref(), DynamicListAdapter$VideoVh.getBean(holder).getVideo_thumb(), false);
                fragment.setContext(DynamicListAdapter.getItemContext(holder.adapter));
                fragment.show(((FragmentActivity) DynamicListAdapter.getBindContext(holder.adapter)).getSupportFragmentManager(), "VideoDialog");
                break;
            }
            case 2: {
                DynamicMsgListAdapter$Vh holder = (DynamicMsgListAdapter$Vh) target;
                DynamicMsgListAdapter.getOnItemClickListener(holder.adapter).onItemClick(holder.dynamicMsgBean, holder.pos);
                break;
            }
            case 3: {
                PublishImgAdapter$AddImageVh holder = (PublishImgAdapter$AddImageVh) target;
                holder.adapter.itemClickListener.onItemClick(PublishImgAdapter$AddImageVh.getUploadBean(holder), PublishImgAdapter$AddImageVh.getPos(holder));
                break;
            }
            case 4: {
                RechargeAdapter$VH holder = (RechargeAdapter$VH) target;
                // The current item rides on the view's tag, so the adapter's listener reads the
                // item from the clicked view.
                v.setTag(RechargeAdapter$VH.getCurrItem(holder));
                if (holder.adapter.clickListener != null) {
                    holder.adapter.clickListener.onClick(v);
                }
                break;
            }
            case 5: {
                SearchUserAdapter$ViewHolder holder = (SearchUserAdapter$ViewHolder) target;
                v.setTag(SearchUserAdapter$ViewHolder.getHomeUserBean(holder));
                holder.adapter.itemClickListener.onClick(v);
                break;
            }
            case 6: {
                UserDynamicImgViewHolder holder = (UserDynamicImgViewHolder) target;
                holder.adapter.itemClickListener.onItemClick(UserDynamicImgViewHolder.getPath(holder), UserDynamicImgViewHolder.getPos(holder));
                break;
            }
            case 7: {
                SearchUserAdapter adapter = (SearchUserAdapter) target;
                // When clicking is allowed, blacklists the user whose id is on the view's tag and
                // returns.
                if (adapter.canClick()) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        AppApi.setBlack(((UserBean) tag).getId());
                    }
                    return;
                }
                break;
            }
            case 8: {
                // Resets the stored system message count to zero and posts SystemMsgEvent before
                // opening the notice screen.
                SpUtil.getInstance().setIntValue("systemMsgNum", 0);
                EventBus.getDefault().post(new SystemMsgEvent());
                Context context = ChatListAdapter.getContextForBind((ChatListAdapter) target);
                Intent intent = new Intent(context, SysNoticeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an open notice screen to the front instead of
                // stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            }
            case 9: {
                Object tag = v.getTag();
                if (tag != null) {
                    AllUserListAdapter adapter = (AllUserListAdapter) target;
                    AnalyticsUtils.trackEvent(AllUserListAdapter.getContext8(adapter), "Play_audio", "Play_audio", "HomeAllUserListAdapterPlayAudio", null, null);
                    HomeUserBean item0 = (HomeUserBean) tag;
                    // Three cases: no user selected yet starts playback, the same user toggles
                    // pause and resume, and a different user stops the old one before playing the
                    // new one.
                    HomeUserBean item = adapter.selectedUser;
                    if (item == null) {
                        // The clicked view must be a ViewGroup whose second child is the TextView
                        // that playUserVoice updates.
                        TextView tipVoice = (TextView) ((ViewGroup) v).getChildAt(1);
                        item0.setVoicePlaying(true);
                        adapter.selectedUser = item0;
                        if (adapter.userHelper != null) {
                            adapter.userHelper.playUserVoice(item0, tipVoice);
                        }
                    } else if (item.getId() == item0.getId()) {
                        if (item0.isVoicePlaying()) {
                            item0.setVoicePlaying(false);
                            if (adapter.userHelper != null) {
                                ((AbsDynamicActivity) SummonHomeView.contextForPlay(((RefreshDataHelper) adapter.userHelper.owner).host)).pauseVoice();
                            }
                        } else {
                            item0.setVoicePlaying(true);
                            ((AbsDynamicActivity) SummonHomeView.contextForPlay(((RefreshDataHelper) adapter.userHelper.owner).host)).resumeVoice(adapter.selectedUser.getAudio());
                        }
                    } else {
                        TextView tipVoice = (TextView) ((ViewGroup) v).getChildAt(1);
                        if (adapter.selectedUser.isVoicePlaying()) {
                            adapter.selectedUser.setVoicePlaying(false);
                            // Redraws the previously selected row so it no longer shows as
                            // playing.
                            adapter.notifyItemChanged(adapter.selectedUser.getPosition(), "payload");
                        }
                        if (adapter.userHelper != null) {
                            ((AbsDynamicActivity) SummonHomeView.contextForPlay(((RefreshDataHelper) adapter.userHelper.owner).host)).stopVoice();
                        }
                        item0.setVoicePlaying(true);
                        if (adapter.userHelper != null) {
                            adapter.userHelper.playUserVoice(item0, tipVoice);
                        }
                        adapter.selectedUser = item0;
                    }
                    // Redraws the clicked row so its playing state matches the bean.
                    adapter.notifyItemChanged(item0.getPosition(), "payload");
                    return;
                }
                break;
            }
            case 10: {
                Object tag = v.getTag();
                if (tag != null) {
                    ReportAdapter adapter = (ReportAdapter) target;
                    if (tag instanceof ReportBean) {
                        ReportBean bean = (ReportBean) tag;
                        // A bean with any id other than -1 is a reason choice; a bean with id -1
                        // takes the submit path.
                        if (bean.getId() != -1) {
                            adapter.report = bean;
                            adapter.selectReport(bean);
                        } else if (adapter.report == null) {
                            // The toast asks the user to pick a report reason first.
                            ToastUtil.show("请选择举报内容");
                        } else if (adapter.report.getId() == 0) {
                            if (TextUtils.isEmpty(adapter.reason)) {
                                ToastUtil.show("请选择输入举报内容");
                            } else if (!adapter.uploadList.isEmpty()) {
                                Iterator iterator = adapter.uploadList.iterator();
                                // Submits only once every upload has a remote file name; if any is
                                // still empty, upload info is requested instead.
                                do {
                                    if (!iterator.hasNext()) {
                                        adapter.submitReport(adapter.reason);
                                        return;
                                    }
                                } while (!TextUtils.isEmpty(((UploadBean) iterator.next()).getRemoteFileName()));
                                CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
                                return;
                            } else {
                                ToastUtil.show("请添加图片或者视频");
                            }
                        } else {
                            // Any other chosen reason is submitted with its own name as the text.
                            adapter.submitReport(adapter.report.getName());
                        }
                    } else if (tag instanceof EditText) {
                        // A tag holding an EditText opens the picker dialog.
                        ReportAdapter.showPickDialog(adapter);
                    }
                    return;
                }
                break;
            }
            case 11: {
                SummonResultItem bean = (SummonResultItem) v.getTag();
                SummonListAdapter adapter = (SummonListAdapter) target;
                SummonResultItem item = adapter.selectedItem;
                // Same three-way playback switch as case 9, matched by toUid, and the clicked view
                // is kept in emptyView.
                if (item == null) {
                    TextView tipVoice = (TextView) ((ViewGroup) v).getChildAt(1);
                    bean.setVoicePlaying(true);
                    adapter.selectedItem = bean;
                    adapter.emptyView = v;
                    if (adapter.binding != null) {
                        adapter.binding.playSummonVoice(bean, tipVoice);
                    }
                } else if (item.getToUid() == bean.getToUid()) {
                    if (bean.isVoicePlaying()) {
                        bean.setVoicePlaying(false);
                        if (adapter.binding != null) {
                            ((AbsDynamicActivity) SummonResultActivity.getContextForPause(((SummonResultDataHelper) adapter.binding.owner).activity)).pauseVoice();
                        }
                    } else {
                        bean.setVoicePlaying(true);
                        ((AbsDynamicActivity) SummonResultActivity.getContextForResume(((SummonResultDataHelper) adapter.binding.owner).activity)).resumeVoice(adapter.selectedItem.getAudio());
                    }
                } else {
                    TextView tipVoice = (TextView) ((ViewGroup) v).getChildAt(1);
                    if (adapter.selectedItem.isVoicePlaying()) {
                        adapter.selectedItem.setVoicePlaying(false);
                        adapter.notifyItemChanged(adapter.selectedItem.getPosition(), "payload");
                    }
                    if (adapter.binding != null) {
                        ((AbsDynamicActivity) SummonResultActivity.getContextForStop(((SummonResultDataHelper) adapter.binding.owner).activity)).stopVoice();
                    }
                    if (adapter.binding != null) {
                        adapter.binding.playSummonVoice(bean, tipVoice);
                    }
                    bean.setVoicePlaying(true);
                    adapter.selectedItem = bean;
                    adapter.emptyView = v;
                }
                // Redraws the clicked row so its voice state is shown.
                adapter.notifyItemChanged(bean.getPosition(), "payload");
                break;
            }
            default: {
                UserAuthAdapter adapter = (UserAuthAdapter) target;
                // Same blacklist action as case 7, applied to a UserAuthAdapter.
                if (adapter.canClick()) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        AppApi.setBlack(((UserBean) tag).getId());
                    }
                    return;
                }
                break;
            }
        }
    }
}
