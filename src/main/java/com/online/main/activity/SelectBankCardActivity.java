/*
 * Lists the user's bank cards so one can be picked. The cards are shown in a CommonRefreshView
 * with its own empty layout, and loading is delegated to a BankCardDataHelper over this activity.
 * The list passed in under bank_card_list is kept in cards. The add-card row opens
 * AddBackCardActivity through an activity-result launcher registered in main(). The result of that
 * screen goes to a ProfileActivityResultCallback. onResume reloads the list only while firstLoad
 * is false.
 */
package com.online.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.BankCardAdapter;
import com.online.main.bean.BackCard;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.profile.ProfileActivityResultCallback;

import app.callback.BankCardDataHelper;

import java.util.List;

public class SelectBankCardActivity extends AbsActivity implements View.OnClickListener {

    public CommonRefreshView cardList;
    public BankCardAdapter cardAdapter;
    /**
     * Raw list taken from the intent; getParcelableArrayListExtra gives null when the extra is
     * absent.
     */
    public List cards;
    public ActivityResultLauncher bankCardLauncher;

    /**
     * Starts true, so an onResume right after main() does not repeat the load that main() already
     * started.
     */
    public boolean firstLoad = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_bank_card;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.select_bank_card));
        cards = getIntent().getParcelableArrayListExtra("bank_card_list");
        findViewById(R.id.ll_add_bank_card).setOnClickListener(this);
        cardList = findViewById(R.id.card_list);
        cardList.setEmptyLayoutId(R.layout.view_no_data_bank_card);
        cardList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        cardList.setDataHelper(new BankCardDataHelper(this));
        // The Activity Result API must be registered before the activity is started, so
        // registration happens in setup rather than at click time.
        bankCardLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ProfileActivityResultCallback(this, 3));
        // The load runs only after the data helper is attached.
        cardList.initData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // no reload while firstLoad is still set
        if (firstLoad)
            return;
        cardList.initData();
    }

    @Override
    public void onClick(View view) {
        // Only the add-card row is registered with this listener, so every click here means a new
        // card, passed as null.
        launchAddCard(null);
    }

    /**
     * backCard is put into the intent as the bank_card extra; from onClick it is null.
     */
    public final void launchAddCard(BackCard backCard) {
        ActivityResultLauncher launcher;
        Context context;

        launcher = bankCardLauncher;
        context = mContext;
        Intent it = new Intent(context, AddBackCardActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("bank_card", backCard);
        // The launcher is the one registered in main(), so main() must have run before this is
        // called.
        launcher.launch(it);
    }

    public static Context getBankCardContext(SelectBankCardActivity o) {
        return o.mContext;
    }
}
