/*
 * Applies server replies for a like, a banner fetch, a relation action and a report submission to
 * the target object. The branches test success in different ways. The like branch compares code
 * with 0 itself, the banner and relation branches pass code and data to BaseHttpUtil.isSuccess,
 * and the report branch passes the code alone.
 */
package com.online.main.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.event.DynamicLikeEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.bean.BannerBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One callback shared by several requests. actionType picks the handler and the required target
 * type: 0 HeadActionClickListener, 1 AllUserHeaderHolder, 2 RelationListAdapter$Vh, any other
 * value ReportAdapter. A mismatched target throws ClassCastException.
 */
public final class MultiActionHttpCallback extends HttpCallback {
    public final int actionType;
    public final Object target;

    public MultiActionHttpCallback(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onSuccess(int code, String msg, String[] data) {
        switch (actionType) {
            case 0: {

                HeadActionClickListener listener = (HeadActionClickListener) target;

                if (code == 0) {
                    // The like reply's first data element is a JSON object. Its islike becomes the
                    // new state and nums the count, and both are stored on the shared post bean.
                    JSONObject obj = JSON.parseObject(data[0]);
                    int likeState = obj.getIntValue("islike");
                    String likeCount = obj.getString("nums");
                    listener.headHolder.adapter.dynamicBean.setIslike(likeState);
                    listener.headHolder.adapter.dynamicBean.setLikes(likeCount);
                    // The event carries post id, state and count, so other subscribers of the
                    // default EventBus can refresh their copy of the post.
                    EventBus.getDefault().post(new DynamicLikeEvent(listener.headHolder.adapter.dynamicBean.getId(), likeState, likeCount));
                } else {
                    ToastUtil.show(msg);
                }
                break;
            }
            case 1: {

                HomeAllUserListAdapter$AllUserHeaderHolder holder = (HomeAllUserListAdapter$AllUserHeaderHolder) target;

                if (BaseHttpUtil.isSuccess(code, data)) {
                    // Arrays.toString joins the element strings as "[a, b]". Object strings
                    // {"id":1} and {"id":2} therefore become one JSON array, which fastjson parses
                    // into two banners.
                    List<BannerBean> list = JSON.parseArray(Arrays.toString(data), BannerBean.class);
                    HomeAllUserListAdapter$AllUserHeaderHolder.setBannerListOf(holder, list);
                    HomeAllUserListAdapter$AllUserHeaderHolder.showBannerOf(holder);
                }
                break;
            }
            case 2: {

                RelationListAdapter$Vh item = (RelationListAdapter$Vh) target;

                // The message is shown whatever the outcome; only success hides the row's relation
                // text.
                ToastUtil.show(msg);
                if (BaseHttpUtil.isSuccess(code, data)) {
                    item.rlItemRelationText.setVisibility(View.GONE);
                }
                break;
            }
            default: {

                ReportAdapter adapter = (ReportAdapter) target;

                ToastUtil.show(msg);
                if (BaseHttpUtil.isSuccess(code)) {
                    ((AppCompatActivity) ReportAdapter.getFinishContext(adapter)).finish();
                }
                break;
            }
        }
    }
}
