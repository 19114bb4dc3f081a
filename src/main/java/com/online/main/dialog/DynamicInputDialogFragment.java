/*
 * Bottom sheet that collects a comment or a reply for a dynamic and posts it. newInstance stores
 * the dynamic, the target user, the target comment and the hint as arguments. onStart reads them
 * and wires both the send button and the keyboard's Send action; sendComment then builds the
 * request through baseParams, and submit hands it to DynamicHttpUtil.setComment. mParams is shared
 * state: baseParams replaces it on every call, getParams builds it lazily for outside callers, and
 * resetVoiceInput empties it. The static helpers give code that holds the fragment access to its
 * input view, parameters and keyboard.
 */
package com.online.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.online.common.dialog.AbsDialogFragment;
import com.online.common.http.DynamicHttpUtil;
import com.online.common.interfaces.CommonCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.ProfileRequestCallback;

import java.util.List;

import ui.dialog.EditorActionHandler;
import ui.dialog.FragmentActionRunnable;

/**
 * Bottom input of a comment on a dynamic, or of a reply to one of its comments. The text (or a
 * recorded voice once uploaded) is posted with App.Dynamic.SetComment; ProfileRequestCallback
 * (kind 11) handles the reply.
 */
public class DynamicInputDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private EditText mInput;
    /**
     * Replaced by baseParams on every text send, so such a request starts from only the three base
     * keys plus content. getParams uses the presence of dynamicid to tell whether the base keys
     * were built yet.
     */
    private HttpParams mParams = new HttpParams();
    /**
     * baseParams reads this copy rather than the arguments, so it holds the dynamic id only once
     * onStart has run.
     */
    private String mDynamicId;

    /**
     * All four values go into the arguments bundle, so they survive the fragment being recreated.
     * toUid and commentId are sent as given, and hint replaces the layout's hint only when it is
     * non-empty.
     */
    public static DynamicInputDialogFragment newInstance(String dynamicId, String toUid, String commentId, String hint) {
        DynamicInputDialogFragment fragment = new DynamicInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("dynamicId", dynamicId);
        args.putString("toUid", toUid);
        args.putString("commentId", commentId);
        args.putString("hint", hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dynamic_input;
    }

    @Override
    public int getDialogStyle() {
        return com.online.common.R.style.BottomDialogTheme;
    }

    @Override
    public boolean canCancel() {
        return true;
    }

    /**
     * Full width, sized to its content and pinned to the bottom. ADJUST_RESIZE shrinks the window
     * above the soft keyboard, so the input stays visible while typing.
     */
    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        mDynamicId = args.getString("dynamicId");
        mInput = findViewById(R.id.et_input);
        // IME_ACTION_SEND puts a Send key on the keyboard; pressing it reaches
        // EditorActionHandler, which holds this fragment.
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mInput.setOnEditorActionListener(new EditorActionHandler(this));
        if (!TextUtils.isEmpty(args.getString("hint"))) {
            mInput.setHint(args.getString("hint"));
        }
        findViewById(R.id.btn_send).setOnClickListener(this);
        // Hands FragmentActionRunnable this fragment and action 0, posted 200 ms later on the
        // input's message queue instead of running inside onStart.
        mInput.postDelayed(new FragmentActionRunnable(this, 0), 200);
    }

    @Override
    public void onClick(View v) {
        sendComment();
    }

    /** Sends the typed text; an empty text is refused. */
    public void sendComment() {
        // Trimmed first, so input made only of spaces counts as empty: it shows the content_empty
        // toast and sends no request.
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(WordUtil.getString(R.string.content_empty));
            return;
        }
        // Example: a reply to comment c1 by user u2 sends dynamicid, touid=u2, commentid=c1 and
        // the trimmed text as content.
        HttpParams params = baseParams();
        params.put("content", content);
        // The callback receives both the fragment and the exact params that were sent.
        submit(this, params);
    }

    private HttpParams baseParams() {
        Bundle args = getArguments();
        mParams = new HttpParams();
        mParams.put("dynamicid", mDynamicId);
        mParams.put("touid", args.getString("toUid"));
        mParams.put("commentid", args.getString("commentId"));
        return mParams;
    }

    public void hideSoftInput() {
        hideKeyboard(this);
    }

    /**
     * True only for non-null params whose URL map has a voice key, which sendComment never adds.
     */
    public boolean isInputVoiceType(HttpParams params) {
        return params != null && params.urlParamsMap.containsKey("voice");
    }

    public static EditText getInputView(DynamicInputDialogFragment d) {
        return d.mInput;
    }

    /**
     * Builds the base keys only when dynamicid is missing, e.g. right after resetVoiceInput.
     * Otherwise it returns the same object, so keys a caller added stay until the next baseParams
     * or reset.
     */
    public static HttpParams getParams(DynamicInputDialogFragment d) {
        if (!d.mParams.urlParamsMap.containsKey("dynamicid")) {
            d.baseParams();
        }
        return d.mParams;
    }

    public static String getDynamicId(DynamicInputDialogFragment d) {
        return d.mDynamicId;
    }

    /**
     * Takes any params, so a voice request built from getParams goes to the same endpoint and
     * callback as text.
     */
    public static void submit(DynamicInputDialogFragment d, HttpParams params) {
        DynamicHttpUtil.setComment(params, new ProfileRequestCallback(11, d, params));
    }

    /** A voice upload that succeeded hands its remote name on; a failed one is reported. */
    public static void handleUploadResult(DynamicInputDialogFragment d, CommonCallback callback, List<UploadBean> list, boolean success) {
        // Only the first item's remote name is used. A null or empty list counts as failure even
        // when success is true.
        if (success && list != null && !list.isEmpty()) {
            callback.callback(list.get(0).getRemoteFileName());
        } else {
            ToastUtil.show(WordUtil.getString(R.string.upload_type_error));
        }
    }

    /**
     * Drops every key; the next getParams call rebuilds the base keys.
     */
    public static void resetVoiceInput(DynamicInputDialogFragment d) {
        d.mParams = new HttpParams();
    }

    /**
     * Focuses the input only; unlike showKeyboard it does not open the keyboard.
     */
    public static void refreshState(DynamicInputDialogFragment d) {
        if (d.mInput != null) {
            d.mInput.requestFocus();
        }
    }

    public static void showKeyboard(DynamicInputDialogFragment d) {
        if (d.mInput != null) {
            d.mInput.requestFocus();
            ((InputMethodManager) d.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(d.mInput, 0);
        }
    }

    /**
     * Does nothing before onStart has set mInput, or when mContext is null. The window token is
     * taken from the input view.
     */
    public static void hideKeyboard(DynamicInputDialogFragment d) {
        if (d.mInput != null && d.mContext != null) {
            ((InputMethodManager) d.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(d.mInput.getWindowToken(), 0);
        }
    }
}
