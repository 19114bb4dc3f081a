/*
 * Fills FemaleInfoPanel from the female-info request. On success it sets the subtitle and tip
 * texts, parses the first info element into a FemaleInfo kept on the panel, where
 * ChatStatusCallback later updates its status, then fills one of two views: for a
 * sex-authenticated user the level, incomes, upgrade progress and chat mode; otherwise the
 * introduction texts, the auth button label and a reset of a running match countdown. A failed
 * request leaves the panel untouched.
 */
package app.agent;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.WordUtil;
import com.online.main.bean.FemaleInfo;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class FemaleInfoCallback extends HttpCallback {

        public final FemaleInfoPanel page;

        public FemaleInfoCallback(FemaleInfoPanel panel) {
            this.page = panel;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (BaseHttpUtil.isSuccess(code, info)) {
                String content = String.format(WordUtil.getString(AppResources.string.app_summary),
                        WordUtil.getString(AppResources.string.app_name2));
                String keyWord = "支付宝";
                // indexOf gives -1 when the fixed keyword is absent; end is then meaningless, but
                // it is only used inside the start >= 0 branch, so the plain text is set instead.
                int start = content.indexOf(keyWord);
                int end = keyWord.length() + start;
                if (start >= 0) {
                    SpannableString spannableString = new SpannableString(content);
                    int colorSpan = ContextCompat.getColor(FemaleInfoPanel.getOwnerContext(page), AppResources.color.color_0F87FF);
                    ForegroundColorSpan span = new ForegroundColorSpan(colorSpan);
                    // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                    // either edge of the keyword.
                    spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    page.subtitleText.setText(spannableString);
                } else {
                    page.subtitleText.setText(content);
                }
                page.tipTextView.setText(WordUtil.getString(AppResources.string.how_start_tip));
                page.tipsTextView.setText(WordUtil.getString(AppResources.string.sex_auth));
                JSONObject object = JSON.parseObject(info[0]);
                // The parsed object replaces page.femaleInfo on every success, so later reads,
                // including the chat-mode update, see the newest server values.
                page.femaleInfo = JSON.toJavaObject(object, FemaleInfo.class);
                if (page.femaleInfo.isSexAuth()) {
                    //已认证
                    page.authedView.setVisibility(View.VISIBLE);
                    page.unauthView.setVisibility(View.GONE);
                    page.levelTitle.setText(String.format(WordUtil.getString(AppResources.string.level_prefix), page.femaleInfo.getLevel()));
                    page.levelButton.setText(String.format(WordUtil.getString(AppResources.string.level_prefix), page.femaleInfo.getLevel()));
                    // Incomes are shown as the configured currency symbol followed directly by the
                    // raw value, with no separator or number formatting.
                    page.stateView.setText(CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + page.femaleInfo.getTodayIncome());
                    page.ageView.setText(CommonAppConfig.getInstance().getConfig().getSymbolCurrency() + page.femaleInfo.getMonthIncome());
                    page.goldText.setText(String.format(WordUtil.getString(AppResources.string.big_level_prefix), page.femaleInfo.getLevel()));
                    // goldText shows the current level and coinText the next one, both through the
                    // big_level_prefix format.
                    page.coinText.setText(String.format(WordUtil.getString(AppResources.string.big_level_prefix), page.femaleInfo.getNextLevel()));
                    page.countText.setText(String.format(WordUtil.getString(AppResources.string.upgrade_level_tip),
                            page.femaleInfo.getNextLevelAmount(), CommonAppConfig.getInstance().getConfig().getNameCurrency(),
                            page.femaleInfo.getNextLevel()));
                    // The span must cover only the number: with a prefix of 4 characters and an
                    // amount of 120, the text is prefix + "120" + currency name and the color runs
                    // from index 4 to 7, end exclusive.
                    String number = String.valueOf(page.femaleInfo.getUpgradeDiffAmount());
                    keyWord = WordUtil.getString(AppResources.string.distance_upgrade_amount);
                    SpannableString spannableString =
                            new SpannableString(keyWord + number + CommonAppConfig.getInstance().getConfig().getNameCurrency());
                    start = keyWord.length();
                    end = number.length() + start;
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF9F59"));
                    spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    page.priceView.setText(spannableString);
                    // The progress value goes straight to the bar; ProgressBar clamps values
                    // beyond its maximum.
                    page.progressBar.setProgress(page.femaleInfo.getUpgradeProgress());
                    // Same status mapping as ChatStatusCallback: 1, 2 and 3 pick the can_video,
                    // can_voice and can_chat icon and label; any other value hides the extra
                    // layout.
                    if (page.femaleInfo.getCurrentStatus() == 1) {
                        page.chatModelIcon.setImageResource(R.drawable.video);
                        page.chatModelText.setText(WordUtil.getString(AppResources.string.can_video));
                    } else if (page.femaleInfo.getCurrentStatus() == 2) {
                        page.chatModelIcon.setImageResource(R.drawable.mobile);
                        page.chatModelText.setText(WordUtil.getString(AppResources.string.can_voice));
                    } else if (page.femaleInfo.getCurrentStatus() == 3) {
                        page.chatModelIcon.setImageResource(AppResources.mipmap.icon_comment);
                        page.chatModelText.setText(WordUtil.getString(AppResources.string.can_chat));
                    } else {
                        page.extraLayout.setVisibility(View.GONE);
                    }
                    // Returning here keeps the unauthenticated setup below from running for an
                    // authenticated user.
                    return;
                }
                //未认证
                page.unauthView.setVisibility(View.VISIBLE);
                page.authedView.setVisibility(View.GONE);
                // The arguments are the app name, the coin name twice, the exchange rate and the
                // currency name, in that order, so they must match the placeholders of
                // currency_introduction.
                String warnText = String.format(WordUtil.getString(AppResources.string.currency_introduction),
                        WordUtil.getString(AppResources.string.app_name2),
                        CommonAppConfig.getInstance().getConfig().getCoinName(),
                        CommonAppConfig.getInstance().getConfig().getCoinName(), page.femaleInfo.getExchangeRate(),
                        CommonAppConfig.getInstance().getConfig().getNameCurrency());
                page.descText.setText(warnText);
                // Each fee and the maximum gift price is followed by the coin name, giving eight
                // arguments that profit_introduction consumes in this order.
                String mainText = String.format(WordUtil.getString(AppResources.string.profit_introduction), page.femaleInfo.getExchangeChatFee(),
                        CommonAppConfig.getInstance().getConfig().getCoinName(), page.femaleInfo.getExchangeVoiceFee(),
                        CommonAppConfig.getInstance().getConfig().getCoinName(), page.femaleInfo.getExchangeVideoFee(),
                        CommonAppConfig.getInstance().getConfig().getCoinName(),
                        page.femaleInfo.getMaxGiftPrice(),
                        CommonAppConfig.getInstance().getConfig().getCoinName());
                page.hintText.setText(mainText);
                String total = String.format(WordUtil.getString(AppResources.string.max_high_month_income),
                        page.femaleInfo.getMaxMonthIncomeAmount(), CommonAppConfig.getInstance().getConfig().getNameCurrency());
                page.infoText.setText(total);
                // Status -1 shows not_sex_auth, 0 shows under_review and any other value shows
                // rejected.
                int status = page.femaleInfo.getSexAuthStatus();
                page.authButton.setText(-1 == status ? WordUtil.getString(AppResources.string.not_sex_auth) :
                        (status == 0 ? WordUtil.getString(AppResources.string.under_review) : WordUtil.getString(AppResources.string.rejected)));
                // When matchType is 2 the countdown is cancelled, the selectable background
                // restored and matchType ends up as 1.
                if (page.matchType == 2) {
                    page.matchButton.setBackgroundResource(AppResources.drawable.bg_select_login_next_step);
                    page.matchButton.cancelCountDown();
                    if (page.matchType == 1) {
                        page.matchType = 2;
                    } else {
                        page.matchType = 1;
                    }
                }
            }
        }
    }
