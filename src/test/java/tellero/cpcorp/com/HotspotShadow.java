package tellero.cpcorp.com;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Robolectric's WifiManager with a hotspot state that a test sets; nothing else shadows the
 * hidden isWifiApEnabled.
 */
@Implements(WifiManager.class)
public class HotspotShadow extends ShadowWifiManager {
    public static boolean enabled;

    @Implementation
    protected boolean isWifiApEnabled() {
        return enabled;
    }
}
