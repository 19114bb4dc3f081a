/*
 * Handles a tap on a package card. It makes the tapped package the selected one, moves the checked
 * mark to it, and rewrites the saved-amount, pay-button and duration labels for that package.
 */
package app.agent;

import android.view.View;
import android.widget.TextView;

import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.adapter.MemberPackageAdapter;
import com.online.main.bean.MemberCenterPackagesBean;

public final class MemberPackageClickListener implements View.OnClickListener{
    public final MemberCenterView hostView;

    public MemberPackageClickListener(MemberCenterView view) {
        this.hostView = view;
    }

    @Override
    public final void onClick(View view) {
        // Expects the tapped view's tag to hold the package bean.
        MemberCenterPackagesBean pkg = (MemberCenterPackagesBean) view.getTag();
        this.hostView.selectedPackage = pkg;
        MemberPackageAdapter adapter = this.hostView.packageAdapter;
        // The package's own position is used as an index into adapter.items, so it must match the
        // package's place in that list.
        int targetPosition = this.hostView.selectedPackage.getPosition();
        int selectedIndex = -1;
        // Only the first checked item found is cleared, so at most one mark is removed before the
        // new one is set.
        for (int i = 0; i < adapter.items.size(); ++i) {
            if (((MemberCenterPackagesBean) adapter.items.get(i)).isChecked()) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex != -1) {
            ((MemberCenterPackagesBean) adapter.items.get(selectedIndex)).setChecked(false);
        }
        ((MemberCenterPackagesBean) adapter.items.get(targetPosition)).setChecked(true);
        adapter.notifyDataSetChanged();
        TextView savedAmount = this.hostView.savedAmountText;
        String savedFormat = WordUtil.getString(AppResources.string.combo_saved);
        savedAmount.setText(String.format(savedFormat, new Object[]{this.hostView.selectedPackage.getSavedAmount()}));
        this.hostView.payButton.setText(String.format(WordUtil.getString(AppResources.string.confirm_agreement_payment), new Object[]{this.hostView.selectedPackage.getPrice()}));
        // The shown value is the daily rebate times the duration in days. For example, 10 per day
        // over 30 days shows 300.
        int durationDays = this.hostView.selectedPackage.getDailyRebate() * this.hostView.selectedPackage.getDurationDay();
        TextView durationText = this.hostView.durationText;
        String durationFormat = WordUtil.getString(AppResources.string.video_card_time_num);
        durationText.setText(String.format(durationFormat, new Object[]{durationDays}));
    }
}
