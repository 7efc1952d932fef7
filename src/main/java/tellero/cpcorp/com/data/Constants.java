/*
 * Shared key strings, intent action names and a scan interval of 5000. The fields are public
 * static but not final, so any code may reassign them at runtime.
 */
package tellero.cpcorp.com.data;

public class Constants {

    public static String PREFS_KEY = "wifihotspot";
    public static String PREFS_SSID = "ssid";
    public static String PREFS_PASSWORD = "password";
    public static String PREFS_SECURITY = "security";
    public static String PREFS_REFLECT_STATUS = "relection_status";
    public static int SCAN_INTERVAL = 5000;

    public interface ACTION {
        String MAIN_ACTION = "wifihotspot.internetsharing.datausage.internetmeter.action.main";
        String START = "start_repeat";
        String STOP = "stop_repeat";
        String STARTFOREGROUND_ACTION = "wifihotspot.internetsharing.datausage.internetmeter.action.startforeground";
        String BOOT_RECEIVE = "android.intent.action.BOOT_COMPLETED";
    }
}
