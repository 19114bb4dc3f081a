/*
 * Tests the invitation earnings screen and its date picker dialog against the stub server. Helpers
 * open the screen, open the picker found by its fragment tag, and turn the picker's year wheel.
 * The tests check which earnings appear for the picked month, and how a range whose end falls
 * before its start is resolved.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.TimePickerView;
import com.online.common.AppResources;
import com.online.common.utils.BillDatePickerDialog;
import com.online.main.bean.ProfitListBean;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The invitation earnings list and its date filter. */
@RunWith(AppTestRunner.class)
public class ProfitListActivityTest {

    private static ProfitListActivity open() throws InterruptedException {
        ProfitListActivity screen = Robolectric.buildActivity(ProfitListActivity.class).setup().get();
        // 300 ms of idling lets the first load settle before a test reads the screen.
        Host.idleFor(300);
        return screen;
    }

    private static BillDatePickerDialog openPicker(ProfitListActivity screen) throws InterruptedException {
        // lastClickTime is zeroed before each click, so the picker can be opened a second time
        // within one test.
        screen.lastClickTime = 0;
        screen.dateFilterText.performClick();
        Host.idleFor(100);
        // Returns null if no dialog was added under the tag BillDatePicker.
        return (BillDatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("BillDatePicker");
    }

    /** Turns the picker's year wheel as a finger would. */
    private static void turnYear(TimePickerView picker, int year) {
        // The year wheel is the first child of the container's second child; a change to that
        // layout breaks this lookup.
        ViewGroup wheels = (ViewGroup) picker.getDialogContainerLayout().getChildAt(1);
        NumberPicker wheel = (NumberPicker) wheels.getChildAt(0);
        int old = wheel.getValue();
        // NumberPicker.setValue does not call the value-change listener, so the listener is
        // invoked through the shadow, as a finger's turn would call it.
        wheel.setValue(year);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, year);
    }

    @Test
    public void earningsListedForThePickedMonth() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        // An invitee registered with the user's own invite code should appear in the list by its
        // id. The inviter signs in again before the screen opens.
        String code = JSON.parseObject(Host.server().userJson(uid)).getString("invite_code");
        String invitee = Host.registerInvitee("13800000052", code);
        Host.signIn("13800000004", "mobile");
        ProfitListActivity screen = open();
        Host.await(() -> screen.profitAdapter != null && screen.profitAdapter.getList() != null
                && screen.profitAdapter.getList().stream().anyMatch(b -> invitee.equals(String.valueOf(((ProfitListBean) b).getInviteeId()))));

        BillDatePickerDialog picker = openPicker(screen);
        picker.confirmButton.performClick();
        // Confirming without turning a wheel picks the current month, shown as yyyy-MM, and
        // startDate becomes the first day of that month.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, screen.dateFilterText.getText().toString());
        assertEquals(month + "-01", screen.startDate);
        Host.idleFor(300);
        assertTrue(screen.profitAdapter.getList().stream().anyMatch(b -> invitee.equals(String.valueOf(((ProfitListBean) b).getInviteeId()))));

        picker = openPicker(screen);
        turnYear(picker.monthPicker, 2020);
        picker.confirmButton.performClick();
        assertTrue(screen.startDate.startsWith("2020-"));
        // No earnings fall in a 2020 month, so the list empties and the footer is shown.
        Host.await(() -> screen.profitAdapter.getList().isEmpty());
        assertEquals(View.VISIBLE, screen.footerLayout.getVisibility());
    }

    @Test
    public void endBeforeStartIsPulledUpToStart() throws Exception {
        Host.signIn("13800000004", "mobile");
        ProfitListActivity screen = open();
        BillDatePickerDialog picker = openPicker(screen);
        // Tab 1 is the range mode; the end field is selected and its year turned back to 2020,
        // earlier than the start.
        picker.tabLayout.getTabAt(1).select();
        picker.endInfoView.performClick();
        turnYear(picker.rangePicker, 2020);
        // The end is pulled up to the start at once, and on confirm both dates equal today.
        assertEquals(picker.startInfoView.getText().toString(), picker.endInfoView.getText().toString());
        picker.confirmButton.performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, screen.startDate);
        assertEquals(today, screen.endDate);
    }
}
