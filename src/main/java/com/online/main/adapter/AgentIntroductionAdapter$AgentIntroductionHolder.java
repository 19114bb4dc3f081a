/*
 * Binds one agent-commission rule row: it shows the level badge, the level name and three tier
 * percentages, and styles the row's header and footer strips from the adapter's state. The row
 * whose level equals the adapter's flag gets a highlight background with the plain-row decorations
 * hidden. Every other row gets the plain styling, with end-cap backgrounds chosen by its position
 * against the adapter's rule count. The constructor looks up every child view once, so setData
 * only restyles and fills them.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.glide.ImgLoader;
import com.online.main.R;
import com.online.main.bean.AgentIntroductionBean;

public class AgentIntroductionAdapter$AgentIntroductionHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter; setData reads its flag, rules and context on every bind.
     */
    final AgentIntroductionAdapter this$0;
    LinearLayout tvLabel;
    ImageView    ivLevel;
    TextView     tvLevel;
    TextView     tvOneNum;
    TextView     tvTwoNum;
    TextView     tvThreeNum;
    ConstraintLayout llOrdinaryHead;
    View         vOrdinaryHead;
    View         vOne;
    View         vTwo;
    View         vThree;
    ConstraintLayout llOrdinaryBottom;
    View         vOneTwo;
    View         vTwoThree;

    public AgentIntroductionAdapter$AgentIntroductionHolder(AgentIntroductionAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this$0 = adapter;
        tvLabel = itemView.findViewById(R.id.tv_label);
        ivLevel = itemView.findViewById(R.id.iv_level);
        tvLevel = itemView.findViewById(R.id.tv_level);
        tvOneNum = itemView.findViewById(R.id.tv_one_num);
        tvTwoNum = itemView.findViewById(R.id.tv_two_num);
        tvThreeNum = itemView.findViewById(R.id.tv_three_num);
        llOrdinaryHead = itemView.findViewById(R.id.ll_ordinary_head);
        vOrdinaryHead = itemView.findViewById(R.id.v_ordinary_head);
        vOne = itemView.findViewById(R.id.v_one);
        vTwo = itemView.findViewById(R.id.v_two);
        vThree = itemView.findViewById(R.id.v_three);
        llOrdinaryBottom = itemView.findViewById(R.id.ll_ordinary_bottom);
        vOneTwo = itemView.findViewById(R.id.v_one_two);
        vTwoThree = itemView.findViewById(R.id.v_two_three);
    }

    public void setData(AgentIntroductionBean.Rule rank, int position) {
        // Highlighted row: the strip backgrounds are cleared and the divider views are made
        // INVISIBLE rather than GONE, so the row keeps the same size as plain rows.
        if (this$0.flag == rank.getLevel()) {
            tvLabel.setBackgroundResource(R.drawable.bg_rv_agent_introduction_my);
            llOrdinaryHead.setBackground(null);
            vOrdinaryHead.setVisibility(View.INVISIBLE);
            vOne.setVisibility(View.INVISIBLE);
            vTwo.setVisibility(View.INVISIBLE);
            vThree.setVisibility(View.INVISIBLE);
            llOrdinaryBottom.setBackground(null);
            vOneTwo.setVisibility(View.INVISIBLE);
            vTwoThree.setVisibility(View.INVISIBLE);
        } else {
            // The end-cap backgrounds apply only when position equals the rule count, e.g.
            // position 4 with 4 rules; every other plain row gets the middle title background and
            // no bottom background.
            if (position == this$0.rules.size()) {
                llOrdinaryHead.setBackgroundResource(AppResources.drawable.bg_rv_agent_introduction_header_title_end);
                llOrdinaryBottom.setBackgroundResource(AppResources.drawable.bg_rv_agent_introduction_bottom);
            } else {
                llOrdinaryHead.setBackgroundResource(AppResources.drawable.bg_rv_agent_introduction_content_title);
                llOrdinaryBottom.setBackground(null);
            }
            // Plain rows clear the highlight background and bring back every divider, because a
            // recycled holder may have been styled as the highlighted row before.
            tvLabel.setBackground(null);
            vOrdinaryHead.setVisibility(View.VISIBLE);
            vOne.setVisibility(View.VISIBLE);
            vTwo.setVisibility(View.VISIBLE);
            vThree.setVisibility(View.VISIBLE);
            vOneTwo.setVisibility(View.VISIBLE);
            vTwoThree.setVisibility(View.VISIBLE);
        }
        // Levels 0 to 4 map to the badges rule_1 to rule_5; for any other level no badge is
        // loaded.
        if (rank.getLevel() == 0) {
            ImgLoader.display(this$0.context, R.mipmap.rule_1, ivLevel);
        } else if (rank.getLevel() == 1) {
            ImgLoader.display(this$0.context, R.mipmap.rule_2, ivLevel);
        } else if (rank.getLevel() == 2) {
            ImgLoader.display(this$0.context, R.mipmap.rule_3, ivLevel);
        } else if (rank.getLevel() == 3) {
            ImgLoader.display(this$0.context, R.mipmap.rule_4, ivLevel);
        } else if (rank.getLevel() == 4) {
            ImgLoader.display(this$0.context, R.mipmap.rule_5, ivLevel);
        }

        tvLevel.setText(rank.getName());
        // Rates are shown as given with a percent sign appended, e.g. "12" becomes "12%".
        tvOneNum.setText(rank.getFirstRate() + "%");
        tvTwoNum.setText(rank.getSecondRate() + "%");
        tvThreeNum.setText(rank.getThirdRate() + "%");

        // The check is an exact string compare that needs a non-null third rate: only "0" hides
        // the bottom strip, while "0.0" or "00" leaves it visible.
        if (rank.getThirdRate().equals("0")) {
            llOrdinaryBottom.setVisibility(View.GONE);
        } else {
            llOrdinaryBottom.setVisibility(View.VISIBLE);
        }
    }
}
