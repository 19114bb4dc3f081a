/*
 * Acts as one of several listeners on behalf of a single owner, and that owner decides which
 * methods may be called. Each method casts owner to the type it expects, so calling it with
 * another owner throws ClassCastException; only onTextChange checks the type first. The four
 * fields are set once, all to that same owner.
 */
package app.callback;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.DynamicBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.UploadBean;
import com.online.common.upload.UploadCallback;
import com.online.main.activity.SummonResultActivity;
import com.online.main.activity.VerificationCodeActivity;
import com.online.main.adapter.DynamicActionListener;
import com.online.main.bean.BannerBean;
import com.online.main.bean.HomeUserBean;
import com.online.main.bean.SummonResultItem;
import com.online.main.fragment.ResponseHandler;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.TreeMap;

import app.agent.DynamicFragment2;
import app.agent.DynamicListHelper;
import app.agent.FemaleInfoPanel;
import app.agent.RefreshDataHelper;
import app.agent.SummonHomeView;
import app.agent.UploadCallback2;
import app.link.LinkOpener;

/**
 * Holds one owner and acts for it as the listener it needs: the login code input
 * (VerificationCodeActivity), the banner click (FemaleInfoPanel), the comment file upload
 * (UploadCallback2), the voice actions of the dynamic list (DynamicListHelper) and the voice preview
 * of user / summon lists (RefreshDataHelper, SummonResultDataHelper through ItemCallback).
 * owner, helper, target and activity all hold that owner.
 */
public class HolderWrapper implements MNPasswordEditText.OnTextChangeListener, OnBannerListener,
        UploadCallback, DynamicActionListener {
    public final Object owner;
    public final Object helper;
    public final Object target;
    public final Object activity;

    public HolderWrapper(Object owner) {
        this.owner = owner;
        this.helper = owner;
        this.target = owner;
        this.activity = owner;
    }

    // ---- login code input: a complete code sends the login request tagged UserLogin ----------

    @Override
    public void onTextChange(String text, boolean isComplete) {
        // Only a complete code from a VerificationCodeActivity owner sends a request; partial
        // input and other owners do nothing.
        if (!isComplete || !(owner instanceof VerificationCodeActivity)) {
            return;
        }
        VerificationCodeActivity a = (VerificationCodeActivity) owner;
        // The sign is built over a TreeMap, so its keys are in sorted order; it covers user_login,
        // code and type but not language, which is sent unsigned.
        TreeMap<String, Object> signParams = new TreeMap<>();
        signParams.put("user_login", a.loginInput);
        signParams.put("code", text);
        signParams.put("type", a.loginType);
        // The reply goes to ResponseHandler kind 22 with this object, and the request carries the
        // tag UserLogin.
        HttpClient.getInstance()
                .get("Login.UserLogin", "UserLogin")
                .params("user_login", a.loginInput)
                .params("code", text)
                .params("type", a.loginType)
                .params("language", BaseHttpUtil.getLanguage())
                .params("sign", BaseHttpUtil.getSign(signParams))
                .execute(new ResponseHandler(22, this));
    }

    // ---- banner of the female info panel -----------------------------------------------------

    @Override
    public void OnBannerClick(Object data, int position) {
        FemaleInfoPanel panel = (FemaleInfoPanel) owner;
        List<BannerBean> list = panel.bannerList;
        // A null list or a position outside it, such as 3 for a list of 3 banners, is ignored.
        if (list != null && position >= 0 && position < list.size()) {
            String link = list.get(position).getLink();
            // Null or empty links open nothing; others go to LinkOpener, which picks the web view
            // or an intent by scheme.
            if (!TextUtils.isEmpty(link)) {
                LinkOpener.openLink(panel.mContext, Uri.parse(link));
            }
        }
    }

    // ---- upload of a comment's file ----------------------------------------------------------

    @Override
    public void onFinish(List<UploadBean> arr, boolean success) {
        ((UploadCallback2) owner).popup.onUploadFinish(arr, success);
    }

    // ---- voice of the dynamic list -------------------------------------------------------------

    private AbsDynamicActivity dynamicActivity() {
        // The owner must be a DynamicListHelper; its own owner is passed to
        // DynamicFragment2.getActivity, and the result must be an AbsDynamicActivity.
        return (AbsDynamicActivity) DynamicFragment2.getActivity(((DynamicListHelper) owner).owner);
    }

    @Override
    public void onCommentClick(DynamicBean bean, TextView textView) {
        // The length and text view are set before playback starts; the activity is looked up again
        // for each call.
        dynamicActivity().setVoiceInfo(bean.getLength(), textView);
        dynamicActivity().playVoice(bean.getVoice());
    }

    /**
     * Each remaining action maps to one voice call: like resumes the given voice, more pauses and
     * publish stops.
     */
    @Override
    public void onLikeClick(DynamicBean bean) {
        dynamicActivity().resumeVoice(bean.getVoice());
    }

    @Override
    public void onMoreClick() {
        dynamicActivity().pauseVoice();
    }

    @Override
    public void onPublishClick() {
        dynamicActivity().stopVoice();
    }

    // ---- voice preview of user and summon lists ---------------------------------------------

    public void playUserVoice(HomeUserBean bean, TextView textView) {
        // The helper must be a RefreshDataHelper; the audio length is passed as its decimal
        // string, so 12 becomes "12".
        AbsDynamicActivity a = (AbsDynamicActivity) SummonHomeView.contextForPlay(((RefreshDataHelper) helper).host);
        a.setVoiceInfo(String.valueOf(bean.getAudioLength()), textView);
        a.playVoice(bean.getAudio());
    }

    public void playSummonVoice(SummonResultItem bean, TextView textView) {
        // The target must be a SummonResultDataHelper whose activity's mContext is an
        // AbsDynamicActivity.
        SummonResultActivity host = ((SummonResultDataHelper) target).activity;
        AbsDynamicActivity a = (AbsDynamicActivity) host.mContext;
        a.setVoiceInfo(String.valueOf(bean.getAudioLength()), textView);
        a.playVoice(bean.getAudio());
    }
}
