/*
 * Shows a truth-game question with its possible answers in a vertical list and a logo placed by
 * sender. The holder owns one answer list shared with its adapter. Each bind empties that list,
 * refills it from the bean and notifies the adapter, and also moves the logo and sets the question
 * background for own or peer messages. The base message bubble is turned off, and the question
 * layout draws its own background instead.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TruthQuestionMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.TruthAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TruthQuestionMessageHolder extends MessageContentHolder {

    protected TextView tvTruthQuestion;
    protected RecyclerView rvTruthAnswer;
    protected ImageView ivTruthLogo;
    protected View llTruthQuestion;

    private final TruthAnswerAdapter answerAdapter;
    /**
     * The adapter gets this same list instance, so clearing and refilling it here changes what the
     * adapter shows; reassigning the field would break that link.
     */
    private List<String> answerList = new ArrayList<>();

    public TruthQuestionMessageHolder(View itemView) {
        super(itemView);

        tvTruthQuestion = itemView.findViewById(R.id.tv_truth_question);
        rvTruthAnswer = itemView.findViewById(R.id.rv_truth_answer);
        ivTruthLogo = itemView.findViewById(R.id.iv_truth_logo);
        llTruthQuestion = itemView.findViewById(R.id.ll_truth_question);

        answerAdapter = new TruthAnswerAdapter(answerList);
        rvTruthAnswer.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        rvTruthAnswer.setAdapter(answerAdapter);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_truth_question;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(!(msg instanceof TruthQuestionMessageBean)) {
            return;
        }
        // Clearing first stops answers from earlier binds of a recycled holder piling up; the
        // isEmpty check only skips a no-op clear.
        if(!answerList.isEmpty()) {
            answerList.clear();
        }
        // The rule changes below act on these params directly, and the rules carry over between
        // binds, so each branch drops the other side's rule first.
        RelativeLayout.LayoutParams ivTruthLogoLayoutParams = (RelativeLayout.LayoutParams) ivTruthLogo.getLayoutParams();

        TruthQuestionMessageBean truthQuestionMessageBean = (TruthQuestionMessageBean) msg;
        // getSender must be non-null; own questions put the logo on the left with the self bubble,
        // and peer questions put it on the right with the other bubble.
        if(truthQuestionMessageBean.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
            removeRule(ivTruthLogoLayoutParams, RelativeLayout.ALIGN_PARENT_RIGHT);
            ivTruthLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            ivTruthLogo.setImageDrawable(ivTruthLogo.getContext().getDrawable(R.drawable.truth_left));
            llTruthQuestion.setBackgroundResource(R.drawable.chat_bubble_self_bg_not_padding);
        }else {
            removeRule(ivTruthLogoLayoutParams, RelativeLayout.ALIGN_PARENT_LEFT);
            ivTruthLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            ivTruthLogo.setImageDrawable(ivTruthLogo.getContext().getDrawable(R.drawable.truth_right));
            llTruthQuestion.setBackgroundColor(ivTruthLogo.getContext().getColor(R.color.color_2C2C2C));
            llTruthQuestion.setBackgroundResource(R.drawable.chat_bubble_other_bg_not_padding);
        }

        tvTruthQuestion.setText(truthQuestionMessageBean.getQuestion());
        // getAnswerList must not be null, since addAll throws on a null collection.
        answerList.addAll(truthQuestionMessageBean.getAnswerList());

        answerAdapter.setMessageBean(truthQuestionMessageBean);
        // A full refresh is needed because the list was changed directly, without any adapter
        // insert or remove calls.
        answerAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean isNeedMessageBubble() {
        return false;
    }
}
