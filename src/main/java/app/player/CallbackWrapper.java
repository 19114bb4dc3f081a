/*
 * Adapts one target object to four callback interfaces so it can be handed to upload,
 * chat-message, tab-layout and close-click APIs. The kind passed to the constructor picks which
 * branch of onFinish or update runs and what type target is cast to. onConfigureTab ignores kind
 * and always treats target as MainActivity2. Both fields are final and set once, so a wrapper's
 * behaviour never changes after construction. Most upload branches first dismiss the target's
 * loading dialog and then act on the result only when the success flag is true.
 */
package app.player;

import app.api.AppApi;
import app.callback.CertificationResultCallback;
import app.listener.PayMethodCloseClickListener;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.event.WxMethodEvent;
import com.online.common.upload.UploadBean;
import com.online.common.upload.UploadCallback;
import com.online.common.upload.UploadStrategyCallback;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.CertificationResultActivity;
import com.online.main.activity.FinishRegisterActivity;
import com.online.main.activity.MainActivity2;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.activity.SelfIntroductionActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.adapter.ReportAdapter;
import com.online.main.bean.WithdrawMethodBean;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import java.util.HashMap;
import java.util.List;

/** Forwards to one of several callbacks, chosen by {@code kind}. */
public final class CallbackWrapper implements UploadCallback,
        ClassicUIService.NotifyMessageChanger,
        TabLayoutMediator.TabConfigurationStrategy,
        PayMethodCloseClickListener {

    /**
     * Branch selector for onFinish and update: values 16, 21, 22, 23 and 25 have their own upload
     * branches, 28 has its own update branch, and every other value falls to the defaults.
     */
    public final int kind;

    /**
     * The object each branch casts and calls; it must have the type that the chosen kind's branch
     * expects, or the cast throws ClassCastException.
     */
    public final Object target;
    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void onFinish(List result, boolean isPartialSuccess) {
        Object listener = this.target;
        switch (this.kind){
            // Report upload: the dialog is dismissed whether or not the upload worked, but the
            // report is submitted with the adapter's stored reason only on success.
            case 16: {
                ReportAdapter adapter = (ReportAdapter) listener;
                Dialog loadingDialog = adapter.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (isPartialSuccess) {
                    adapter.submitReport(adapter.reason);
                }
                break;
            }
            // Passes the result list and flag on unchanged, with target as the receiving
            // UploadCallback.
            case 21:
                UploadStrategyCallback.dispatchFinish((UploadCallback) listener, result, isPartialSuccess);
                break;
            case 22: {
                // Touches the activity class so that it is initialized.
                int pageType = CertificationResultActivity.PAGE_TYPE;
                CertificationResultActivity activity = (CertificationResultActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    // Only the first UploadBean is used; on success the list must hold at least
                    // one entry, or get(0) throws IndexOutOfBoundsException.
                    AppApi.femaleAuth(((UploadBean) result.get(0)).getRemoteFileName(),
                            new CertificationResultCallback(activity, 1));
                }
                break;
            }
            case 23: {
                int pageType = FinishRegisterActivity.PAGE_TYPE;
                FinishRegisterActivity activity = (FinishRegisterActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    // Unlike kinds 22 and 25, no request is sent here; the remote file name is
                    // only stored in the activity's remoteFileName field.
                    activity.remoteFileName = ((UploadBean) result.get(0)).getRemoteFileName();
                }
                break;
            }
            case 25: {
                int pageType = MyCertificationActivity.PAGE_TYPE;
                // Same flow as kind 22, but the server reply goes to ResponseHandler with code 9
                // rather than CertificationResultCallback.
                AbsActivity activity = (MyCertificationActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    AppApi.femaleAuth(((UploadBean) result.get(0)).getRemoteFileName(),
                            new ResponseHandler(9, activity));
                }
                break;
            }
            // Reached for every kind not listed above, for example 24 or 0, so such wrappers need
            // a SelfIntroductionActivity target; onUploadSuccess receives nothing from the result
            // list.
            default: {
                int pageType = SelfIntroductionActivity.PAGE_TYPE;
                SelfIntroductionActivity activity = (SelfIntroductionActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    activity.onUploadSuccess();
                }
                break;
            }
        }
    }
    @Override
    public void update(HashMap params) {
        Object card = this.target;
        // This writes into the caller's map. Kind 28 and the default both set "pay_status" and
        // "content".
        switch (this.kind){
            case 28: {
                int pageType = TUIC2CChatActivity.PAGE_TYPE;
                // The status comes from the event, while the content is always the fixed localized
                // received string.
                params.put("pay_status", ((WxMethodEvent) card).getStatus());
                params.put("content", WordUtil.getString(AppResources.string.received));
                break;
            }
            default: {
                // Both values come from the bean; put overwrites any earlier values under these
                // two keys.
                WithdrawMethodBean bean = (WithdrawMethodBean) card;
                params.put("pay_status", bean.getPayStatus());
                params.put("content", bean.getStatusSame());
                break;
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab var1, int v) {
        int START_TAB = MainActivity2.START_TAB;
        // A new tab view is inflated on every call, with no parent and attachToRoot false, so it
        // joins no hierarchy until setCustomView attaches it to the tab.
        View view = ((MainActivity2) this.target).getLayoutInflater().inflate(R.layout.layout_tab, null, false);
        ImageView mIcon = view.findViewById(R.id.tabIcon);
        TextView mText = view.findViewById(R.id.tabText);
        // Positions 0 to 2 get the home, dynamic and message tabs; any other position, such as 3
        // or 7, gets the me tab.
        switch (v) {
            case 0:
                mIcon.setImageResource(AppResources.drawable.home_tab_icon);
                mText.setText(AppResources.string.main_home);
                break;
            case 1:
                mIcon.setImageResource(AppResources.drawable.dynamic_tab_icon);
                mText.setText(AppResources.string.dynamic);
                break;
            case 2:
                mIcon.setImageResource(AppResources.drawable.im_msg_tab_icon);
                mText.setText(AppResources.string.im_message);
                break;
            default:
                mIcon.setImageResource(AppResources.drawable.me_tab_icon);
                mText.setText(AppResources.string.main_me);
                break;
        }
        var1.setCustomView(view);
    }


}
