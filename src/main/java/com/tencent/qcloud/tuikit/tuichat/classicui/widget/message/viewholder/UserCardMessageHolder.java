/*
 * Renders a user-card chat message as a picture with a short profile text, drawn without the usual
 * message bubble. layoutVariableViews fills the views from the bound UserCardMessageBean and
 * stores that bean as the card's tag. onClick reads the tag back and forwards the card's action
 * and uid to the hosting screen, if that screen implements MessageActionListener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.MessageActionListener;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.glide.transform.TopRoundedCornersTransformation;

public class UserCardMessageHolder extends MessageContentHolder implements View.OnClickListener {
    protected ImageView ivAvatar;
    protected TextView tvIntroduction;
    protected View llUserCard;

    public UserCardMessageHolder(View itemView) {
        super(itemView);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvIntroduction = itemView.findViewById(R.id.tv_introduction);
        llUserCard = itemView.findViewById(R.id.ll_user_card);
        // The holder itself handles taps; the bean it acts on comes from the view tag set during
        // each bind.
        llUserCard.setOnClickListener(this);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_user_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the views untouched.
        if (!(msg instanceof UserCardMessageBean)) {
            return;
        }
        setUserMessageLayout();
        UserCardMessageBean userCardMessageBean = (UserCardMessageBean) msg;
        // The tag is reset on each bind, so a recycled holder always reports the message it
        // currently shows.
        llUserCard.setTag(msg);
        UserCardMessageBean.UserCardMessage userCardMessage = userCardMessageBean.getUserCardMessage();

        // A 10 dp radius rounds only the image's top corners, so it joins the text below without a
        // gap.
        int mCornerSize = ScreenUtil.dip2px(10.0F);
        Glide.with(TUILogin.getAppContext()).load(userCardMessage.url).transform(new TopRoundedCornersTransformation(mCornerSize)).into(ivAvatar);
        tvIntroduction.setText(userCardMessage.profile);
    }


    @Override
    public void onClick(View view) {
        // The tag is null until the first bind, and the instanceof check skips that case.
        Object tag = view.getTag();
        if (tag instanceof UserCardMessageBean) {
            final UserCardMessageBean bean = (UserCardMessageBean) tag;
            Context context = view.getContext();
            if (context instanceof MessageActionListener) {
                Bundle bundle = new Bundle();
                // The host receives two keys: "action", holding the card's action converted to
                // text, and "action_id", holding the card's uid.
                bundle.putString("action", String.valueOf(bean.getUserCardMessage().action));
                bundle.putInt("action_id", bean.getUserCardMessage().uid);
                ((MessageActionListener) context).action(bundle, null);
            }
        }
    }

    @Override
    public boolean isNeedMessageBubble() {
        // Returning false makes the base holder skip the standard bubble around this card.
        return false;
    }
}
