/*
 * Checks the radio button whose index matches the selected ViewPager page, so the group follows
 * the current page.
 */
package app.callback;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 单选组与页面联动：切换页码时联动选中对应按钮
 */
public final class RadioGroupPageListener implements ViewPager.OnPageChangeListener {
    public final RadioGroup radioGroup;

    public RadioGroupPageListener(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public void onPageSelected(int position) {
        // Child order must match page order, and each child used here must be a RadioButton.
        RadioButton button = (RadioButton) radioGroup.getChildAt(position);
        button.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int pos, float percent, int offset) {
    }
}
