/*
 * One click listener serves several screens. The int given at construction picks which action
 * runs, and the Object passed with it is cast to the dialog or screen that action needs, so a
 * mismatched pair throws ClassCastException on click. Some actions also read the clicked view's
 * tag, which the caller must set to the matching bean. The actions close a dialog or screen, open
 * a video dialog, launch the revenue screen, move a recharge selection, open a user's home page,
 * or request a new verification code and start a countdown.
 */
package app.ui.click;




import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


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

import java.util.TreeMap;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; a value with no case falls to default and does nothing.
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
                ((android.app.Dialog) this.target).dismiss();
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
                // The static field is set before the launch so the started screen can read it, and
                // it stays set for any later launch.
                RevenueAndExpenditureActivity.type = 2;
                com.online.common.utils.UiHelper.startActivity(context, RevenueAndExpenditureActivity.class);
                break;
            }
            case 10: {
                // Move the check mark from the previously selected item to the tapped one
                RechargeItem rechargeItem = (RechargeItem) view.getTag();
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                rechargeActivity.selectedItem = rechargeItem;
                RechargeAdapter rechargeAdapter = rechargeActivity.adapter;
                // This position indexes rechargeItems directly, so it must equal the item's index
                // in that list.
                int position = rechargeItem.getPosition();
                // Linear scan for the first checked item; it ends at -1 when none is checked, as
                // on the first tap, and then nothing is unchecked.
                int checkedIndex = 0;
                while (true) {
                    if (checkedIndex >= rechargeAdapter.rechargeItems.size()) {
                        checkedIndex = -1;
                        break;
                    } else if (((RechargeItem) rechargeAdapter.rechargeItems.get(checkedIndex)).isChecked()) {
                        break;
                    } else {
                        checkedIndex++;
                    }
                }
                // Tapping the item that is already checked unchecks it here and rechecks it below,
                // so the selection stays the same.
                if (checkedIndex != -1) {
                    ((RechargeItem) rechargeAdapter.rechargeItems.get(checkedIndex)).setChecked(false);
                }
                ((RechargeItem) rechargeAdapter.rechargeItems.get(position)).setChecked(true);
                // Redraws the whole list so both the old row and the new row update.
                rechargeAdapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                HomeUserBean homeUserBean = (HomeUserBean) view.getTag();
                // Opens the tapped user's home page unless the id's string equals the logged-in
                // uid, so tapping yourself is ignored; for example, id 42 with uid "42" returns
                // without navigating.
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
                // Clears any previously typed code before a new one is requested.
                verificationCodeActivity.codeInput.setText("");
                String userLogin = verificationCodeActivity.loginInput;
                String codeType = verificationCodeActivity.loginType;
                ResponseHandler responseHandler = new ResponseHandler(23, this);
                // The signature is computed over the sorted request parameters
                TreeMap<String, Object> signParams = new TreeMap<>();
                signParams.put("user_login", userLogin);
                signParams.put("type", codeType);
                // Language is sent as a parameter but is not in signParams, so only user_login and
                // type are covered by the sign.
                String language = BaseHttpUtil.getLanguage();
                HttpClient.getInstance()
                        .get("Login.GetNewCode", "GetNewCode")
                        .params("user_login", userLogin)
                        .params("language", language)
                        .params("type", codeType)
                        .params("sign", BaseHttpUtil.getSign(signParams))
                        .execute(responseHandler);
                // The countdown starts as soon as the request is queued, without waiting for the
                // response.
                verificationCodeActivity.countDownButton.startCountDown(60);
                break;
            }
            default:
                // The other kinds were library click handlers (ExoPlayer track selection, Material
                // calendar and navigation bar, Alipay pay panel, PictureSelector camera) merged in here;
                // nothing in the app creates them, and they reach members no served library has.
                break;
        }
    }
}
