/*
 * Packs several small deferred steps into one Runnable. kind picks the step, and target must have
 * the type that step casts to, or run throws ClassCastException.
 */
package app.ui.click;

import com.online.common.utils.ToastUtil;
import com.online.main.activity.UserHomeActivity;

import androidx.camera.core.impl.utils.futures.ListFuture;

import app.agent.DynamicListHelper;
import app.callback.MyDynamicDataHelper;
import app.device.ConnectivityHolder;

/**
 * Runnable whose work is chosen by kind: 10 shows a connectivity holder's status, 13 drops a
 * finished list future's inputs, 26 / 28 start the visible video of a refreshed dynamic list (my
 * dynamics / the feed), 27 lays out a profile header again once it has been filled.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                CharSequence status = ((ConnectivityHolder) target).status;
                // A null status shows no toast.
                if (status != null) {
                    ToastUtil.show(status.toString());
                }
                break;
            }
            case 13: {
                ListFuture future = (ListFuture) target;
                // Clearing both lists drops the future's references to its inputs and their
                // results.
                future.inputs = null;
                future.results = null;
                break;
            }
            case 26: {
                MyDynamicDataHelper helper = (MyDynamicDataHelper) target;
                // Without an adapter there is no playback to update.
                if (helper.activity.dynamicAdapter != null) {
                    helper.activity.dynamicAdapter.updateVideoPlayback();
                }
                break;
            }
            // Kind 27 only requests a new layout pass on the header view.
            case 27:
                ((UserHomeActivity) target).headerView.requestLayout();
                break;
            // Kind 28 and any other unlisted kind take this path, so target must be a
            // DynamicListHelper.
            default: {
                DynamicListHelper helper = (DynamicListHelper) target;
                if (helper.owner.adapter != null) {
                    helper.owner.adapter.updateVideoPlayback();
                }
                break;
            }
        }
    }
}
