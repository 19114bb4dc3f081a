/*
 * Phone-number login screen, reached through the route "/main/LoginActivity". main shows the
 * agreement dialog at once, builds the agreement sentence with two tappable underlined blue links,
 * and, when a "tip" extra is present, clears the stored login info and shows the tip as a toast.
 * Next checks the number and opens VerificationCodeActivity as "mobile"; the email icon opens
 * LoginEmailActivity. Both paths need the agreement checkbox ticked; if it is not, the dialog is
 * shown again with a LoginDialogCallback built with 0 for phone or 1 for email (2 on launch). The
 * static agree helpers record consent, start Umeng and AppInitializer, and replay the chosen
 * button click.
 */
package com.online.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.PrivacyHelper;
import com.online.common.utils.StringUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.UmengHelper;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import app.callback.LoginDialogCallback;
import app.callback.LoginAgreementSpan;
import app.callback.InputLimitWatcher;
import consent.ConsentInitCallback;
import startup.AppInitializer;

@Route(path = "/main/LoginActivity")
public class LoginActivity extends AbsActivity implements View.OnClickListener {
    public EditText phoneInput;
    public LinearLayout rootLayout;
    public TextView agreementText;
    public CheckBox agreementCheckBox;
    public Button nextButton;
    /**
     * Set only by onAgreementDialogAgreed; onDestroy dismisses it if it is still showing.
     */
    public Dialog agreementDialog;
    public ImageView emailLoginButton;

    /**
     * The box is ticked before performClick, so onClick passes its agreement check and moves on to
     * phone validation instead of showing the dialog again.
     */
    public static void agreeAndLoginByPhone(LoginActivity activity) {
        activity.agreementCheckBox.setChecked(true);
        PrivacyHelper.setAgreed(activity.mContext, true);
        UmengHelper.initIfAgreed(activity.mContext);
        activity.nextButton.performClick();
        // AppInitializer starts only after consent has been saved by PrivacyHelper.
        AppInitializer.INSTANCE.initialize(CommonAppContext.getInstance(), new ConsentInitCallback(12));
    }

    /**
     * Records consent and keeps the dialog, but leaves the checkbox as it is, so onClick still
     * tests whether the box is ticked.
     */
    public static void onAgreementDialogAgreed(LoginActivity activity, Dialog dialog) {
        PrivacyHelper.setAgreed(activity.mContext, true);
        UmengHelper.initIfAgreed(activity.mContext);
        activity.agreementDialog = dialog;
        AppInitializer.INSTANCE.initialize(CommonAppContext.getInstance(), new ConsentInitCallback(12));
    }

    /**
     * Ticks the box before clicking the email icon, so the email branch of onClick opens
     * LoginEmailActivity directly.
     */
    public static void agreeAndLoginByEmail(LoginActivity activity) {
        activity.agreementCheckBox.setChecked(true);
        PrivacyHelper.setAgreed(activity.mContext, true);
        UmengHelper.initIfAgreed(activity.mContext);
        activity.emailLoginButton.performClick();
        AppInitializer.INSTANCE.initialize(CommonAppContext.getInstance(), new ConsentInitCallback(12));
    }

    /**
     * This accessor and the others like it all return the same mContext, for callers outside this
     * class.
     */
    public static Context getActivityContext(LoginActivity activity) {
        return activity.mContext;
    }

    public static Context getSpanContext(LoginActivity activity) {
        return activity.mContext;
    }

    public static Context getWatcherContext(LoginActivity activity) {
        return activity.mContext;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context; CLEAR_TASK
     * removes the existing task, so login becomes the only screen on the back stack.
     */
    public static void start() {
        Intent intent = new Intent(CommonAppContext.sInstance, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonAppContext.sInstance.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void main() {
        super.main();
        agreementText = findViewById(R.id.agreement_text);
        phoneInput = findViewById(R.id.phone_input);
        agreementCheckBox = findViewById(R.id.agreement_checkbox);
        nextButton = findViewById(R.id.next_button);
        rootLayout = findViewById(R.id.root_layout);
        // In dark mode the root background is forced to the white colour resource.
        if (CommonAppContext.isDarkMode(mContext)) {
            rootLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(AppResources.color.white)));
        }
        emailLoginButton = findViewById(R.id.iv_email_login);
        emailLoginButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The agreement dialog is shown every time the screen is created, whether or not the box
        // is ticked.
        DialogUtil.showLoginAgreementDialog(mContext, new LoginDialogCallback(this, 2));
        phoneInput.addTextChangedListener(new InputLimitWatcher(this, 2));
        String userAgreement = WordUtil.getString(AppResources.string.user_agreement);
        String privacyPolicy = WordUtil.getString(AppResources.string.privacy_policy);
        // The sentence is the prefix, then the user agreement title, the semicolon string, and the
        // privacy policy title.
        String tip = WordUtil.getString(AppResources.string.i_read_and_agree) + userAgreement + WordUtil.getString(AppResources.string.china_semicolon) + privacyPolicy;
        SpannableString spannableString = new SpannableString(tip);
        // indexOf returns the first match, so the offsets assume each title appears once in the
        // sentence; with a 10-character prefix and a 4-character title, the link covers 10 to 14.
        int userAgreementStart = tip.indexOf(userAgreement);
        int userAgreementEnd = userAgreementStart + userAgreement.length();

        int privacyPolicyStart = tip.indexOf(privacyPolicy);
        int privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length();

        // EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at its edges;
        // LoginAgreementSpan gets 0 for the user agreement and 1 for the privacy policy.
        spannableString.setSpan(new LoginAgreementSpan(this, 0), userAgreementStart, userAgreementEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4176F2")), userAgreementStart, userAgreementEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), userAgreementStart, userAgreementEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new LoginAgreementSpan(this, 1), privacyPolicyStart, privacyPolicyEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4176F2")), privacyPolicyStart, privacyPolicyEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), privacyPolicyStart, privacyPolicyEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(spannableString);
        // Without LinkMovementMethod the TextView sends no taps to the clickable spans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        String intentStringExtra = getIntentStringExtra("tip");
        // A non-empty tip clears the stored login info before the message is shown.
        if (!StringUtil.isNullOrEmpty(intentStringExtra)) {
            CommonAppConfig.getInstance().clearLoginInfo();
            ToastUtil.show(intentStringExtra);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_button) {
            String phone = phoneInput.getText().toString();

            // Input shorter than 11 characters is rejected here; longer input is caught by the
            // pattern. For example, "13812345678" passes, "12812345678" fails on its second digit,
            // and a 12-digit number fails because the pattern requires exactly 11 digits.
            if (phone.length() < 11) {
                ToastUtil.show(AppResources.string.please_input_right_phone);
                return;
            }

            if (phone.matches("^1[3-9]\\d{9}$")) {
                if (phone.isEmpty()) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.tip_phone));
                } else {
                    // An unticked box shows the dialog instead of moving on.
                    if (!agreementCheckBox.isChecked()) {
                        DialogUtil.showLoginAgreementDialog(mContext, new LoginDialogCallback(this, 0));
                    } else {
                        Context context = this.mContext;
                        Intent intent = new Intent(context, VerificationCodeActivity.class);
                        intent.putExtra("login_input", phone);
                        // VerificationCodeActivity receives the number as login_input and the type
                        // "mobile".
                        intent.putExtra("type", "mobile");
                        context.startActivity(intent);
                    }
                }
            } else {
                ToastUtil.show(AppResources.string.please_input_right_phone);
            }
        } else if (v.getId() == R.id.iv_email_login) {
            // The email path does not validate input here; it passes whatever is in the phone
            // field as login_input.
            if (!agreementCheckBox.isChecked()) {
                DialogUtil.showLoginAgreementDialog(mContext, new LoginDialogCallback(this, 1));
            } else {
                Intent intent = new Intent(this.mContext, LoginEmailActivity.class);
                intent.putExtra("login_input", phoneInput.getText().toString());
                this.startActivity(intent);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so that it does not outlive the activity's window.
        if (!(agreementDialog == null || !agreementDialog.isShowing())) {
            agreementDialog.dismiss();
        }
    }

    /**
     * Another accessor that returns mContext, just like the ones above.
     */
    public static Context getAgreementContext(LoginActivity o) {
        return o.mContext;
    }

    public static Context getDialogContext(LoginActivity o) {
        return o.mContext;
    }

    public static Context getContext(LoginActivity o) {
        return o.mContext;
    }
}
