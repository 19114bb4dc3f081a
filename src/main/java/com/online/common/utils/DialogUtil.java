/*
 * Static helpers that build and show Android dialogs and third-party wheel pickers for prompts,
 * menus, pickers, reward pop-ups and filters. Most show methods follow one path: create a Dialog
 * with a style, set a layout, look views up by id, fill them from the arguments, attach click
 * listeners that call a caller-supplied callback interface and dismiss, then show. Builder gathers
 * the common two-button confirm/cancel or input dialog into one configurable build step. The
 * CommonAppConfig singleton is the shared state, supplying the update-shown flag, the coin name
 * and the income options. Where a listener must change a value the method later reads, the value
 * sits in a one-element array captured by both.
 */
package com.online.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.PanelStyle;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;
import com.online.common.R;
import com.online.common.adapter.PayMethodAdapter;
import com.online.common.adapter.YearIncomeSelectAdapter;
import com.online.common.bean.PayBean;
import com.online.common.bean.StrCheckBean;
import com.online.common.custom.seekbar.DoubleBubbleSeekBar;
import com.online.common.glide.ImgLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no instance state: every call creates a fresh Dialog or picker. The layouts must contain
 * the ids looked up here, or findViewById returns null and the next call on that view throws
 * NullPointerException.
 */
public class DialogUtil {

    /**
     * Goes through Builder with its default non-input layout. The cancel flag is passed to
     * setBackgroundDimEnabled, so true picks R.style.dialog and false picks R.style.dialog2.
     * Cancelable keeps Builder's default of false, so back press and outside taps do nothing.
     * Confirm dismisses and then calls clickCallback with an empty string.
     */
    public static void showSimpleDialog(Context context, boolean cancel, String content, ConfirmClickCallback clickCallback) {
        new Builder(context)
                .setContent(content)
                .setBackgroundDimEnabled(cancel)
                .setClickCallback(clickCallback)
                .build()
                .show();
    }

    /**
     * The title is hidden with GONE and the dialog can be cancelled. The SimpleCallback is wrapped
     * in ConfirmDialogListener, which has to be a ConfirmClickCallback to be accepted by
     * setClickCallback.
     */
    public static void showAutoStartDialog(Context context, SimpleCallback simpleCallback) {
        new Builder(context)
                .setCancelable(true)
                .setContent(WordUtil.getString(R.string.auto_start_dialog_title))
                .setCancelText(WordUtil.getString(R.string.cancel))
                .setConfirmText(WordUtil.getString(R.string.go_setting))
                .setTitleShowStatus(View.GONE)
                .setClickCallback(new ConfirmDialogListener(simpleCallback))
                .build()
                .show();
    }

    /**
     * Has the same shape as showAutoStartDialog but uses the certification texts. The wrapper here
     * is ConfirmClickListener, which likewise has to implement ConfirmClickCallback.
     */
    public static void showSexAuthDialog(Context context,SimpleCallback simpleCallback){
        new Builder(context)
                .setCancelable(true)
                .setContent(WordUtil.getString(R.string.sex_auth_dialog_title))
                .setCancelText(WordUtil.getString(R.string.cancel))
                .setConfirmText(WordUtil.getString(R.string.go_to_certify))
                .setTitleShowStatus(View.GONE)
                .setClickCallback(new ConfirmClickListener(simpleCallback))
                .build()
                .show();
    }


    /**
     * Uses the same Builder setup for the notification prompt, with ConfirmCallbackAdapter as the
     * wrapper around the SimpleCallback.
     */
    public static void showBannerNotificationDialog(Context context, SimpleCallback simpleCallback){
        new Builder(context)
                .setCancelable(true)
                .setContent(WordUtil.getString(R.string.banner_notification))
                .setCancelText(WordUtil.getString(R.string.cancel))
                .setConfirmText(WordUtil.getString(R.string.go_setting))
                .setTitleShowStatus(View.GONE)
                .setClickCallback(new ConfirmCallbackAdapter(simpleCallback))
                .build()
                .show();
    }

    /**
     * Builds the dialog by hand on dialog_simple2. Null or empty content leaves the layout's own
     * text in place. The cancel handler is given only the dialog, not the callback, so only
     * confirm can reach simpleCallback.
     */
    public static void showSimpleDialog2(Context context, String content, SimpleCallback simpleCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_simple2);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(content)) {
            TextView txt = (TextView) dialog.findViewById(R.id.content);
            txt.setText(content);
        }
        TextView btnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        btnConfirm.setOnClickListener(new DialogConfirmClickListener(dialog,simpleCallback));
        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }

    /**
     * Works like showSimpleDialog2 on dialog_simple3. Content and each button label are replaced
     * only when non-empty, so passing "" for btnCancel_text keeps the label from the layout.
     */
    public static void showSimpleDialog3(Context context, String content, String btnConfirm_text, String btnCancel_text, SimpleCallback simpleCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_simple3);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(content)) {
            TextView txt = (TextView) dialog.findViewById(R.id.content);
            txt.setText(content);
        }
        TextView btnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(btnConfirm_text)) {
            btnConfirm.setText(btnConfirm_text);
        }
        if (!TextUtils.isEmpty(btnCancel_text)) {
            btnCancel.setText(btnCancel_text);
        }

        btnConfirm.setOnClickListener(new ConfirmClickListener2(dialog,simpleCallback));
        btnCancel.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }

    /**
     * Passes an empty word, which the overload treats as "keep the layout's text".
     */
    public static Dialog loadingDialog(Context context) {
        return loadingDialog(context, "");
    }

    /**
     * Returns the dialog without showing it, so the caller both shows and dismisses it. Back press
     * and outside taps are disabled, so only a dismiss call closes it. The text view is
     * null-checked, so a loading layout without R.id.text still works.
     */
    public static Dialog loadingDialog(Context context, String word) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(word)) {
            TextView text = dialog.findViewById(R.id.text);
            if (text != null) {
                text.setText(word);
            }
        }
        return dialog;
    }

    public static void showUpdateAppDialog(final Context context, String content, String url, boolean force) {
        // Only one update dialog is shown: the flag is set after show below, so later calls return
        // here until other code clears it.
        if (CommonAppConfig.getInstance().isShowUpdate()) {
            return;
        }
        // The loading dialog is created but not shown here. It is handed to ApkUpdateClickListener
        // along with the update button.
        Dialog loadingDialog = loadingDialog(context);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView tvBtn = (TextView) dialog.findViewById(R.id.tv_update);
        TextView contentTv = (TextView) dialog.findViewById(R.id.tv_update_content);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressbar);
        TextView v_close = (TextView) dialog.findViewById(R.id.iv_update_close);
        title.setText(WordUtil.getString(R.string.version_update));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // With force, the close view is hidden. Back press and outside taps are also disabled, so
        // tvBtn is the only control left.
        if (force) {
            v_close.setVisibility(View.GONE);
        } else {
            v_close.setVisibility(View.VISIBLE);
        }
        v_close.setOnClickListener(v -> dialog.dismiss());
        contentTv.setText(content);
        // The update button's behaviour lives in ApkUpdateClickListener, which receives the url,
        // the close view, the button and the progress bar, so it can update them while it runs.
        tvBtn.setOnClickListener(new ApkUpdateClickListener(v_close, context, url, loadingDialog, tvBtn, progressBar));
        dialog.show();
        CommonAppConfig.getInstance().setShowUpdate(true);

    }

    /**
     * These are compared with Builder.inputType in build. INPUT_TYPE_TEXT equals the field's
     * default of 0 and leaves the layout's input type unchanged.
     */
    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_NUMBER_PASSWORD = 2;
    public static final int INPUT_TYPE_TEXT_PASSWORD = 3;

    /**
     * Opens a province/city wheel picker preselected to the given names, using resource colours,
     * and passes the pick to listener.
     */
    public static void showChooseDialog(Activity activity, ArrayList<Province> mOptionsItems, String proviceName, String cityName, AddressPicker.OnAddressPickListener listener) {
        // the picker's settings are written straight into its fields
        AddressPicker picker = new AddressPicker(activity, mOptionsItems);
        picker.setTextColor(activity.getResources().getColor(R.color.color_black));
        PanelStyle panelStyle = new PanelStyle();
        panelStyle.visible = true;
        panelStyle.color = 0xFFDCDCDC;
        picker.setDividerConfig(panelStyle);
        picker.setAnimationStyle(R.style.bottomToTopAnim);
        picker.setCancelTextColor(0xFF969696);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.color_black));
        picker.setTopLineColor(0xFFF5F5F5);
        picker.setTopBackgroundColor(activity.getResources().getColor(R.color.white));
        picker.setBackgroundColor(activity.getResources().getColor(R.color.white));
        picker.setSize(0, DpUtil.dp2px(250));
        picker.setOffset(5);
        picker.setHideProvince(false);
        picker.setColumnWeight(0.22222222F, 0.22222222F);
        // If either name is null or empty, the province is replaced with the first entry's name.
        // The city is replaced with that entry's first city only when it has cities; otherwise
        // cityName keeps the value passed in. Reading index 0 means an empty mOptionsItems throws
        // IndexOutOfBoundsException.
        if (proviceName==null||cityName==null||TextUtils.isEmpty(proviceName)||TextUtils.isEmpty(cityName)){
            proviceName = mOptionsItems.get(0).getAreaName();
            if (mOptionsItems.get(0).getCities()!=null&&!mOptionsItems.get(0).getCities().isEmpty()){
                // getCities() elements are cast to City, so the province's city list must hold
                // City objects.
                cityName = ((City) mOptionsItems.get(0).getCities().get(0)).getAreaName();
            }
        }
        picker.setSelectedItem(proviceName, cityName);
        picker.setOnAddressPickListener(listener);
        picker.show();
    }

    /**
     * Uses the same picker setup as showChooseDialog but with fixed ARGB colours instead of
     * resource colours. Missing names fall back to constants instead of to the first list entry.
     */
    public static void showProfessionChooseDialog(Activity activity, ArrayList<Province> mOptionsItems, String proviceName, String cityName, AddressPicker.OnAddressPickListener listener) {
        AddressPicker picker = new AddressPicker(activity, mOptionsItems);
        picker.setTextColor(0xFF323232);
        PanelStyle panelStyle = new PanelStyle();
        panelStyle.visible = true;
        panelStyle.color = 0xFFDCDCDC;
        picker.setDividerConfig(panelStyle);
        picker.setAnimationStyle(R.style.bottomToTopAnim);
        picker.setCancelTextColor(0xFF969696);
        picker.setSubmitTextColor(0xFF7014E2);
        picker.setTopLineColor(0xFFF5F5F5);
        picker.setTopBackgroundColor(0xFFF5F5F5);
        picker.setSize(0, DpUtil.dp2px(250));
        picker.setOffset(5);
        picker.setHideProvince(false);
        picker.setColumnWeight(0.22222222F, 0.22222222F);
        // TextUtils.isEmpty treats null as empty, so both null and "" pick the fixed default name,
        // and each of the two names falls back independently.
        proviceName = TextUtils.isEmpty(proviceName) ? "\u5317\u4eac\u5e02" : proviceName;
        cityName = TextUtils.isEmpty(cityName) ? "\u5317\u4eac\u5e02" : cityName;
        picker.setSelectedItem(proviceName, cityName);
        picker.setOnAddressPickListener(listener);
        picker.show();
    }

    /**
     * The caller's layoutId must contain et_input, et_code, btn_get_code and btn_confirm. Neither
     * button dismisses the dialog, so the callbacks decide when to close it. The get-code button
     * sends only the first field's text.
     */
    public static void showPhoneEmailAuthDialog(Context context, int layoutId, ConfirmClickCallback phoneCallback, ConfirmClickCallback codeCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(layoutId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        EditText emailEditText = dialog.findViewById(R.id.et_input);
        EditText et_code = dialog.findViewById(R.id.et_code);
        dialog.findViewById(R.id.btn_get_code).setOnClickListener(v -> phoneCallback.onConfirmClick(dialog, emailEditText.getText().toString()));
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> codeCallback.onConfirmClick(dialog,
                JSON.toJSONString(new String[]{emailEditText.getText().toString(), et_code.getText().toString()})));
        dialog.show();
    }

    /**
     * Returns a bottom sheet without showing it. The choose array holds string resource ids:
     * setText(choose[i]) unboxes to setText(int), which loads the string, while the tag keeps the
     * Integer so the callback gets both the text and the id.
     */
    public static Dialog getChoosImageDialog(Context context, Integer[] choose, StringArrayDialogCallback stringArrayDialogCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_choose_image);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        ViewGroup container = dialog.findViewById(R.id.container);
        // One listener serves every row. It reads the tapped row's text and tag, and the (int)
        // cast unboxes the Integer tag. A null callback is allowed, and the dialog is dismissed in
        // either case.
        View.OnClickListener onClickListener = v -> {
            TextView textView = (TextView) v;
            if (stringArrayDialogCallback != null) {
                stringArrayDialogCallback.onItemClick(textView.getText().toString(), (int) v.getTag());
            }
            dialog.dismiss();
        };
        Drawable backDrawable = ContextCompat.getDrawable(context, R.drawable.bg_dialog_2);
        for (int i = 0, len = choose.length; i < len; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(50));
            textView.setLayoutParams(params1);
            textView.setTextColor(context.getResources().getColor(R.color.color_44, null));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(backDrawable);
            textView.setText(choose[i]);
            textView.setTag(choose[i]);
            textView.setOnClickListener(onClickListener);
            container.addView(textView);
            // Separator lines go only between rows. Three ids give three rows and two lines, five
            // children in all.
            if (i != len - 1) {
                View line = new View(context);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(1));
                line.setLayoutParams(params2);
                line.setBackgroundColor(context.getResources().getColor(R.color.color_66));
                container.addView(line);
            }
        }
        // Cancel only dismisses, and the callback is not called.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Shows amount and unit as given. No buttons are wired, so only back press or an outside tap
     * closes it.
     */
    public static void showRedEnvelopeDialog(Context context, String amount, String unit) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_red_envelope);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.tv_amount)).setText(amount);
        ((TextView) dialog.findViewById(R.id.tv_coin_name)).setText(unit);
        dialog.show();
    }

    public static void showSendCoinDialog(Context context, int type, String money ,String title, String content, ShowDialogCallback showDialogCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_send_coin);
        TextView title1 = dialog.findViewById(R.id.tv_send_coin_title);
        TextView content1 = dialog.findViewById(R.id.tv_send_coin_content);
        TextView num = dialog.findViewById(R.id.tv_send_coin_num);
        TextView coinName = dialog.findViewById(R.id.tv_send_coin_unit);
        TextView tv_send_coin_prompt = dialog.findViewById(R.id.tv_send_coin_prompt);
        TextView tv_send_coin_submit = dialog.findViewById(R.id.tv_send_coin_submit);
        ImageView iv_send_coin_close = dialog.findViewById(R.id.iv_send_coin_close);
        // Type 0 uses the fixed registration texts, ignores title and content, and shows the
        // prompt. Any other type uses title, puts content on the submit button and hides the
        // prompt with INVISIBLE, which keeps its space in the layout.
        if (type == 0) {
            title1.setText(WordUtil.getString(R.string.registered_successfully));
            content1.setText(WordUtil.getString(R.string.registration_bonus));
            tv_send_coin_prompt.setVisibility(View.VISIBLE);
            tv_send_coin_submit.setText(WordUtil.getString(R.string.tip_13));
        } else {
            title1.setText(title);
            content1.setText(WordUtil.getString(R.string.congratulations));
            tv_send_coin_prompt.setVisibility(View.INVISIBLE);
            tv_send_coin_submit.setText(content);
        }
        num.setText(money);
        // The unit always comes from the configured coin name, not from an argument.
        coinName.setText(CommonAppConfig.getInstance().getConfig().getCoinName());

        // Submit calls the callback before dismissing. dismiss() does not trigger the cancel
        // listener below, so this path calls the callback once.
        tv_send_coin_submit.setOnClickListener(v -> {
            showDialogCallback.onItemClick();
            dialog.dismiss();
        });
        iv_send_coin_close.setOnClickListener(new ItemClickListener(showDialogCallback,dialog));
        // The dialog keeps Dialog's default cancelable state, so a back press cancels it and also
        // reports to showDialogCallback, which must therefore be non-null.
        dialog.setOnCancelListener(dialog1 -> {
            showDialogCallback.onItemClick();
        });
        dialog.show();
    }

    public static void showLoginAgreementDialog(Context context, ConfirmClickCallback clickCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_login_agreement);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView titleTv = (TextView) dialog.findViewById(R.id.title);
        // The app name is formatted into the welcome string resource.
        titleTv.setText(String.format(WordUtil.getString(R.string.welcome_user_app), WordUtil.getString(R.string.app_name2)));
        TextView contentTv = (TextView) dialog.findViewById(R.id.content);
        String term_of_service = WordUtil.getString(R.string.user_agreement);
        String privacy_policy = WordUtil.getString(R.string.privacy_policy);
        String content = String.format(WordUtil.getString(R.string.login_agreement_content), term_of_service, privacy_policy);
        SpannableString spannableString = new SpannableString(content);
        // The link ranges are the first occurrences of each link text in the formatted content.
        // Both texts must appear, because indexOf returns -1 otherwise and setSpan rejects a
        // negative start. For "Read Terms and Policy" with "Terms", index1 is 5 and index2 is 10.
        int index1 = content.indexOf(term_of_service);
        int index2 = index1 + term_of_service.length();
        int index3 = content.indexOf(privacy_policy);
        int index4 = index3 + privacy_policy.length();
        LoginServiceSpan accountSpan = new LoginServiceSpan(context);
        // Each range gets a click span and a colour span over the same start and end, so the
        // clickable text is also the coloured text.
        spannableString.setSpan(accountSpan, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4176F2")), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        LoginPrivacySpan envokeSpan = new LoginPrivacySpan(context);
        spannableString.setSpan(envokeSpan, index3, index4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4176F2")), index3, index4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableString);
        // needed for the clickable spans to receive clicks
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        TextView btnConfirm = (TextView) dialog.findViewById(R.id.btn_confirm);
        TextView btnQuit = (TextView) dialog.findViewById(R.id.btn_quit);
        // Confirm dismisses first and then calls the optional callback with an empty string.
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (clickCallback != null) {
                clickCallback.onConfirmClick(dialog, "");
            }
        });
        // Quit ends the whole process through System.exit(0), without calling any callback.
        btnQuit.setOnClickListener(v -> System.exit(0));
        // The close button only dismisses, so clickCallback hears nothing on this path.
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled, and only btn_confirm is wired, through ExitClickListener
     * with the dialog and context, so that button is the only control that can act.
     */
    public static void showAgeDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_age);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new ExitClickListener(dialog, context));
        dialog.show();

    }


    public static void showStringArrayDialog(Context context, Integer[] stringArray, final StringArrayDialogCallback callback) {
        // Defaults backDrawDark to true, which selects R.style.dialog.
        showStringArrayDialog(context, stringArray, true, callback);
    }

    public static void showStringArrayDialog(Context context, Integer[] stringArray, boolean backDrawDark, final StringArrayDialogCallback callback) {
        // Builds and shows at once. Use getStringArrayDialog when the caller needs to keep the
        // Dialog.
        getStringArrayDialog(context, stringArray, backDrawDark, callback).show();
    }

    /**
     * Works like getStringArrayDialog but adds a title, uses fixed red item text and no
     * separators, and shows itself. Item taps go to StringArrayItemClickListener and cancel goes
     * to DismissDialogClickListener.
     */
    public static void showTitleStringArrayDialog(Context context, Integer[] stringArray, boolean backDrawDark, String title, final StringArrayDialogCallback callback) {
        Dialog dialog = new Dialog(context, backDrawDark ? R.style.dialog : R.style.dialog2);
        dialog.setContentView(R.layout.dialog_hastitle_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        ViewGroup container = dialog.findViewById(R.id.container);
        View.OnClickListener onClickListener = new StringArrayItemClickListener(callback, dialog);
        TextView tv = dialog.findViewById(R.id.title);
        tv.setText(title);
        Drawable backDrawable = ContextCompat.getDrawable(context, R.drawable.bg_dialog_2);
        for (int i = 0, len = stringArray.length; i < len; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(50));
            textView.setLayoutParams(params1);
            textView.setTextColor(0xFFFF6262);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(backDrawable);
            // As in getChoosImageDialog, each element is a string resource id used as both the
            // text source and the tag.
            textView.setText(stringArray[i]);
            textView.setTag(stringArray[i]);
            textView.setOnClickListener(onClickListener);
            container.addView(textView);
        }
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * backDrawDark picks R.style.dialog when true and R.style.dialog2 when false. Items are built
     * from string resource ids with separators between them, and the dialog is returned without
     * being shown.
     */
    public static Dialog getStringArrayDialog(Context context, Integer[] stringArray, boolean backDrawDark, final StringArrayDialogCallback callback) {
        Dialog dialog = new Dialog(context, backDrawDark ? R.style.dialog : R.style.dialog2);
        dialog.setContentView(R.layout.dialog_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        ViewGroup container = dialog.findViewById(R.id.container);
        // Does the same thing as onStringArrayItemClick: it passes the text and the unboxed
        // Integer tag to an optional callback, then dismisses.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if (callback != null) {
                    callback.onItemClick(textView.getText().toString(), (int) v.getTag());
                }
                dialog.dismiss();
            }
        };
        Drawable backDrawable = ContextCompat.getDrawable(context, R.drawable.bg_dialog_2);
        for (int i = 0, len = stringArray.length; i < len; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(50));
            textView.setLayoutParams(params1);
            textView.setTextColor(context.getResources().getColor(R.color.color_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(backDrawable);
            textView.setText(stringArray[i]);
            textView.setTag(stringArray[i]);
            textView.setOnClickListener(onClickListener);
            container.addView(textView);
            if (i != len - 1) {
                View line = new View(context);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(1));
                line.setLayoutParams(params2);
                line.setBackgroundColor(context.getResources().getColor(R.color.color_66));
                container.addView(line);
            }
        }
        // Cancel dismisses without calling the callback.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }


    public static void selectChatModel(Context context, int type, ChatModelDialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_select_chat_model);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        LinearLayout ll_video = dialog.findViewById(R.id.ll_video);
        LinearLayout ll_voice = dialog.findViewById(R.id.ll_voice);
        ConstraintLayout cl_chat = dialog.findViewById(R.id.cl_chat);
        // Type 1 marks ll_video, 2 marks ll_voice and 3 marks cl_chat as selected. Any other value
        // leaves all three unselected.
        switch (type) {
            case 1:
                ll_video.setSelected(true);
                ll_voice.setSelected(false);
                cl_chat.setSelected(false);
                break;
            case 2:
                ll_video.setSelected(false);
                ll_voice.setSelected(true);
                cl_chat.setSelected(false);
                break;
            case 3:
                ll_video.setSelected(false);
                ll_voice.setSelected(false);
                cl_chat.setSelected(true);
                break;
            default:
                ll_video.setSelected(false);
                ll_voice.setSelected(false);
                cl_chat.setSelected(false);
                break;
        }
        // Taps report the same codes 1, 2 and 3 that type uses, so a previous result can be passed
        // back in as type. The callback is called without a null check, so it must be non-null.
        ll_video.setOnClickListener(v -> {
            callback.onItemClick(1);
            dialog.dismiss();
        });
        ll_voice.setOnClickListener(v -> {
            callback.onItemClick(2);
            dialog.dismiss();
        });
        cl_chat.setOnClickListener(v -> {
            callback.onItemClick(3);
            dialog.dismiss();
        });
        // Close only dismisses, and the callback is not called.
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    public static void showWheelDialog(Activity activity, String[] objects, OptionPicker.OnOptionPickListener onPickerListener) {
        // An empty selected string skips the search, so the picker opens at index 0.
        showWheelDialogWithSelected(activity, objects, "", onPickerListener);
    }

    public static void showWheelDialogWithSelected(Activity activity, String[] objects, String selected, OptionPicker.OnOptionPickListener onPickerListener) {
        // Arrays.asList throws NullPointerException for a null array, so objects must not be null.
        List list = Arrays.asList(objects);
        ArrayList<String> labels = new ArrayList<>();
        int selectedPosition = 0;
        if (list != null && list.size() != 0) {
            // Labels are built in array order, so a label's index equals its index in objects.
            // That lets the search below match against objects directly.
            for (Object item : list) {
                labels.add(!(item instanceof Float) && !(item instanceof Double) ? item.toString()
                        : new DecimalFormat("0.00").format(item));
            }
        }
        OptionPicker picker = new OptionPicker(activity, labels);
        picker.setCycleDisable(true);
        picker.setSize(0, DpUtil.dp2px(250));
        picker.setBackgroundColor(activity.getResources().getColor(R.color.white));
        picker.setTopBackgroundColor(activity.getResources().getColor(R.color.white));
        picker.setTopLineVisible(false);
        picker.setCancelTextColor(0xFF969696);
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.color_black));
        int focusColor = activity.getResources().getColor(R.color.color_black);
        int normalColor = activity.getResources().getColor(R.color.color_black);
        picker.setTextColor(focusColor, normalColor);
        picker.setTextSize(16);
        PanelStyle panelStyle = new PanelStyle();
        panelStyle.color = 0xFFDCDCDC;
        panelStyle.thickness = 1.0F;
        picker.setDividerConfig(panelStyle);

        // The first exact match wins, and no match keeps index 0. For {"A","B","B"} with selected
        // "B", the index is 1.
        if (objects != null && objects.length != 0 && !StringUtil.isNullOrEmpty(selected)) {
            for (int i = 0; i < objects.length; i++) {
                if (selected.equals(objects[i])){
                    selectedPosition = i;
                    break;
                }
            }
        }

        // Guards the empty case: with no labels, index 0 is not passed to the picker.
        if (selectedPosition >= 0 && selectedPosition < labels.size()) {
            picker.setSelectedIndex(selectedPosition);
        }

        picker.setAnimationStyle(R.style.bottomToTopAnim);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(onPickerListener);
        picker.show();
    }

    public static void showCampaignDialog(Context context, String url, String title, ShowCampaignDialogCallback showCampaignDialogCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_campaign);
        // Close sends "" and an image tap sends title, so the callback tells the two apart by the
        // empty string when title is non-empty. A back press dismisses without calling the
        // callback.
        dialog.findViewById(R.id.iv_campaign_close).setOnClickListener(v -> {
            showCampaignDialogCallback.onItemClick("");
            dialog.dismiss();
        });
        ImageView imageView = dialog.findViewById(R.id.iv_campaign);
        // The image is loaded by ImgLoader from url into the view.
        ImgLoader.display(context, url, imageView);
        imageView.setOnClickListener(v -> {
            showCampaignDialogCallback.onItemClick(title);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows a bottom list of payment methods. The list is set on the adapter after it is attached
     * to the RecyclerView.
     */
    public static void showPayMethodDialog(Context context, List<PayBean> list, int num, CoinSimpleCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_pay_method);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        PayMethodAdapter adapter = new PayMethodAdapter(context);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new PayMethodCloseClickListener(dialog));
        // Confirm is handled by ChatListAdapter, which receives the adapter, the callback, the
        // dialog and num, so it can read the adapter's state when tapped.
        dialog.findViewById(R.id.fl_confirm).setOnClickListener(new ChatListAdapter(adapter, callback, dialog, num));
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        RecyclerView rv_pay_method = dialog.findViewById(R.id.rv_pay_method);
        rv_pay_method.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_pay_method.setAdapter(adapter);
        adapter.setList(list);
        dialog.show();
    }

    public static void showUserHomeSearch(Context context, int age1, int age2, SelectAgeCancelCallback callback) {
        // single-element arrays so the listeners can update the chosen ages
        int[] ages1 = new int[]{age1};
        int[] ages2 = new int[]{age2};
        Dialog dialog = new Dialog(context, R.style.full_dialog);
        dialog.setContentView(R.layout.dialog_user_home_search);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The layout flags let the dialog's content extend under the status bar. Together with TOP
        // gravity and full width, the panel sits at the top of the screen.
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        DoubleBubbleSeekBar bsb_age = (DoubleBubbleSeekBar) dialog.findViewById(R.id.bsb_age);
        // The clamping affects only the seek bar: age1 10 shows as 18 and age2 120 shows as 99.
        // ages1 and ages2 still hold the passed values at this point.
        bsb_age.setLeftProgress(Math.max(ages1[0], 18));
        bsb_age.setRightProgress(Math.min(ages2[0], 99));
        // The range listener and the sure handler receive the same arrays, so sure reads whatever
        // range the listener last wrote.
        bsb_age.setOnDoubleProgressChangeListener(new AgeRangeChangeListener(ages1, ages2));
        dialog.findViewById(R.id.btn_reset).setOnClickListener(new AgeSearchResetClickListener(callback, dialog));
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new AgeSearchSureClickListener(callback, dialog, ages1, ages2));
        // In dark mode the panel background is replaced with the R.color.white resource.
        if (CommonAppContext.isDarkMode(context)) {
            dialog.findViewById(R.id.ll_search_dialog_bg).setBackground(new ColorDrawable(context.getResources().getColor(R.color.white)));
        }
        dialog.show();
    }

    /**
     * Reuses the age-search layout and window setup without configuring the seek bar. Reset goes
     * to SelectAgeCancelClickListener2 with the callback, and sure goes to DialogDismissListener,
     * which is given only the dialog.
     */
    public static void showTimerSelectDialog(Context context, String timeRange, int playTime, SelectAgeCancelCallback selectAgeCancelCallback) {
        Dialog dialog = new Dialog(context, R.style.full_dialog);
        dialog.setContentView(R.layout.dialog_user_home_search);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);

        dialog.findViewById(R.id.btn_reset).setOnClickListener(new SelectAgeCancelClickListener2(selectAgeCancelCallback, dialog));
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new DialogDismissListener(dialog));

        if (CommonAppContext.isDarkMode(context)) {
            dialog.findViewById(R.id.ll_search_dialog_bg).setBackground(new ColorDrawable(context.getResources().getColor(R.color.white)));
        }
        dialog.show();
    }

    /**
     * The selection starts at the config item equal to monthIncome (empty if none) and changes
     * only on an item tap, so confirming without a tap passes that starting value. Items from the
     * config start checked where their name equals monthIncome.
     */
    public static void showYearIncomeDialog(Context context, String monthIncome, ConfirmClickCallback clickCallback) {
        // holds the currently selected income
        String[] currentMonthIncome = {""};
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_year_income);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView rv_year_income = dialog.findViewById(R.id.rv_year_income);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> onYearIncomeConfirmClick(clickCallback, currentMonthIncome, dialog, v));

        rv_year_income.setLayoutManager(new FlexboxLayoutManager(context));
        ArrayList<StrCheckBean> list = new ArrayList<>();
        // If several config names equal monthIncome, all of them start checked, and the holder
        // gets that same name.
        for (String s : CommonAppConfig.getInstance().getConfig().getMonthIncomeList()) {
            StrCheckBean strCheckBean = new StrCheckBean(s);
            strCheckBean.setChecked(strCheckBean.getName().equals(monthIncome));
            if (strCheckBean.isChecked()) {
                currentMonthIncome[0] = strCheckBean.getName();
            }
            list.add(strCheckBean);
        }
        YearIncomeSelectAdapter adapter = new YearIncomeSelectAdapter(context, list);
        // Item taps change the checked flags and the holder together through
        // onYearIncomeItemClick, so the confirm handler reads the current selection from the
        // holder.
        adapter.setOnItemClickListener((position, bean) -> onYearIncomeItemClick(currentMonthIncome, adapter, position, bean));
        rv_year_income.setAdapter(adapter);
        dialog.show();
    }

    /**
     * The callback receives a null dialog and the selected name, which is "" when nothing is
     * selected. The dialog is then dismissed here, so the callback must not use its dialog
     * argument.
     */
    public static void onYearIncomeConfirmClick(ConfirmClickCallback clickCallback,String[] currentMonthIncome,Dialog dialog,View v) {
        clickCallback.onConfirmClick(null, currentMonthIncome[0]);
        dialog.dismiss();
    }

    public static void onYearIncomeItemClick(String[] currentMonthIncome,YearIncomeSelectAdapter adapter,int position,StrCheckBean bean) {
        // Tapping the checked item clears the selection. Tapping another item unchecks every item
        // and checks that one. With A checked, tapping B selects "B"; tapping B again leaves ""
        // and nothing checked.
        if (bean.isChecked()) {
            currentMonthIncome[0] = "";
            bean.setChecked(false);
        } else {
            List<StrCheckBean> dataList = adapter.getDataList();
            for (int n = 0; n < dataList.size(); n++) {
                if (dataList.get(n).isChecked()) {
                    dataList.get(n).setChecked(false);
                }
            }
            currentMonthIncome[0] = bean.getName();
            bean.setChecked(true);
        }
        // The whole list is redrawn because the previously checked item can be at any position.
        adapter.notifyDataSetChanged();
    }

    // Click handlers shared by the dialogs' listener classes.

    public static void onExitAppClick(View v) {
        // Ends the whole process at once, with no callback.
        System.exit(0);
    }

    /**
     * Reports title and then dismisses. The callback is not null-checked.
     */
    public static void onCampaignClick(ShowCampaignDialogCallback callback, String title, Dialog dialog, View v) {
        callback.onItemClick(title);
        dialog.dismiss();
    }

    /**
     * Input confirm: the callback gets the typed text and closes the dialog itself.
     */
    public static void onInputConfirmClick(ConfirmClickCallback callback, Dialog dialog, EditText input, View v) {
        if (callback != null) {
            callback.onConfirmClick(dialog, input.getText().toString());
        } else {
            dialog.dismiss();
        }
    }

    /**
     * These six helpers, from here to onCloseDialogClick, differ only in name: each just dismisses
     * the given dialog.
     */
    public static void onDismissButtonClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onDismissClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onCancelButtonClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onCloseButtonClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onDismissDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onCloseDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * An item of a string-array dialog: its text and its tag (the string resource id).
     */
    public static void onStringArrayItemClick(StringArrayDialogCallback callback, Dialog dialog, View v) {
        // The tag must be an Integer for the (int) cast to unbox it. A null callback still leads
        // to a dismiss.
        if (callback != null) {
            callback.onItemClick(((TextView) v).getText().toString(), (int) v.getTag());
        }
        dialog.dismiss();
    }

    public static void onStringArrayItemSelect(StringArrayDialogCallback callback, Dialog dialog, View v) {
        // Delegates unchanged to onStringArrayItemClick.
        onStringArrayItemClick(callback, dialog, v);
    }

    /**
     * These three use the same codes as selectChatModel: 1, 2 and 3. Each calls the callback
     * without a null check and then dismisses.
     */
    public static void onVideoModelClick(ChatModelDialogCallback callback, Dialog dialog, View v) {
        callback.onItemClick(1);
        dialog.dismiss();
    }

    public static void onVoiceModelClick(ChatModelDialogCallback callback, Dialog dialog, View v) {
        callback.onItemClick(2);
        dialog.dismiss();
    }

    public static void onTextModelClick(ChatModelDialogCallback callback, Dialog dialog, View v) {
        callback.onItemClick(3);
        dialog.dismiss();
    }

    /**
     * Shows summonRule as plain text. The acknowledge button is handled by DialogCloseListener,
     * which is given only the dialog.
     */
    public static void showSummonRule(Context context, String summonRule) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_summon_rule);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        dialog.findViewById(R.id.tv_iknow).setOnClickListener(new DialogCloseListener(dialog));
        content.setText(summonRule);
        dialog.show();
    }

    public interface SelectAgeClickCallback {
        /**
         * Both ages are passed as strings.
         */
        void selectAgeClick(Dialog dialog, String age1, String age2);
    }

    public interface SelectAgeCancelCallback extends SelectAgeClickCallback {

        /**
         * Adds a cancel notification to the age-selection callback.
         */
        void onCancelClick();
    }


    public interface ConfirmClickCallback {
        /**
         * The dialog may be null, since the year-income confirm passes null. Non-input Builder
         * confirms pass an empty content string.
         */
        void onConfirmClick(Dialog dialog, String content);
    }

    public interface ConfirmCancelCallback extends ConfirmClickCallback {
        /**
         * Builder's cancel path checks for this subtype and calls onCancelClick only when the
         * callback implements it.
         */
        void onCancelClick();
    }

    /**
     * Fields are public and read only inside build, so changing them after build does not alter a
     * dialog already built. One Builder can build several dialogs.
     */
    public static class Builder {


        public String title;


        public String content;

        public String confirmText;

        public String cancelText;

        /**
         * A colour resource id, resolved by getResources().getColor in build. 0 keeps the layout's
         * colour.
         */
        public int confirmColor;

        /**
         * Defaults to false, so a Builder dialog ignores back press and outside taps unless
         * setCancelable(true) is called.
         */
        public boolean cancelable;

        public ConfirmClickCallback clickCallback;

        /**
         * VISIBLE shows the title and sets its text only when the text is non-empty. Any other
         * value is applied directly as the view's visibility.
         */
        public int titleShowStatus = View.VISIBLE;

        public int contentShowStatus = View.VISIBLE;

        /**
         * true selects R.style.dialog and false selects R.style.dialog2.
         */
        public boolean backgroundDimEnabled = true;

        /**
         * true selects the dialog_input layout and makes confirm pass the content view's text to
         * the callback.
         */
        public boolean input;

        /**
         * Expected to be one of the INPUT_TYPE_* constants. Any value other than 1, 2 or 3 leaves
         * the layout's input type alone.
         */
        public int inputType;

        /**
         * Maximum character count. Values of 0 or below add no filter, and the filter is applied
         * only when the content view is an EditText.
         */
        public int length;

        public String hint;

        /**
         * Size in sp. 0 keeps the layout's size.
         */
        public float contentTextSize;

        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            this.backgroundDimEnabled = backgroundDimEnabled;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        public Builder setContentTextSize(float textSize) {
            this.contentTextSize = textSize;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setInput(boolean input) {
            this.input = input;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitleShowStatus(int titleShowStatus) {
            this.titleShowStatus = titleShowStatus;
            return this;
        }


        /**
         * Returns void instead of the Builder, so it has to be called as its own statement before
         * build.
         */
        public void setContentShowStatus(int contentShowStatus) {
            this.contentShowStatus = contentShowStatus;
        }

        public Builder setClickCallback(ConfirmClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        public Dialog build() {
            Dialog dialog = new Dialog(context, backgroundDimEnabled ? R.style.dialog : R.style.dialog2);
            dialog.setContentView(input ? R.layout.dialog_input : R.layout.dialog_simple);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            TextView titleTv = dialog.findViewById(R.id.title);
            if (titleShowStatus == View.VISIBLE) {
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            } else {
                // Title text is skipped here because the view is hidden or removed.
                titleTv.setVisibility(titleShowStatus);
            }
            TextView contentTv = dialog.findViewById(R.id.content);
            if (contentShowStatus == View.VISIBLE) {
                if (!TextUtils.isEmpty(hint)) {
                    contentTv.setHint(hint);
                }
                if (!TextUtils.isEmpty(content)) {
                    contentTv.setText(content);
                }
            } else {
                // Content and hint are skipped when the content view is not VISIBLE. The text
                // size, input type and filter below still apply to it.
                contentTv.setVisibility(contentShowStatus);
            }
            if (contentTextSize != 0) {
                contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            }
            if (inputType == INPUT_TYPE_NUMBER) {
                contentTv.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType == INPUT_TYPE_NUMBER_PASSWORD) {
                contentTv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else if (inputType == INPUT_TYPE_TEXT_PASSWORD) {
                contentTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // A length of 6 on an EditText caps typing at 6 characters. A plain TextView content
            // view skips the filter.
            if (length > 0 && contentTv instanceof EditText) {
                contentTv.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(length)
                });
            }
            TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
            if (confirmColor != 0) {
                btnConfirm.setTextColor(context.getResources().getColor(confirmColor));
            }
            if (!TextUtils.isEmpty(confirmText)) {
                btnConfirm.setText(confirmText);
            }

            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            if (!TextUtils.isEmpty(cancelText)) {
                btnCancel.setText(cancelText);
            }
            // Confirm and cancel share one listener, and onButtonClick tells them apart by view
            // id.
            View.OnClickListener dialogClickListener = v -> onButtonClick(dialog, contentTv, v);
            btnConfirm.setOnClickListener(dialogClickListener);
            btnCancel.setOnClickListener(dialogClickListener);
            return dialog;
        }

        public final void onButtonClick(Dialog dialog, TextView contentTv, View v) {
            if (v.getId() == R.id.btn_confirm) {
                if (clickCallback != null) {
                    // In input mode the dialog stays open and the callback receives the typed
                    // text, so the callback must dismiss it, for example after validating the
                    // input.
                    if (input) {
                        clickCallback.onConfirmClick(dialog, contentTv.getText().toString());
                    } else {
                        // In non-input mode the dialog is dismissed before the callback runs, and
                        // the callback receives an empty string.
                        dialog.dismiss();
                        clickCallback.onConfirmClick(dialog, "");
                    }
                } else {
                    dialog.dismiss();
                }
            } else {
                // Any view other than confirm counts as cancel: it always dismisses and then
                // notifies the callback only if it is a ConfirmCancelCallback.
                dialog.dismiss();
                if (clickCallback instanceof DialogUtil.ConfirmCancelCallback) {
                    ((DialogUtil.ConfirmCancelCallback) clickCallback).onCancelClick();
                }
            }
        }
    }


    public interface SimpleCallback {
        /**
         * Has the same method shape as ConfirmClickCallback but is a separate type, so it cannot
         * be passed where a ConfirmClickCallback is expected without a wrapper.
         */
        void onConfirmClick(Dialog dialog, String content);
    }

    public interface CoinSimpleCallback {
        /**
         * Adds a count, which showPayMethodDialog takes as num.
         */
        void onConfirmClick(Dialog dialog, String content,int num);
    }

    public interface ShowCampaignDialogCallback {
        void onItemClick(String content);
    }

    public static void showRedDialog(Context context, String task, String money) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_user_red_envelope);
        ConstraintLayout openLayout = dialog.findViewById(R.id.cl_red_envelope_close);
        TextView taskTv = dialog.findViewById(R.id.tv_red_envelope_task);
        TextView amountTv = dialog.findViewById(R.id.tv_red_envelope_task_num);
        LinearLayout luckLayout = dialog.findViewById(R.id.ll_red_envelope_open);
        TextView luckAmountTv = dialog.findViewById(R.id.tv_amount);
        TextView luckUnit = dialog.findViewById(R.id.tv_coin_name);
        // The task text is formatted into a string resource. The amount line is the formatted
        // money with the coin name appended directly, with no separator added.
        taskTv.setText(String.format(WordUtil.getString(R.string.red_envelope_task), task));
        amountTv.setText(String.format(WordUtil.getString(R.string.red_envelope_task_num), money) + CommonAppConfig.getInstance().getConfig().getCoinName());
        luckAmountTv.setText(money);
        luckUnit.setText(CommonAppConfig.getInstance().getConfig().getCoinName());
        // Taps on the closed envelope go to ToggleLayoutClickListener, which receives both the
        // closed and the open layout.
        openLayout.setOnClickListener(new ToggleLayoutClickListener(openLayout, luckLayout));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showRedEnvelopeDialog(Context context, String amount, String unit, RedCallback redCallback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_red_envelope);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.tv_amount)).setText(amount);
        ((TextView) dialog.findViewById(R.id.tv_coin_name)).setText(unit);
        // Cancelling a Dialog also dismisses it, so this listener runs on every close, including
        // back press and outside taps. A null redCallback is allowed.
        dialog.setOnDismissListener(dialog1 -> {
            if (redCallback!=null){
                redCallback.onDismiss();
            }
        });
        dialog.show();
    }

    public interface ShowDialogCallback {
        void onItemClick();
    }

    public interface StringArrayDialogCallback {
        /**
         * The tag is the string resource id of the tapped item.
         */
        void onItemClick(String str, int tag);
    }

    public interface ChatModelDialogCallback {
        /**
         * The type is 1, 2 or 3, matching selectChatModel.
         */
        void onItemClick(int type);
    }

    public interface RedCallback {
        /**
         * Called once the red-envelope dialog has closed, however it was closed.
         */
        void onDismiss();
    }
}
