/*
 * Dispatches clicks for several adapters through one listener class: the type code picks the
 * branch in onClick, and target and data are cast to the types that branch expects. Code 0
 * forwards to a relation-list holder. Code 1 toggles a label on the label list screen. Code 2
 * sends a photo URL to a back-wall adapter's string callback, and any other code sends a back-wall
 * item to its select listener. BackWallAdapter builds codes 2 and 3 when it binds photo and video
 * tiles.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.common.AppResources;
import com.online.common.bean.ImpressBean;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.LabelListActivity;
import com.online.main.bean.BackWallItem;
import com.online.main.bean.ChatUserBean;

public final class ActionClickListener2 implements View.OnClickListener{

    /**
     * Branch selector read in onClick; it must match the runtime types of target and data, or the
     * casts there throw ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public ActionClickListener2(int type, Object target, Object data) {
        super();
        this.type = type;
        this.target = target;
        this.data = data;
    }

    // Label toggle listener; the position argument is not used
    public ActionClickListener2(CheckableLabelAdapter target, int position, ImpressBean data) {
        this.type = 1;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                RelationListAdapter$Vh.onBeanClick((RelationListAdapter$Vh) target, (ChatUserBean) data, v);
                break;
            case 1:
                LabelListActivity activity = (LabelListActivity) ((CheckableLabelAdapter) target).itemClickListener;
                ImpressBean impressBean = (ImpressBean) data;
                // Caps the selection at 10. When 10 ids are already selected, checking another
                // label is refused with a toast, but unchecking still goes through because the
                // test only blocks unchecked beans.
                if (activity.selectedIds.size() == 10 && !impressBean.isChecked()) {
                    ToastUtil.show(String.format(
                            WordUtil.getString(AppResources.string.max_label_msg), 10));
                    break;
                }
                if (impressBean.isChecked()) {
                    // selectedCount and selectedIds change together so the count text and the id
                    // list stay in step. The id is boxed, so on a list of Integer, remove matches
                    // by value rather than by index.
                    activity.selectedCount -= 1;
                    impressBean.setChecked(false);
                    activity.selectedIds.remove(Integer.valueOf(impressBean.getId()));
                } else {
                    activity.selectedCount += 1;
                    impressBean.setChecked(true);
                    activity.selectedIds.add(Integer.valueOf(impressBean.getId()));
                }

                activity.adapter.notifyDataSetChanged();
                activity.updateCountText();
                break;
            case 2:
                // Both back-wall listeners are optional, so each branch checks for null before
                // calling.
                if (((BackWallAdapter) target).callback != null)
                    ((BackWallAdapter) target).callback.onStringSelected((String) this.data);
                break;
            default:
                if (((BackWallAdapter) target).clickListener != null)
                    ((BackWallAdapter) target).clickListener.onBackWallSelected((BackWallItem) data);
                break;
        }
    }
}
