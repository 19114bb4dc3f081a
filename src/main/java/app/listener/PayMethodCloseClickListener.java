package app.listener;

/**
 * What SwitchLanguageDialog is handed: it only keeps the object, and reads the screen to restart
 * from it (a CallbackWrapper around the SettingActivity).
 */
public interface PayMethodCloseClickListener {
}
