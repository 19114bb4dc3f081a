package app.ui.click;

import C1.TrackGroup;

import I.ButtonReenabler;
import I.PayJsCallback;

import W1.TrackSelectionOverride;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;

import b0.PermissionChecker;

import com.google.android.exoplayer2.N0_2;
import com.google.android.exoplayer2.ui.S_2;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.common.collect.ImmutableList;
import com.luck.lib.camerax.CustomCameraView;
import com.luck.picture.lib.player.VideoController;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.main.activity.AllUserHomeActivity;
import com.online.main.activity.DynamicDetailsActivity;
import com.online.main.activity.MemberCenterActivity;
import com.online.main.activity.RechargeActivity;
import com.online.main.activity.RevenueAndExpenditureActivity;
import com.online.main.activity.SearchUserActivity;
import com.online.main.activity.SetReportActivity;
import com.online.main.activity.VerificationCodeActivity;
import com.online.main.adapter.RechargeAdapter;
import com.online.main.bean.HomeUserBean;
import com.online.main.bean.RechargeItem;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.online.main.fragment.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * Dispatches a click by type, and the target's expected class depends on that type. A mismatched
 * pairing throws ClassCastException on the first click.
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 13 falls through to the camera switch.
     */
    public final int type;
    public final Object target;

    public SwitchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {
                ((PromptDialog) this.target).dismiss();
                break;
            }
            case 1: {
                ((C0.ActionHolder) this.target).perform();
                break;
            }
            case 2: {
                // With no callback the tap is ignored and the view stays enabled.
                PayJsCallback callback = ((com.alipay.sdk.m.a0.e_2) this.target).j;
                if (callback == null) {
                    return;
                }
                // Block repeated taps until the view is re-enabled
                view.setEnabled(false);
                // The view comes back after 256 ms, so taps in that window are dropped.
                com.alipay.sdk.m.a0.e_2.l.postDelayed(new ButtonReenabler(view, 0), 256);
                com.alipay.sdk.m.a0.e_2 payPanel = (com.alipay.sdk.m.a0.e_2) this.target;
                if (view == payPanel.b) {
                    com.alipay.sdk.m.a0.d payHandler = (com.alipay.sdk.m.a0.d) callback;
                    // Both handled views lock the same callback object.
                    synchronized (payHandler) {
                        payHandler.i();
                    }
                    return;
                } else if (view == payPanel.d) {
                    synchronized ((com.alipay.sdk.m.a0.d) callback) {
                        payPanel.getWebView().reload();
                        payPanel.getRefreshButton().setVisibility(android.view.View.INVISIBLE);
                    }
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                VideoController videoController = (VideoController) this.target;
                // The optional listener hears about the new state before the player is paused or
                // resumed.
                if (videoController.f.isPlaying()) {
                    L3.PlayerStateListener listener = videoController.g;
                    if (listener != null) {
                        listener.onPlayStateChanged(false);
                    }
                    videoController.f.pause();
                    videoController.a(false);
                } else {
                    L3.PlayerStateListener listener = videoController.g;
                    if (listener != null) {
                        listener.onPlayStateChanged(true);
                    }
                    videoController.f.resume();
                    videoController.start();
                }
                break;
            }
            case 4: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                HashMap map;
                // View d sets m and clears every override. View e clears both m and the overrides.
                if (view == trackSelectionView.d) {
                    trackSelectionView.m = true;
                    map = trackSelectionView.h;
                    map.clear();
                } else if (view == trackSelectionView.e) {
                    trackSelectionView.m = false;
                    map = trackSelectionView.h;
                    map.clear();
                } else {
                    trackSelectionView.m = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException if the tapped view has no tag.
                    tag.getClass();
                    S_2 trackTag = (S_2) tag;
                    N0_2 trackGroupInfo = trackTag.a;
                    TrackGroup trackGroup = trackGroupInfo.c;
                    HashMap hashMap = trackSelectionView.h;
                    TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) hashMap.get(trackGroup);
                    int trackIndex = trackTag.b;
                    if (trackSelectionOverride == null) {
                        // While j is false only one group may hold an override, so the others are
                        // dropped first.
                        if (!trackSelectionView.j && hashMap.size() > 0) {
                            hashMap.clear();
                        }
                        hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                    } else {
                        // Toggle the tapped track within the group's existing override
                        ArrayList arrayList = new ArrayList(trackSelectionOverride.c);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        boolean adaptiveAllowed = trackSelectionView.i && trackGroupInfo.d;
                        // A checked track may be unchecked only when adaptive selection is
                        // allowed, or when j is set and g has more than one entry. For example, i
                        // false, j true and g of size 2 allows it.
                        boolean canDeselect = !(!adaptiveAllowed && (!trackSelectionView.j || trackSelectionView.g.size() <= 1));
                        if (isChecked && canDeselect) {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            // Removing the last index drops the group's entry rather than storing
                            // an empty override.
                            if (arrayList.isEmpty()) {
                                hashMap.remove(trackGroup);
                            } else {
                                hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, arrayList));
                            }
                        } else if (!isChecked) {
                            if (adaptiveAllowed) {
                                arrayList.add(Integer.valueOf(trackIndex));
                                hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, arrayList));
                            } else {
                                hashMap.put(trackGroup, new TrackSelectionOverride(trackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                            }
                        }
                    }
                }
                // Runs after every branch, including taps that changed nothing.
                trackSelectionView.a();
                break;
            }
            case 5: {
                ((MaterialCalendar) this.target).toggleVisibleSelector();
                break;
            }
            case 6: {
                NavigationBarItemView itemView = (NavigationBarItemView) view;
                MenuItem itemData = itemView.getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                boolean performed = navigationBarMenuView.menu.performItemAction(itemData, navigationBarMenuView.presenter, 0);
                // The item is marked checked if the action was not performed or if it ended up
                // checked. Null or non-checkable items are never marked.
                if (itemData != null && itemData.isCheckable() && (!performed || itemData.isChecked())) {
                    navigationBarMenuView.setCheckedItem(itemData);
                }
                break;
            }
            case 7: {
                com.luck.picture.lib.adapter.b_2 cameraListener = ((com.luck.picture.lib.adapter.c_2) this.target).k;
                if (cameraListener != null) {
                    com.luck.picture.lib.b_2 cameraHost = (com.luck.picture.lib.b_2) cameraListener;
                    // The camera opens only if no listener is missing and isBlocked() returns
                    // false.
                    if (PermissionChecker.isBlocked()) {
                        return;
                    }
                    cameraHost.a.openSelectedCamera();
                }
                break;
            }
            case 8: {
                DynamicDetailsActivity dynamicDetailsActivity = (DynamicDetailsActivity) this.target;
                DynamaicVideoDialogFragment newInstance = DynamaicVideoDialogFragment.newInstance(dynamicDetailsActivity.dynamicBean.getHref(), dynamicDetailsActivity.dynamicBean.getVideo_thumb(), false);
                newInstance.setContext(DynamicDetailsActivity.getDialogContext(dynamicDetailsActivity));
                newInstance.show(((FragmentActivity) DynamicDetailsActivity.getHostContext(dynamicDetailsActivity)).getSupportFragmentManager(), "VideoDialog");
                break;
            }
            case 9: {
                MemberCenterActivity memberCenterActivity = (MemberCenterActivity) this.target;
                Context context = memberCenterActivity.resolveContext(memberCenterActivity);
                // This is a static field, so it must be set before the launch and it stays set
                // afterwards.
                RevenueAndExpenditureActivity.type = 2;
                com.tencent.qcloud.tuikit.tuichat.a.s(context, RevenueAndExpenditureActivity.class);
                break;
            }
            case 10: {
                // Move the check mark from the previously selected item to the tapped one
                RechargeItem rechargeItem = (RechargeItem) view.getTag();
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                rechargeActivity.selectedItem = rechargeItem;
                RechargeAdapter rechargeAdapter = rechargeActivity.rechargeAdapter;
                // This index comes from the item itself and must be valid in items, or get throws
                // IndexOutOfBoundsException.
                int position = rechargeItem.getPosition();
                // Finds the first checked item, or -1 when none is checked yet, as on the first
                // selection.
                int checkedIndex = 0;
                while (true) {
                    if (checkedIndex >= rechargeAdapter.items.size()) {
                        checkedIndex = -1;
                        break;
                    } else if (((RechargeItem) rechargeAdapter.items.get(checkedIndex)).isChecked()) {
                        break;
                    } else {
                        checkedIndex++;
                    }
                }
                if (checkedIndex != -1) {
                    ((RechargeItem) rechargeAdapter.items.get(checkedIndex)).setChecked(false);
                }
                ((RechargeItem) rechargeAdapter.items.get(position)).setChecked(true);
                rechargeAdapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                HomeUserBean homeUserBean = (HomeUserBean) view.getTag();
                // A tap on the current user's own entry does nothing. Other users open their home
                // page.
                if (TextUtils.isEmpty(String.valueOf(homeUserBean.getId())) || !String.valueOf(homeUserBean.getId()).equals(CommonAppConfig.getInstance().getUid())) {
                    AllUserHomeActivity.start(SearchUserActivity.getSearchContext((SearchUserActivity) this.target), homeUserBean.getIdStr());
                    break;
                } else {
                    return;
                }
            }
            case 12: {
                ((SetReportActivity) this.target).finish();
                break;
            }
            case 13: {
                VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) this.target;
                // Clears any earlier code before a new one is requested.
                verificationCodeActivity.codeInput.setText("");
                String userLogin = verificationCodeActivity.userLogin;
                String codeType = verificationCodeActivity.codeType;
                ResponseHandler responseHandler = new ResponseHandler(23, this);
                // The signature is computed over the sorted request parameters
                TreeMap<String, Object> signParams = new TreeMap<>();
                signParams.put("user_login", userLogin);
                signParams.put("type", codeType);
                String language = BaseHttpUtil.getLanguage();
                HttpClient.getInstance()
                        .get("Login.GetNewCode", "GetNewCode")
                        .params("user_login", userLogin)
                        .params("language", language)
                        .params("type", codeType)
                        .params("sign", BaseHttpUtil.getSign(signParams))
                        .execute(responseHandler);
                // The 60 countdown starts as soon as the request is sent, without waiting for the
                // response.
                verificationCodeActivity.countDownView.startCountDown(60);
                break;
            }
            default:
                // Switch between the two cameras
                CustomCameraView customCameraView = (CustomCameraView) this.target;
                // u toggles between 0 and 1. Any other value becomes 0.
                int lensFacing = customCameraView.u == 0 ? 1 : 0;
                customCameraView.u = lensFacing;
                customCameraView.f();
                break;
        }
    }
}
