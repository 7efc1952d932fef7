/*
 * Starts StatisticService after boot, tagged with the boot action, when the data-notification
 * setting is on; any other broadcast is ignored.
 */
package tellero.cpcorp.com.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tellero.cpcorp.com.WifiHotspotApplication;
import tellero.cpcorp.com.data.DataReference;

public class NetworkReceiver extends BroadcastReceiver {

    private DataReference mDataReference;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched on every call from the application's component instead of being injected.
        mDataReference = ((WifiHotspotApplication) context.getApplicationContext()).getAppComponent().dataReference();
        if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) && mDataReference.getDataNotification()) {
            Intent i = new Intent(context, StatisticService.class);
            i.setAction(Intent.ACTION_BOOT_COMPLETED);
            context.startService(i);
        }
    }

}
