/*
 * Routes one CommonCallback result to one of several screens, chosen by the type given at
 * construction. The type decides both how bean is cast and what class target must be. Types 0 and
 * 2 take lists of UploadBean for the publish and photo album screens, and type 1 takes a list for
 * the profile editor. Types 3 to 6 take a string with a helper or callback object as target, and
 * any other type takes a ConfigBean for LauncherActivity. A type paired with the wrong target
 * class fails with a ClassCastException at the first cast, and nothing is returned.
 */
package app.callback;

import android.text.TextUtils;
import android.util.Log;

import com.online.common.CommonAppConfig;
import com.online.common.bean.ConfigBean;
import com.online.common.event.SummoningVisEvent;
import com.online.common.http.HttpCallback;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.SpUtil;
import com.online.im.provider.ConversationProvider;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.LoginActivity;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.activity.SummonResultActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.BackWallItem;
import com.online.main.bean.SummonResultItem;
import com.online.main.dialog.DynamicInputDialogFragment;
import com.online.main.fragment.ResponseHandler;
import com.online.xtbapp.activity.LauncherActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatFileDownloadPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import app.agent.ConversationListDataHelper;
import app.api.AppApi;
import app.device.DeviceCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class MultiCallback extends CommonCallback {

    // selects which kind of target this callback serves
    public final int type;

    /**
     * Receiver whose runtime class must match type; every case casts it without checking.
     */
    public final Object target;

    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void callback(Object bean) {
        switch (type){
            case 0:
                // The generic cast is unchecked, so a list holding other element types only fails
                // later, when its elements are read.
                List<UploadBean> selected = (List<UploadBean>) bean;
                UploadBean videoBean = UploadBean.getUploadBean(selected, 2);
                // When getUploadBean finds an entry for type 2 in the selection, the whole
                // uploaded list is replaced by this selection and the video cover is shown.
                // Otherwise the selection is appended to the existing entries through
                // addUploadBeans.
                if (videoBean != null) {
                    DynamicPublishActivity activity = (DynamicPublishActivity) target;
                    activity.uploadedList.clear();
                    activity.uploadedList.addAll(selected);
                    activity.showVideoCover();
                } else {
                    ((DynamicPublishActivity)target).addUploadBeans(selected);
                }
                break;
            case 1:
                ArrayList s = (ArrayList) bean;
                EditProfileActivity actv = (EditProfileActivity) target;
                // The list, together with the saved nickname and signature, fills a choose dialog
                // whose result goes to an EditProfileCallback built with the value 6.
                DialogUtil.showChooseDialog(actv, s, actv.savedNickname, actv.savedSignature, new EditProfileCallback(actv, 6) );
                break;
            case 2:
                List<UploadBean> photos = (List<UploadBean>) bean;
                PhotoAlbumActivity a1 = (PhotoAlbumActivity) target;
                // Every selected bean is recorded in selectedPaths before wall items are built,
                // whichever branch follows.
                a1.selectedPaths.addAll(photos);
                // get(0) throws on an empty list, so this case needs at least one selected entry.
                UploadBean firstBean = photos.get(0);
                // When the first entry has type 2, the whole selection collapses into a single
                // wall item. Example: for a video plus an image, the item first becomes a "photo"
                // with the image url. The video block then overwrites it to "video" with the video
                // url, and points both beans' bind url at the video uri.
                if (firstBean.getType() == 2) {
                    BackWallItem item = new BackWallItem();
                    UploadBean imgBean = UploadBean.getUploadBean(photos, 1);

                    if (imgBean != null) {
                        item.setType("photo");
                        String bind;
                        // A uri is preferred over the file path, and the same string becomes both
                        // the item url and the bean's bind url.
                        if (imgBean.getVideoUri() != null) {
                            bind = imgBean.getVideoUri().toString();
                        } else {
                            bind = imgBean.getOriginFile().getAbsolutePath();
                        }
                        item.setUrl(bind);
                        imgBean.setBindUrl(bind);
                    }

                    UploadBean videoItem = UploadBean.getUploadBean(photos, 2);
                    if (videoItem != null) {
                        item.setType("video");
                        // videoUri is null when the bean has no uri. The item url then falls back
                        // to the file path, but the cover url and both bind urls receive the null
                        // uri.
                        String videoUri = videoItem.getVideoUri() != null ? videoItem.getVideoUri().toString() : null;
                        String url;
                        if (videoUri != null && !videoUri.isEmpty()) {
                            url = videoUri;
                        } else {
                            url = videoItem.getOriginFile().getAbsolutePath();
                        }
                        item.setUrl(url);
                        item.setCoverUrl(videoUri);
                        videoItem.setBindUrl(videoUri);
                        // Overwrites the image bind url set above, so both beans carry the same
                        // video uri.
                        if (imgBean != null) {
                            imgBean.setBindUrl(videoUri);
                        }
                    }
                    // This branch appends exactly one item, however many entries were selected.
                    a1.backWall.getData().add(item);
                } else {
                    // Every other selection becomes one photo item per entry, each url taken from
                    // getVideoUri, or from the file path when there is no uri.
                    for (UploadBean ub : photos) {
                        BackWallItem item = new BackWallItem();
                        item.setType("photo");
                        String url = ub.getVideoUri() != null ? ub.getVideoUri().toString() : ub.getOriginFile().getAbsolutePath();
                        item.setUrl(url);
                        a1.backWall.getData().add(item);
                    }
                }

                // The adapter receives the full wall list, with earlier items followed by the ones
                // just appended.
                a1.photoAdapter.setItems(a1.backWall.getData());
                break;
            case 3:
                String txt = (String) bean;
                // The helper's activity holds both the result list and the conversation provider
                // used for lookups.
                SummonResultDataHelper helper = (SummonResultDataHelper) target;
                SummonResultActivity summonActivity = helper.activity;
                for (SummonResultItem item : summonActivity.resultBean.getList()) {
                    // Results are matched to conversations by the string form of toUid. Results
                    // with no conversation keep their previous audio and message fields.
                    V2TIMConversation conversation = (V2TIMConversation) summonActivity.conversationProvider.getUserIdConversationMap().get(String.valueOf(item.getToUid()));
                    if (conversation == null) {
                        continue;
                    }
                    TUIMessageBean messageBean = ChatMessageBuilder.buildMessage(conversation.getLastMessage());
                    // A sound last message fills the audio path and duration, while any other
                    // message fills the display text, so each matched item gets one of the two.
                    if(messageBean instanceof SoundMessageBean) {
                        SoundMessageBean smb = (SoundMessageBean) messageBean;
                        item.setAudio(ChatFileDownloadPresenter.getSoundPath(smb));
                        item.setAudioLength(smb.getDuration());
                    } else {
                        item.setLastMessage(ConversationPresenter.getMessageDisplayString(messageBean));
                    }
                }
                // Covers rows 0 to size minus one, with the "payload" object passed to the adapter
                // as a partial-change payload.
                summonActivity.resultAdapter.notifyItemRangeChanged(0,  summonActivity.resultBean.getList().size(), "payload");
                break;
            case 4:
                String msg = (String) bean;
                BlackStatusCallback cb = (BlackStatusCallback) target;
                // The conversation is looked up in the chat activity's current provider map under
                // the callback's userId, and nothing happens when it is absent.
                Map map = cb.chatActivity.conversationProvider.getUserIdConversationMap();
                V2TIMConversation conversation = (V2TIMConversation) map.get(cb.userId);
                if (conversation != null) {
                    ConversationProvider provider = new ConversationProvider();
                    TUIC2CChatActivity chatActivity = cb.chatActivity;
                    // A new ConversationProvider replaces the activity's provider before the
                    // delete, so later lookups through the activity go to this new instance.
                    chatActivity.conversationProvider = provider;
                    chatActivity.conversationProvider.deleteConversation(conversation.getConversationID(), new DeviceCallbacks(13));
                }
                break;
            case 5:

                String v = (String) bean;
                final DynamicInputDialogFragment d = (DynamicInputDialogFragment) target;
                // Stores the string under "voice" in the dialog's request params, then submits
                // those same params.
                DynamicInputDialogFragment.getParams(d).put("voice", v, new boolean[0]);
                DynamicInputDialogFragment.submit(d, DynamicInputDialogFragment.getParams(d));
                break;
            case 6:
                String ids = (String) bean;
                final AdminConversationAndReplySendCallback holder = (AdminConversationAndReplySendCallback) target;
                ConversationListDataHelper listHelper = (ConversationListDataHelper) holder.owner;
                // The ids string selects which chats to fetch, paged by the fragment's current
                // page, and the HttpCallback held in holder.value receives the reply.
                AppApi.getChatListByIds(ids, listHelper.fragment.page, (HttpCallback) holder.value);
                break;
            default:
                // A null config only logs. A non-null one is stored globally and a sticky
                // SummoningVisEvent is posted, which EventBus also delivers to subscribers that
                // register later.
                ConfigBean configBean = (ConfigBean) bean;
                if (configBean != null) {
                    CommonAppConfig.getInstance().setConfig(configBean);
                    EventBus.getDefault().postSticky(new SummoningVisEvent());
                    LauncherActivity launcherActivity = (LauncherActivity) target;
                    // configChecked lets the routing below run at most once per LauncherActivity,
                    // even if the config arrives again. Pending handler messages and callbacks are
                    // removed, and the handler is cleared before routing.
                    if (!launcherActivity.configChecked) {
                        launcherActivity.configChecked = true;
                        if (launcherActivity.handler != null) {
                            launcherActivity.handler.removeCallbacksAndMessages(null);
                            launcherActivity.handler = null;
                        }
                        // Reads the three saved values in one call; only uid and token decide the
                        // route.
                        String[] values = SpUtil.getInstance().getMultiStringValue("uid", "token", "sex");
                        String uid = values[0];
                        String token = values[1];
                        String sex = values[2];

                        Log.e("LauncherActivity", "checkUidAndToken: uid===:" + uid);
                        Log.e("LauncherActivity", "checkUidAndToken: token empty===:" + TextUtils.isEmpty(token));

                        // Both uid and token must be non-empty. With a cached user bean, the
                        // launcher routes at once by its finish-registration flag. Without one, it
                        // first requests the user material, and the reply goes to a
                        // ResponseHandler built with 27.
                        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                            // 有uid和token  需要判断用户是否需要注册、完善资料
                            if (CommonAppConfig.getInstance().getUserBean() == null) {
                                AppApi.getUserMaterial(new ResponseHandler(27, launcherActivity));
                            } else {
                                launcherActivity.jumpByRegState(CommonAppConfig.getInstance().getUserBean().isFinishReg());
                            }
                        } else {
                            // 否则跳转到登录页
                            LoginActivity.start();
                            launcherActivity.finish();
                        }
                    }
                    // Runs for every non-null config, including when configChecked was already
                    // set, using the app id from the config just stored.
                    CommonAppConfig.getInstance().registerWxApi(CommonAppConfig.getInstance().getConfig().getWxAppid());
                } else {
                    Log.e("LauncherActivity", "getConfig    null");
                }
                break;
        }
    }
}
