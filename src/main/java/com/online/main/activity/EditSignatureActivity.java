/*
 * Edits the user's signature: main() prefills the field from the "signature" intent extra, shows
 * an "n/30" length counter and attaches an InputLimitWatcher. The confirm button sends the field
 * text to AppApi.upUserInfo with a ProfileRequestCallback that also receives the text, the clear
 * button empties the field, and the back button finishes the activity.
 */
package com.online.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.ProfileRequestCallback;

import app.api.AppApi;
import app.callback.InputLimitWatcher;

/**
 * 编辑签名页面
 **/
public class EditSignatureActivity extends AbsActivity  implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0 ;
    public EditText signatureEdit;
    public TextView tvSign;

    @Override
    public final int getLayoutId() {
        // 返回布局资源ID
        return R.layout.activity_edit_signature;
    }

    @Override
    public final void main() {
        // 设置Activity标题
        setTitle(WordUtil.getString(AppResources.string.personalized_signature));
        //添加点击事件
        findViewById(AppResources.id.tv_sure).setOnClickListener(this);
        findViewById(AppResources.id.btn_back).setOnClickListener(this);
        findViewById(AppResources.id.clear_img).setOnClickListener(this);
        // 初始化签名编辑框
        signatureEdit = findViewById(AppResources.id.signature_edit);
        tvSign = findViewById(AppResources.id.tv_sign);
        String signature = getIntentStringExtra("signature");

        signatureEdit.setText(signature);
        // The counter is only set when the extra is present; "hello" shows "5/30".
        if (signature!=null) tvSign.setText(signature.length()+ "/30");
        //输入字数监听
         signatureEdit.addTextChangedListener(new InputLimitWatcher(this,1));

    }

    @Override
    public void onClick(View v) {
        // 判断是否为返回按钮
        if (v.getId() == AppResources.id.btn_back) {
            // 结束当前Activity
            finish();
            return;
        }
        // 判断是否为清除按钮
        else  if(v.getId() == AppResources.id.clear_img){
            // 清空编辑框内容
            signatureEdit.setText("");
            return;
        }else if(v.getId() == AppResources.id.tv_sure){
            //上传数据到个人资料
            String signatureText = signatureEdit.getText().toString();
            //更新数据
            HttpParams params = new HttpParams();
            // Sends the text as typed, empty or not, under the "signature" key.
            params.put("signature",signatureText,new boolean[0]);
            AppApi.upUserInfo(
                    params,
                    new ProfileRequestCallback(5,this,signatureText)
            );


        }
    }
}
