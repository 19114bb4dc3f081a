/*
 * Email entry step of login. The next button is wired through TargetActionClickListener(11, this).
 * submitEmail checks the address with EmailValidator and, when no exception is thrown, opens
 * VerificationCodeActivity with the address and the type "email".
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.online.common.CommonAppContext;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.ToastUtil;
import com.online.common.validator.EmailValidator;
import com.online.main.R;

public class LoginEmailActivity extends AbsActivity {
    public EditText emailInput;
    public LinearLayout rootLayout;

    /**
     * Submission stops only when EmailValidator throws; the exception's message becomes the toast,
     * and the method returns before any navigation.
     */
    public static void submitEmail(LoginEmailActivity activity) {
        String email = activity.emailInput.getText().toString();
        try {
            EmailValidator.isValidEmail(email);
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
            return;
        }
        Context context = activity.mContext;
        // Reads the field a second time; this is the same text that was just validated.
        String loginInput = activity.emailInput.getText().toString();
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("login_input", loginInput);
        intent.putExtra("type", "email");
        context.startActivity(intent);
    }

    @Override // com.online.common.activity.AbsActivity
    public final int getLayoutId() {
        return R.layout.activity_login_email;
    }

    @Override // com.online.common.activity.AbsActivity
    public final void main() {
        emailInput = findViewById(R.id.email_input);
        rootLayout = findViewById(R.id.root_layout);
        // In dark mode the root background is forced to the white colour resource, as on the phone
        // login screen.
        if (CommonAppContext.isDarkMode(mContext)) {
            rootLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(AppResources.color.white)));
        }
        findViewById(R.id.next_button).setOnClickListener(new TargetActionClickListener(11,this));
    }

}
