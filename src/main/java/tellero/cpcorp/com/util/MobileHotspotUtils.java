/*
 * Switches the access point off or on with its currently stored configuration, building a new
 * WifiApControl on each call.
 */
package tellero.cpcorp.com.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

public class MobileHotspotUtils {

    public static void turnOffMobileHotspot(Context context) {
        WifiApControl wifiApControl = new WifiApControl(context);
        // Reuses the stored access point configuration; if the reflective read fails, this is null
        // and is passed on as is.
        WifiConfiguration oldConfig = wifiApControl.getOldWifiApConfiguration();
        wifiApControl.setWifiApEnabled(oldConfig, false);
    }

    /**
     * Enabling also turns Wi-Fi off first, inside setWifiApEnabled.
     */
    public static void turnOnMobileHotspot(Context context) {

        WifiApControl wifiApControl = new WifiApControl(context);
        WifiConfiguration oldConfig = wifiApControl.getOldWifiApConfiguration();
        wifiApControl.setWifiApEnabled(oldConfig, true);
    }

}
