package app.player;

import app.api.AppApi;
import app.callback.CertificationResultCallback;
import app.media.MediaUpdate;
import app.message.MessageUpdater;
import app.metrics.PositionDelta;
import app.widget.SimpleThreeConfirmClickListener;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Canvas;
import android.text.StaticLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.t0_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Q1_2;
import com.google.common.collect.s2_2;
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
import com.online.main.fragment.FragmentCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.permission.PermissionRequester;
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingview.IncomingFloatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.TruthAnswerAdapter;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.profile.FriendProfileLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Forwards to one of several callbacks, chosen by {@code kind}. */
public final class CallbackWrapper implements com.google.android.exoplayer2.util.h_2,
        AccessibilityViewCommand,
        MaterialShapeDrawable.OnCornerSizeChangeListener,
        CanvasCompat.CanvasOperation,
        AnimatableView.Listener,
        StaticLayoutBuilderConfigurer,
        com.google.common.base.h_2,
        UploadCallback,
        ITUINotification,
        ClassicUIService.NotifyMessageChanger,
        PopupInputCard.OnClickListener,
        TabLayoutMediator.TabConfigurationStrategy,

        MessageUpdater {

    /**
     * Selects the branch in each method that switches on it. Methods without a switch ignore it
     * and always use target.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast in whichever callback fires, or that callback throws
     * ClassCastException.
     */
    public final Object target;
    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Always kind 2. That branch of invoke only checks the listener's type, so the long argument
     * is dropped.
     */
    public CallbackWrapper(StreamPosition static_seek_support, Object static_seek_interval_files, long verify_sequence_number) {
        this.kind = 2;
        this.target = static_seek_interval_files;
    }
    /**
     * The int argument becomes kind. The StreamPosition is not kept.
     */
    public CallbackWrapper(StreamPosition static_seek_interval_files, Object discovery_source, int verify_sequence_number) {
        this.kind = verify_sequence_number;
        this.target = discovery_source;

    }


    /**
     * Starts the target Animator when the animatable view reports that its animation has ended.
     */
    @Override
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map param) {
        // Kind 17 goes to PermissionRequester. Every other kind treats target as an
        // IncomingFloatView.
        switch (this.kind){
            case 17:
                PermissionRequester.a((PermissionRequester) this.target, key, subKey, param);
                break;
            default:
                IncomingFloatView.c((IncomingFloatView) this.target, key, subKey, param);
                break;
        }
    }

    @Override
    public void onFinish(List result, boolean isPartialSuccess) {
        Object listener = this.target;
        switch (this.kind){
            // The loading dialog may be null here, but whenever it exists it is dismissed,
            // whatever the upload outcome.
            case 16: {
                ReportAdapter adapter = (ReportAdapter) listener;
                Dialog loadingDialog = adapter.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The report is only submitted when the flag is true. Otherwise the dialog is
                // simply closed.
                if (isPartialSuccess) {
                    adapter.submitReport(adapter.reportData);
                }
                break;
            }
            case 21:
                UploadStrategyCallback.dispatchFinish((UploadCallback) listener, result, isPartialSuccess);
                break;
            case 22: {
                // Touches the activity class so that it is initialized.
                int pageType = CertificationResultActivity.PAGE_TYPE;
                CertificationResultActivity activity = (CertificationResultActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    // Only the first upload's remote name is sent. When the flag is true, result
                    // must hold at least one element or get(0) throws.
                    AppApi.submitCertification(((UploadBean) result.get(0)).getRemoteFileName(),
                            new CertificationResultCallback(activity, 1));
                }
                break;
            }
            case 23: {
                int pageType = FinishRegisterActivity.PAGE_TYPE;
                FinishRegisterActivity activity = (FinishRegisterActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    // The name is only stored on the activity here, and nothing is submitted.
                    activity.remoteFileName = ((UploadBean) result.get(0)).getRemoteFileName();
                }
                break;
            }
            case 25: {
                int pageType = MyCertificationActivity.PAGE_TYPE;
                // Same flow as kind 22, but the server reply goes to FragmentCallback with code 9
                // rather than CertificationResultCallback.
                AbsActivity activity = (MyCertificationActivity) listener;
                activity.dismissLoadingDialog();
                if (isPartialSuccess) {
                    AppApi.submitCertification(((UploadBean) result.get(0)).getRemoteFileName(),
                            new FragmentCallback(9, activity));
                }
                break;
            }
            // Any kind not listed above, including unexpected values, lands here and requires a
            // SelfIntroductionActivity target.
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
        // "content", while kind 19 delegates.
        switch (this.kind){
            case 19:
                TruthAnswerAdapter.a((V2TIMMessage) card, params);
                break;
            case 28: {
                int pageType = TUIC2CChatActivity.PAGE_TYPE;
                // For kind 28, content is always the fixed "received" string, whatever the event
                // holds.
                params.put("pay_status", ((WxMethodEvent) card).getStatus());
                params.put("content", WordUtil.getString(AppResources.string.received));
                break;
            }
            default: {
                WithdrawMethodBean bean = (WithdrawMethodBean) card;
                params.put("pay_status", bean.getPayStatus());
                params.put("content", bean.getStatusSame());
                break;
            }
        }
    }

    @Override
    public void onClick(String string) {
        FriendProfileLayout.f((FriendProfileLayout) this.target, string);
    }

    @Override
    public Object apply(Object key) {
        return ((Q1_2) ((s2_2) ((com.google.common.collect.h_2) this.target).e).f).get(key);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab var1, int v) {
        int START_TAB = MainActivity2.START_TAB;
        // The view is inflated without a parent, and setCustomView attaches it to the tab. Layout
        // params on the layout's root are therefore not applied.
        View view = ((MainActivity2) this.target).getLayoutInflater().inflate(R.layout.layout_tab, null, false);
        ImageView mIcon = view.findViewById(R.id.tabIcon);
        TextView mText = view.findViewById(R.id.tabText);
        // Positions 0 to 2 get fixed icons. Any other position, including a negative one, gets the
        // "me" tab.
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

    @Override
    public void configure(StaticLayout.Builder builder) {
        TextInputLayout.b((TextInputLayout) this.target, builder);
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, arguments);
    }

    @Override
    public void run(Canvas canvas) {
        switch (this.kind){
            // Kind 11 draws through MaskableFrameLayout. Every other kind treats target as a
            // NavigationView.
            case 11:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                break;
        }
    }

    @Override
    public void onCornerSizeChange(float cornerSize) {
        MaterialButton.b((MaterialButton) this.target, cornerSize);
    }

    @Override
    public void invoke(Object listener) {
        Object target = this.target;
        switch (this.kind){
            // Stores the playback error on the listener so that it can be read later.
            case 0:
                ((BannerRequestCallback) listener).error = ((PlaybackException) target);
                break;
            // The offsets add up across events. For example, offsetX 10 with deltaX 5 becomes 15.
            // int addition wraps on overflow.
            case 1: {
                BannerRequestCallback callback = (BannerRequestCallback) listener;
                int offsetX = callback.offsetX;
                PositionDelta delta = (PositionDelta) target;
                callback.offsetX = offsetX + delta.deltaX;
                callback.offsetY += delta.deltaY;
                break;
            }
            // Only checks that the listener is a non-null ListenerTarget.
            case 2:
                ((ListenerTarget) listener).getClass();
                break;
            case 3:
                ((t0_2) listener).e((a0_2) target);
                break;
            case 4:
                ((t0_2) listener).d((SimpleThreeConfirmClickListener) target);
                break;
            case 5:
                ((t0_2) listener).z((MediaUpdate) target);
                break;
            case 6:
                ((t0_2) listener).e(((x_2) target).b.N);
                break;
            // Kinds 7 and above, and negative kinds, require a Metadata target.
            default:
                ((t0_2) listener).g((Metadata) target);
                break;
        }
    }
}
