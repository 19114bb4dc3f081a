/*
 * Shows a field prefilled with the "nickname" intent extra and sends the edited value as "name"
 * through AppApi.upUserInfo. EditNicknameCallback, which also gets the new name, handles the
 * reply. Empty input is refused with a toast, the back button finishes the screen, and the clear
 * button empties the field.
 */
package com.online.main.activity;

import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.StringUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;

import app.callback.EditNicknameCallback;

import app.api.AppApi;

/**
 * 编辑昵称
 */

public class EditNicknameActivity extends AbsActivity implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    public EditText etNickname;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public final void main() {

        setTitle(WordUtil.getString(AppResources.string.edit_nickname));
        findViewById(AppResources.id.tv_sure).setOnClickListener(this);
        findViewById(AppResources.id.btn_back).setOnClickListener(this);
        // 清空输入按钮
        findViewById(R.id.clear_button).setOnClickListener(this);
        etNickname = findViewById(R.id.et_nickname);
        final String nickname = getIntentStringExtra("nickname");

        etNickname.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.clear_button) {
            etNickname.setText("");
        } else if (v.getId() == AppResources.id.tv_sure) {
            // The name is sent exactly as typed, without trimming.
            final String nickName = etNickname.getText().toString();
            if (StringUtil.isNullOrEmpty(nickName)) {
                ToastUtil.show(WordUtil.getString(AppResources.string.please_input_nickname));
                return;
            }

            HttpParams params= new HttpParams();
            params.put("name",nickName);
            // The callback receives the new name along with the activity, so it can use the value
            // once the server replies.
            EditNicknameCallback editNicknameCallback= new EditNicknameCallback (this,nickName);
            AppApi.upUserInfo(params,editNicknameCallback);

        }
    }
}
