package tellero.cpcorp.com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager.
 */
public class NetworkUtil {

    /**
     * @return 0 when not connected, 2 on a mobile network and 1 on any other (wifi)
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return 0;
        }
        return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 1;
    }

    public static boolean isOnline(Context context) {
        return getConnectivityStatus(context) != 0;
    }
}
