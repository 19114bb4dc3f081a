/*
 * Screen for adding, editing or deleting a single card record, chosen by whether the launching
 * intent carries a BackCard under "bank_card". main() reads that extra into originalCard and uses
 * it to set the title, submit label, delete button visibility and prefilled fields, then loads a
 * notes page into the WebView. onClick dispatches by view: the bank text requests a bank list,
 * confirm validates the three fields and sends an add or update request, and delete sends a delete
 * request. prepareCard builds the outgoing card and tags it with its action, and each request's
 * reply goes to BackCardSubmitCallback with a mode code, while finishWithResult hands a card back
 * to the caller.
 */
package com.online.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WebViewBlackUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.BackCard;
import com.online.main.fragment.ResponseHandler;

import app.callback.BackCardSubmitCallback;

public class AddBackCardActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Card being submitted; stays null until the first prepareCard call, then the same object is
     * reused by every later submit.
     */
    public BackCard currentCard;
    /**
     * Card passed in by the caller, or null when adding; every add-versus-edit choice in this
     * class keys off whether this is null.
     */
    public BackCard originalCard;

    public View deleteButton;
    public View confirmButton;
    public TextView submitText;
    public EditText accountEdit;
    public EditText nameEdit;
    public TextView bankText;
    public WebView webView;

    /**
     * Joins the localized input prefix with the label string; e.g. the bank_card_no label gives
     * the prompt shown for an empty account field.
     */
    public static String buildInputHint(int labelRes) {
        return WordUtil.getString(AppResources.string.input) + WordUtil.getString(labelRes);
    }

    /**
     * With no current card it takes originalCard itself, not a copy, so later setters also change
     * originalCard; with no original either, it creates an empty card. The action is reset on
     * every call: "delete" when asked, otherwise "add" without an original and "update" with one.
     */
    public final BackCard prepareCard(boolean delete) {
        if (currentCard == null) {
            if (originalCard != null) {
                currentCard = originalCard;
            } else {
                currentCard = new BackCard();
            }
        }
        if (delete) {
            currentCard.setOptAction("delete");
        } else {
            currentCard.setOptAction(originalCard == null ? "add" : "update");
        }
        return currentCard;
    }

    /**
     * Returns the card under the same "bank_card" key used for input, with result code -1
     * (Activity.RESULT_OK), then closes the screen.
     */
    public final void finishWithResult(BackCard card) {
        Intent intent = new Intent();
        intent.putExtra("bank_card", card);
        setResult(-1, intent);
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public final void main() {
        // Null here means add mode; this value drives the title, delete button, submit label and
        // field prefill below.
        originalCard = getIntent().getParcelableExtra("bank_card");
        setTitle(WordUtil.getString(originalCard == null ? AppResources.string.add_bank_card : AppResources.string.update_bank_card));
        deleteButton = findViewById(R.id.delete_view);
        confirmButton = findViewById(R.id.btn_confirm);
        submitText = findViewById(R.id.tv_submit);
        accountEdit = findViewById(R.id.et_account);
        nameEdit = findViewById(R.id.et_name);
        bankText = findViewById(R.id.tv_bank);
        bankText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Delete is hidden when adding, so the delete branch in onClick only runs with an original
        // card whose id can be sent.
        deleteButton.setVisibility(originalCard == null ? View.GONE : View.VISIBLE);
        submitText.setText(WordUtil.getString(originalCard == null ? AppResources.string.confirm_add : AppResources.string.save));

        if (originalCard != null) {
            accountEdit.setText(originalCard.getAccount());
            nameEdit.setText(originalCard.getName());
            bankText.setText(originalCard.getAccountBank());
        }

        // 初始化WebView
        webView = findViewById(R.id.wv_web);
        WebSettings webSettings = webView.getSettings();
        // 设置WebView支持宽视图
        webSettings.setUseWideViewPort(true);
        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // Together with the wide view port, this zooms the page out to fit the view width.
        webSettings.setLoadWithOverviewMode(true);
        //适配深浅色功能
        WebViewBlackUtil.setBlack(webView, mContext);

        // 加载绑卡说明链接
        webView.loadUrl(CommonAppConfig.getInstance().getNotesCardBindingUrl());
    }

    @Override
    public void onClick(View v) {
        // The three id checks are separate ifs, but a view has one id, so at most one branch runs
        // per click.
        if (v.getId() == R.id.delete_view) {
            // Mode code 2 marks this reply as a delete; the add and update requests pass 0 and 1.
            BackCard deleteCard = prepareCard(true);
            HttpClient.getInstance().get("App.Cash.DelUserAccount", "App.Cash.DelUserAccount")
                    .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                    .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                    .params("language", BaseHttpUtil.getLanguage(), new boolean[0])
                    .params("id", deleteCard.getId(), new boolean[0])
                    .execute(new BackCardSubmitCallback(this, deleteCard, 2));
        }

        if (v.getId() == R.id.btn_confirm) {
            // Fields are checked in the order bank, account, name, and only the first empty one is
            // reported; e.g. a blank bank plus a blank account shows just the bank prompt.
            // Whitespace-only input counts as empty because of trim.
            String bankName = bankText.getText().toString().trim();
            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.show(buildInputHint(AppResources.string.bank_card_name));
            } else {
                String account = accountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(buildInputHint(AppResources.string.bank_card_no));
                } else {
                    String name = nameEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.show(buildInputHint(AppResources.string.user_name));
                    } else {
                        // Values are written onto the card before the request, so the callback
                        // receives the edited card.
                        BackCard card = prepareCard(false);
                        card.setAccount(account);
                        card.setName(name);
                        card.setAccountBank(bankName);

                        // The action set by prepareCard picks the endpoint: add sends no id, while
                        // update sends the existing card's id.
                        if ("add".equals(card.getOptAction())) {
                            HttpClient.getInstance().get("App.Cash.SetUserAct", "App.Cash.SetUserAct")
                                    .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                                    .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                                    .params("language", BaseHttpUtil.getLanguage(), new boolean[0])
                                    .params("account", card.getAccount(), new boolean[0])
                                    .params("name", card.getName(), new boolean[0])
                                    .params("account_bank", bankText.getText().toString().trim(), new boolean[0])
                                    .execute(new BackCardSubmitCallback(this, card, 0));
                        } else {
                            HttpClient.getInstance().get("App.Cash.UpUserAct", "App.Cash.UpUserAct")
                                    .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                                    .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                                    .params("language", BaseHttpUtil.getLanguage(), new boolean[0])
                                    .params("id", card.getId(), new boolean[0])
                                    .params("account", card.getAccount(), new boolean[0])
                                    .params("name", card.getName(), new boolean[0])
                                    .params("account_bank", bankText.getText().toString().trim(), new boolean[0])
                                    .execute(new BackCardSubmitCallback(this, card, 1));
                        }
                    }
                }
            }
        }

        // The bank list reply is handled by ResponseHandler with code 1 and this activity.
        if (v.getId() == R.id.tv_bank) {
            // 获取银行列表
            HttpClient.getInstance()
                    .get("App.Cash.GetBanks", "App.Cash.GetBanks")
                    .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                    .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                    .params("language", BaseHttpUtil.getLanguage(), new boolean[0])
                    .execute(new ResponseHandler(1, this));
        }
    }
}
