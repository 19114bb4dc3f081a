/*
 * Reacts to text edits in several screens, with the screen and behaviour picked by mode. Mode 0
 * shows a "/1000" character counter in DynamicPublishActivity, and mode 1 a "/30" counter in
 * EditSignatureActivity. Mode 2 hides the keyboard once LoginActivity's phone field reaches 11
 * characters. Mode 3 shows a "/300" counter in SelfIntroductionActivity, and any other mode caps
 * the amount typed in WithdrawActivity. Each handler casts activity to its screen's class, so the
 * mode must match the activity passed in.
 */
package app.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.online.common.activity.AbsActivity;
import com.online.common.utils.KeyboardUtils;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.EditSignatureActivity;
import com.online.main.activity.LoginActivity;
import com.online.main.activity.SelfIntroductionActivity;
import com.online.main.activity.WithdrawActivity;

import java.math.BigDecimal;

/**
 * 自定义输入框字数限制文本监听器，统一处理
 * DynamicPublishActivity / WithdrawActivity / EditSignatureActivity /
 * SelfIntroductionActivity / LoginActivity 的输入监听
 */
public final class InputLimitWatcher implements TextWatcher {
    public final int mode;
    public final AbsActivity activity;

    public InputLimitWatcher(final AbsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // After an edit, only mode 2 (phone length) and modes other than 0 to 3 (withdraw cap)
        // act. Modes 0, 1 and 3 do their work in onTextChanged.
        switch (mode) {
            case 0:
            case 1:
                return;
            case 2:
                onAfterEditThree(s);
                return;
            case 3:
                break;
            default:
                onAfterEditTwo(s);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(
            final CharSequence s, final int start, final int count, final int after) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
        }
    }

    @Override
    public final void onTextChanged(
            final CharSequence s, final int start, final int before, final int count) {
        // The counters update on every change. Modes outside 0 to 3 do nothing here.
        switch (mode) {
            case 0:
                onTextStepSix(s, start, before, count);
                break;
            case 1:
                onTextStepFive(s, start, before, count);
                break;
            case 2:
                onTextStepFour(s, start, before, count);
                break;
            case 3:
                onTextStepSeven(s, start, before, count);
        }
    }

    // 手机号输满 11 位后收起键盘
    private void onAfterEditThree(final Editable s) {
        // The check is for exactly 11 characters, so the keyboard hides when the phone number
        // reaches that length, not on later edits past it.
        if (s.length() == 11) {
            var a = (LoginActivity) activity;
            KeyboardUtils.hideKeyboard(LoginActivity.getContext(a), a.phoneInput);
        }
    }

    // 提现金额不能超过可提现上限
    private void onAfterEditTwo(final Editable s) {
        // Clearing the field, including the setText("") below, re-enters this method with empty
        // text and stops here.
        if (TextUtils.isEmpty(s.toString())) return;
        final var a = (WithdrawActivity) activity;
        // A lone "." cannot be parsed as a BigDecimal, so the field is emptied instead.
        if (s.toString().equals(".")) {
            a.amountInput.setText("");
            return;
        }
        final var bigDecimal = new BigDecimal(s.toString());
        // A balance of "0" is rewritten as "0.00", so a capped field shows two decimals.
        if (a.votes.equals("0")) {
            a.votes = "0.00";
        }
        final var bigDecimal2 = new BigDecimal(a.votes);
        // Example: with votes "50.5", typing "60" compares greater, so the field is set to "50.5"
        // and the cursor moves to its end. Typing "50.5" or less leaves the text untouched.
        if (bigDecimal.compareTo(bigDecimal2) > 0) {
            // The watcher is detached while it rewrites the text so that setText does not call it
            // recursively, and it is attached again afterwards.
            a.amountInput.removeTextChangedListener(this);
            a.amountInput.setText(bigDecimal2.toString());
            final var amountInput = a.amountInput;
            amountInput.setSelection(amountInput.getText().length());
            a.amountInput.addTextChangedListener(this);
        }
    }

    private void onTextStepSix(final CharSequence s, final int start, final int before, final int count) {
        final var a = (DynamicPublishActivity) activity;
        final var countText = a.tvTip;
        if (countText != null) {
            // The count is the current length of the text, so pasted or deleted text updates it
            // too.
            countText.setText(s.length() + "/1000");
        }
    }

    private void onTextStepFive(final CharSequence s, final int start, final int before, final int count) {
        final var a = (EditSignatureActivity) activity;
        final var countText = a.tvSign;
        if (countText != null && s != null) {
            countText.setText(s.length() + "/30");
        }
    }

    private void onTextStepFour(final CharSequence s, final int start, final int before, final int count) {
    }

    private void onTextStepSeven(final CharSequence s, final int start, final int before, final int count) {
        final var a = (SelfIntroductionActivity) activity;
        final var hintView = a.hintView;
        if (hintView != null) {
            hintView.setText(s.length() + "/300");
        }
    }
}
