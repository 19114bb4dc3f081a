/*
 * Formats the match button's remaining seconds as mm:ss; for example 125 gives 2 minutes and 5
 * seconds, shown as "02:05".
 */
package app.agent;

import com.online.common.AppResources;
import com.online.common.custom.CountDownButton;

public final class CountDownFormatter implements CountDownButton.TextFormatCallback {

    public final FemaleInfoPanel page;

    public CountDownFormatter(FemaleInfoPanel panel) {
        this.page = panel;
    }

    @Override
    public String callback(long total) {
        long minutes = total / 60;
        long sec = total - minutes * 60;
        // At zero the countdown is over, so matchType flips between 1 and 2 and the button gets
        // back its selectable background.
        if (total == 0) {
            if (page.matchType == 1) {
                page.matchType = 2;
            } else {
                page.matchType = 1;
            }
            page.matchButton.setBackgroundResource(AppResources.drawable.bg_select_login_next_step);
        }
        return String.format("%02d:%02d", minutes, sec);
    }
}
