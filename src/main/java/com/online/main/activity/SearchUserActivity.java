/*
 * Lets the user search for other users by a typed key. main() binds the title, the search field,
 * the search button and a vertical RecyclerView backed by a SearchUserAdapter2 whose item list
 * starts empty. Tapping the search button hides the keyboard and sends a GET to App.User.Search
 * with the uid, token, language and key. The reply goes to a SearchUserCallback built on this
 * activity. The static getters expose the inherited mContext to such helper classes.
 */
package com.online.main.activity;

import app.ui.click.SwitchClickListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.utils.futures.DispatchRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.request.GetRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.SearchUserAdapter2;

import app.callback.SearchUserCallback;

import java.util.ArrayList;

public class SearchUserActivity extends AbsActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public EditText searchInput;
    public TextView searchButton;
    public RecyclerView resultList;
    public SearchUserAdapter2 adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public final void main() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.titleView);
        titleText.setText(WordUtil.getString(AppResources.string.friend_search));
        titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // The title is aligned to the start and pushed 35dp in from the edge, converted to pixels
        // for the screen density.
        titleText.setPadding(DpUtil.dp2px(35), 0, 0, 0);
        backButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.et_search_key);
        searchButton = (TextView) findViewById(R.id.tv_search);
        resultList = (RecyclerView) findViewById(R.id.rv_search_result);
        searchButton.setOnClickListener(this);
        // The field takes focus at once, and the runnable built with this activity and the field
        // is posted on the field to run 200 ms later.
        searchInput.requestFocus();
        searchInput.postDelayed(new DispatchRunnable(29, this, searchInput, false), 200);
        adapter = new SearchUserAdapter2();
        adapter.context = this;
        // The adapter starts with an empty list, so nothing is shown before a search.
        adapter.items = new ArrayList();
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        adapter.itemClickListener = new SwitchClickListener(11, this);
    }

    @Override
    public void onClick(View view) {
        // The two id checks are separate ifs, not else-if; because the ids differ, only one branch
        // runs per click.
        if (view.getId() == R.id.btn_back)
            onBackPressed();
        if (view.getId() == R.id.tv_search) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            // The key is sent exactly as typed: it is not trimmed, and an empty key is not
            // rejected.
            String key = searchInput.getText().toString();
            SearchUserCallback searchUserCallback = new SearchUserCallback(this);
            // Each params call hands back the base request type, hence the casts back to
            // GetRequest at every step of the chain.
            String language = BaseHttpUtil.getLanguage();
            ((GetRequest)((GetRequest)((GetRequest)((GetRequest)HttpClient.getInstance()
                    .get("App.User.Search",
                            "App.User.Search")
                    .params("uid",CommonAppConfig.getInstance().getUid()))
                    .params("token", CommonAppConfig.getInstance().getToken()))
                    .params("language", language))
                    .params("key", key))
                    .execute(searchUserCallback);
        }
    }

    public static Context getSearchContext(SearchUserActivity o) {
        return o.mContext;
    }

    /**
     * Returns the same mContext as getSearchContext.
     */
    public static Context getSearchContextFallback(SearchUserActivity o) {
        return o.mContext;
    }
}
