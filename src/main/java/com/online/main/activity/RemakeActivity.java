/*
 * Edits the remark shown for another user in chat. main() reads the user id and current remark
 * from the intent extras and puts the remark into the text field. The clear button empties the
 * field, and back finishes without saving. The confirm button sends App.Im.SaveRemark with the
 * field's text and to_uid, and hands the response to ResponseHandler code 14.
 */
package com.online.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.main.fragment.ResponseHandler;
import com.tencent.qcloud.tuikit.tuichat.R;

@Route(path = "/main/RemakeActivity")
public class RemakeActivity extends AbsActivity implements View.OnClickListener {

    public EditText remarkEdit;
    public ImageView clearButton;
    public String chatName;
    public String oldRemark;
    public String toUserId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_remake;
    }
    @Override
    public final void main() {
        super.main();
        setTitle(WordUtil.getString(R.string.profile_remark_edit));
        // Any missing extra stays null. A null oldRemark leaves the field empty, because TextView
        // treats null text as empty.
        if (getIntent() != null){
            chatName = getIntent().getStringExtra("chatName");
            oldRemark = getIntent().getStringExtra("chatRemarkName");
            toUserId = getIntent().getStringExtra("userID");
        }
        findViewById(com.online.common.AppResources.id.tv_sure).setOnClickListener(this);
        findViewById(com.online.common.AppResources.id.btn_back).setOnClickListener(this);
        clearButton = findViewById(R.id.clear_button);
        remarkEdit = findViewById(R.id.remark_edit);
        remarkEdit.setText(oldRemark);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without sending anything, so edits are dropped.
        if (v.getId() == com.online.common.AppResources.id.btn_back){
            finish();
        }else if (v.getId() == R.id.clear_button){
            remarkEdit.setText("");
        }else if (v.getId() == com.online.common.AppResources.id.tv_sure){
            // The text is sent as typed, with no trimming or length check. An empty string, for
            // example after pressing clear, is sent as the remark.
            String remark = remarkEdit.getText().toString();
            ResponseHandler handler = new ResponseHandler(14, this);
            String language = BaseHttpUtil.getLanguage();
            HttpClient.getInstance().get("App.Im.SaveRemark", "App.Im.SaveRemark")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language", language)
                    .params("to_uid", toUserId)
                    .params("remark", remark)
                    .execute(handler);
        }
    }

}
