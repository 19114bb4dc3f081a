/*
 * Switches the app language through the settings screen's dialog and checks that the choice takes
 * hold everywhere. choose taps the switch button, finds the dialog fragment by its tag and taps a
 * language row. The test then expects MainActivity to be started and the settings screen to be
 * finishing. The language code sent with requests must change, and freshly built settings and main
 * screens must read in the new language. The stored "language" preference and the JVM default
 * Locale outlive the test, so both are put back in finally.
 */
package com.online.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.online.common.custom.TabButton;
import com.online.common.http.BaseHttpUtil;
import com.online.common.utils.ClickUtil;
import com.online.main.R;
import com.online.main.activity.MainActivity;
import com.online.main.activity.SettingActivity;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Switching the app's language from settings. */
@RunWith(AppTestRunner.class)
public class SwitchLanguageDialogTest {

    private SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /**
     * lastClickTime is zeroed because a second choose in the same test would otherwise fall inside
     * the double-tap guard and be ignored.
     */
    private void choose(SettingActivity settings, int language) throws InterruptedException {
        ClickUtil.lastClickTime = 0;
        settings.findViewById(R.id.btn_switch_language).performClick();
        // The dialog fragment is added asynchronously, so it cannot be found by tag until the
        // looper has run.
        Host.idleFor(100);
        SwitchLanguageDialog dialog = (SwitchLanguageDialog) settings.getSupportFragmentManager().findFragmentByTag("SwitchLanguageDialog");
        dialog.findViewById(language).performClick();
    }

    /** The restarted main screen's tab labels, and the Mine tab's follow, edit and help rows. */
    private void assertMainScreenReads(String tabs, String mineRows) throws InterruptedException {
        // Built anew so that it reads its labels in the current language, as the restarted main
        // screen would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder shown = new StringBuilder();
        for (TabButton tab : main.tabButtonGroup.tabButtons) {
            // Labels are joined with single spaces, e.g. five tabs give "首页 动态 邀请 消息 我的".
            shown.append(shown.length() == 0 ? "" : " ").append(tab.textView.getText());
        }
        assertEquals(tabs, shown.toString());
        // Index 4 is the Mine tab; its page in pages[4] is only filled after the click and about
        // 300 ms of looper time.
        main.tabButtonGroup.tabButtons[4].performClick();
        Host.idleFor(300);
        StringBuilder rows = new StringBuilder();
        for (int id : new int[]{R.id.attention, R.id.edit, R.id.help}) {
            rows.append(rows.length() == 0 ? "" : " ").append(((TextView) main.pages[4].findViewById(id)).getText());
        }
        assertEquals(mineRows, rows.toString());
    }

    @Test
    public void chosenLanguageRestartsTheMainScreenInIt() throws Exception {
        Host.signIn("13800000004", "mobile");
        // The default Locale is process-wide, so it is restored in finally to keep later tests in
        // the language they expect.
        Locale before = Locale.getDefault();
        try {
            SettingActivity settings = openSettings();
            choose(settings, R.id.switch_language_zh);
            assertEquals(MainActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
            assertTrue(settings.isFinishing());
            assertEquals("zh_cn", BaseHttpUtil.getLanguage());
            SettingActivity zh = openSettings();
            assertEquals("设置", ((TextView) zh.findViewById(R.id.titleView)).getText().toString());
            assertEquals("清除缓存", ((TextView) zh.findViewById(R.id.btn_clear_cache)).getText().toString());
            assertMainScreenReads("首页 动态 邀请 消息 我的", "已关注 编辑资料 帮助");

            choose(zh, R.id.switch_language_vi);
            // The restart intent is consumed so it is not taken as the next started activity by a
            // later wait.
            Host.nextStartedActivity();
            assertEquals("vi", BaseHttpUtil.getLanguage());
            assertEquals("Cài đặt", ((TextView) openSettings().findViewById(R.id.titleView)).getText().toString());
            assertMainScreenReads("Trang chủ Bài đăng Mời Tin nhắn Tôi", "Đang theo dõi Sửa hồ sơ Trợ giúp");
        } finally {
            // commit rather than apply, so the preference is gone before the next test starts.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("language").commit();
            Locale.setDefault(before);
        }
    }
}
