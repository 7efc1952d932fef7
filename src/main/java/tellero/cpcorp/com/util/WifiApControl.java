package tellero.cpcorp.com.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import tellero.cpcorp.com.di.ApplicationScope;

import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Calls hidden WifiManager access point methods by reflection; each wrapper returns false, -1 or
 * null when the method is missing or the call throws.
 */
public class WifiApControl {
    private static final String TAG = "HotSpot";

    private static Method getWifiApConfiguration;
    private static Method getWifiApState;

    private static Method isWifiApEnabled;
    private static Method setWifiApEnabled;
    private WifiManager mWifiManager;

    static {
        // Matched by name alone, so with overloads the last one listed wins; a field stays null
        // when the platform lacks that method.
        for (Method method : WifiManager.class.getDeclaredMethods()) {
            switch (method.getName()) {
                case "getWifiApConfiguration":
                    getWifiApConfiguration = method;
                    break;
                case "getWifiApState":
                    getWifiApState = method;
                    break;
                case "isWifiApEnabled":
                    isWifiApEnabled = method;
                    break;
                case "setWifiApEnabled":
                    setWifiApEnabled = method;
                    break;
            }
        }
    }

    /**
     * True only when all four cached methods exist; setWifiApConfiguration is looked up separately
     * on each call.
     */
    public static boolean isApSupported() {
        return getWifiApState != null && isWifiApEnabled != null
                && setWifiApEnabled != null && getWifiApConfiguration != null;
    }

    @Inject
    public WifiApControl(@ApplicationScope Context context) {
        this.mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns whether access point mode is enabled.
     *
     * @return {@code true} if it is enabled, {@code false} otherwise or on failure
     */
    public boolean isWifiApEnabled(){
        try {
            // A null Method throws here and is caught like any other reflection failure.
            return (boolean) isWifiApEnabled.invoke(mWifiManager);
        } catch (Exception e) {
            Log.v(TAG, e.toString(), e);
        }
        return false;
    }

    /**
     * Gets the access point state.
     *
     * @return the state reported by {@link WifiManager}, or -1 on failure
     * @see #isWifiApEnabled()
     */
    public int getWifiApState() {
        try {
            return (int) getWifiApState.invoke(mWifiManager);
        } catch (Exception e) {
            Log.v(TAG, e.toString(), e);
        }
        return -1;
    }

    public boolean setWifiApConfiguration(WifiConfiguration wifiConfig) {
        try {
            // Looked up on the runtime class with an exact WifiConfiguration parameter, not cached
            // like the others.
            Method method = mWifiManager.getClass().getMethod(
                    "setWifiApConfiguration", WifiConfiguration.class);
            return (boolean) method.invoke(mWifiManager, wifiConfig);
        } catch(Exception e) {
            Log.e(this.getClass().toString(), "", e);
        }
        return false;
    }

    /**
     * Return the currently configured access point
     * configuration wrapped as a {@link WifiConfiguration}
     * object.
     *
     * @return a {@link WifiConfiguration} object if one has been
     * configured, or {@code null} if none exists
     */
    public WifiConfiguration getOldWifiApConfiguration() {
        try {
            return (WifiConfiguration) getWifiApConfiguration.invoke(mWifiManager);
        } catch (Exception e) {
            Log.v(TAG, e.toString(), e);
        }
        return null;
    }

    /**
     * A null or empty password gives an open network with key management NONE; hiddenSSID is
     * applied only when a password is set.
     */
    public boolean setWifiApLoginInfo(String SSID, String passWord, boolean hiddenSSID) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        if(TextUtils.isEmpty(passWord)){
            // Open network without password
            wifiConfiguration.SSID = SSID;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }else{
            // Network secured with a pre-shared key
            wifiConfiguration.SSID = SSID;
            wifiConfiguration.preSharedKey = passWord;
            wifiConfiguration.hiddenSSID = hiddenSSID;
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED; // Enable
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        }

        // Apply the configuration
        return this.setWifiApConfiguration(wifiConfiguration);
    }

    /**
     * Start AccessPoint mode with the specified
     * configuration. If the radio is already running in
     * AP mode, update the new configuration
     * Note that starting in access point mode disables station
     * mode operation
     *
     * @return {@code true} if the operation succeeds, {@code false} otherwise
     */
    public boolean setWifiApEnabled(WifiConfiguration config, boolean enabled) {
        if (enabled) {
            // Station Wi-Fi is turned off before the access point starts; disabling the access
            // point leaves Wi-Fi off.
            setWiFiEnable(false); // Turn off Wi-Fi before enabling the access point
        }

        try {
            // A null config is passed on as given.
            return (boolean) setWifiApEnabled.invoke(mWifiManager, config, enabled);
        } catch (Exception e) {
            Log.v(TAG, e.toString(), e);
        }
        return false;
    }

    private void setWiFiEnable(boolean enabled) {
        mWifiManager.setWifiEnabled(enabled);
    }
}
