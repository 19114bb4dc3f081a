/*
 * Handles activity results for three screens, picked by the index: the profile editor, the bank
 * card picker and the withdraw screen. The target is typed as KeyEvent.Callback and cast to the
 * activity that index expects, so a wrong pairing fails with ClassCastException on the first
 * result. Each branch acts only when the result code is -1 (Activity.RESULT_OK) and an Intent came
 * back; otherwise it returns without any change.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alibaba.fastjson.JSON;
import com.online.common.R;
import com.online.common.bean.UserBean;
import com.online.common.event.UpdateUserEvent;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.StringUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.SelectBankCardActivity;
import com.online.main.activity.WithdrawActivity;
import com.online.main.bean.BackCard;
import com.online.main.bean.ProfileAwardBean;
import com.online.main.bean.SelfIntroductionBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class ProfileActivityResultCallback implements ActivityResultCallback {
    public final int index;
    /**
     * Every Activity implements KeyEvent.Callback, so this one field can carry whichever activity
     * created the callback.
     */
    public final KeyEvent.Callback target;

    public ProfileActivityResultCallback(KeyEvent.Callback callback, int i) {
        this.index = i;
        this.target = callback;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Intent data;
        Intent data2;
        Intent data3;
        // 2, 3 and the default handle it here (the screens register 2, 3 and 4).
        switch (this.index) {
            case 2:
                if (((ActivityResult) obj).getResultCode() == -1 && (data = ((ActivityResult) obj).getData()) != null) {
                    // activity_name tells which edit screen returned. The nested switch maps it to
                    // 0 through 3, and any other name leaves c at -1, so none of the branches
                    // below runs.
                    String stringExtra = data.getStringExtra("activity_name");
                    EditProfileActivity editProfileActivity2 = (EditProfileActivity) this.target;
                    int c = -1;
                    switch (stringExtra) {
                        case "EditNickname":
                            c = 0;
                            break;
                        case "EditSignature":
                            c = 1;
                            break;
                        case "EditVoice":
                            c = 2;
                            break;
                        case "SelfIntroduction":
                            c = 3;
                            break;
                        default:
                            break;
                    }
                    // completedFields is fetched once and shared by the signature and introduction
                    // branches, which record a filled or unfilled flag under the key signature.
                    HashMap completedFields = ((EditProfileActivity) this.target).completedFields;
                    // The nickname branch passes the ProfileAward extra to handleUpdateUserInfo
                    // and shows the new name. It then posts an UpdateUserEvent on the default
                    // EventBus, carrying a UserBean that holds only that nickname.
                    if (c == 0) {
                        ((EditProfileActivity) this.target).handleUpdateUserInfo(data.getStringExtra("ProfileAward"));
                        String stringExtra2 = data.getStringExtra("nickname");
                        ((EditProfileActivity) this.target).nicknameText.setText(stringExtra2);
                        UserBean userBean = new UserBean();
                        userBean.setUserNiceName(stringExtra2);
                        EventBus.getDefault().post(new UpdateUserEvent(userBean));
                        return;
                    } else if (c == 1) {
                        ((EditProfileActivity) this.target).handleUpdateUserInfo(data.getStringExtra("ProfileAward"));
                        String stringExtra3 = data.getStringExtra("signature");
                        // A null or empty signature restores the hint before the text is set.
                        // completedFields then stores false; for example, a signature of "hi"
                        // stores true.
                        if (StringUtil.isNullOrEmpty(stringExtra3)) {
                            ((EditProfileActivity) this.target).signatureText.setHint(WordUtil.getString(R.string.signature));
                        }
                        ((EditProfileActivity) this.target).signatureText.setText(stringExtra3);
                        completedFields.put("signature", !StringUtil.isNullOrEmpty(stringExtra3));
                        return;
                    } else if (c == 2) {
                        ((EditProfileActivity) this.target).handleUpdateUserInfo(data.getStringExtra("ProfileAward"));
                        // The voice branch copies the audio URL and its length, with the length
                        // defaulting to 0 when the extra is absent. refreshVoiceInfo is called
                        // only after both fields are set.
                        editProfileActivity2.audioUrl = data.getStringExtra("audio");
                        editProfileActivity2.voiceDuration = data.getIntExtra("audio_length", 0);
                        editProfileActivity2.refreshVoiceInfo();
                        return;
                    } else if (c != 3) {
                        return;
                    } else {
                        // For a self introduction, fastjson parses the ProfileAward extra into a
                        // SelfIntroductionBean. Unlike the other three branches, this one does not
                        // call handleUpdateUserInfo.
                        SelfIntroductionBean selfIntroductionBean = JSON.parseObject(data.getStringExtra("ProfileAward")).toJavaObject(SelfIntroductionBean.class);
                        // Only the first award in the list is shown, in a dialog with its name and
                        // amount. If that award's field equals introduction, the introduction row
                        // is hidden.
                        if (!selfIntroductionBean.getProfile_award().isEmpty()) {
                            DialogUtil.showRedDialog(editProfileActivity2, ((ProfileAwardBean) selfIntroductionBean.getProfile_award().get(0)).getName(), String.valueOf(((ProfileAwardBean) selfIntroductionBean.getProfile_award().get(0)).getAmount()));
                            if (((ProfileAwardBean) selfIntroductionBean.getProfile_award().get(0)).getField().equals("introduction")) {
                                ((EditProfileActivity) this.target).introductionItemLayout.setVisibility(View.GONE);
                            }
                        }
                        ((EditProfileActivity) this.target).progressBar.setProgress(selfIntroductionBean.getComplete());
                        // The progress bar takes the bean's complete value first, and then the
                        // introduction text from the intent is applied.
                        editProfileActivity2.setIntroduction(data.getStringExtra("introduction"));
                        completedFields.put("signature", true);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                // The bank card picker reads the chosen card from the bank_card parcelable extra
                // and hands it to its adapter's updateCard.
                if (((ActivityResult) obj).getResultCode() == -1 && (data2 = ((ActivityResult) obj).getData()) != null) {
                    ((SelectBankCardActivity) this.target).cardAdapter.updateCard((BackCard) data2.getParcelableExtra("bank_card"));
                    return;
                }
                return;
            default:
                // The default index expects a WithdrawActivity target. The chosen card replaces
                // its selectedCard before the view is refreshed, so the refresh shows the new card.
                if (((ActivityResult) obj).getResultCode() == -1 && (data3 = ((ActivityResult) obj).getData()) != null) {
                    ((WithdrawActivity) this.target).selectedCard = (BackCard) data3.getParcelableExtra("bank_card");
                    WithdrawActivity withdrawActivity = (WithdrawActivity) this.target;
                    withdrawActivity.showSelectedCard();
                    return;
                }
                return;
        }
    }
}
