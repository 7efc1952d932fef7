/*
 * Runs a once-a-second loop on a Handler created in onCreate. Each tick measures bytes received
 * and sent since the previous tick, saves the total to the database and refreshes a speed
 * notification with the current speeds and the stored mobile and Wi-Fi totals. onStartCommand
 * starts or stops the loop by intent action, and DetectOnlineReceiver feeds START and STOP actions
 * back in as connectivity changes. Counters read in onCreate are the baseline for the first tick.
 */
package tellero.cpcorp.com.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.WifiHotspotApplication;
import tellero.cpcorp.com.data.Constants;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.util.NetworkUtil;
import tellero.cpcorp.com.vo.DataUsage;

import java.text.DecimalFormat;

import timber.log.Timber;

public class StatisticService extends Service {
    private Handler mHandler;
    private DatabaseManager mDatabaseManager;
    private Context mContext;
    public NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Traffic counters from the previous tick; each tick subtracts them from the current counters.
     */
    private long totalReceive;
    private long totalSend;
    private long prevDownloadSpeed;
    private long prevUploadSpeed;
    DetectOnlineReceiver detectOnlineReceiver;
    private BroadcastReceiver mReceiver;
    private DataNotification dataNotification;

    private DataReference mDataReference;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mDataReference = ((WifiHotspotApplication) getApplicationContext()).getAppComponent().dataReference();
        mDatabaseManager = ((WifiHotspotApplication) getApplicationContext()).getAppComponent().databaseManager();
        mHandler = new Handler();
        totalReceive = TrafficStats.getTotalRxBytes();
        totalSend = TrafficStats.getTotalTxBytes();
        // Set to -1 so the first tick, whose deltas are normally zero or more, counts as a change
        // and updates the notification.
        prevDownloadSpeed = -1;
        prevUploadSpeed = -1;

        // Register receiver
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts go to NetworkReceiver, which acts only on the boot action.
        mReceiver = new NetworkReceiver();
        registerReceiver(mReceiver, filter);

        // Register broascast detect online
        detectOnlineReceiver = new DetectOnlineReceiver();
        registerReceiver(detectOnlineReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Create notification
        dataNotification = new DataNotification(mDataReference);
        mBuilder =
                new NotificationCompat.Builder(mContext)
                        .setSmallIcon(R.drawable.wifiicon)
                        .setContentText("Download - Upload")
                        .setContentTitle("Mobile - Wifi");
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Shown at once with placeholder text; the loop later overwrites title and text through
        // the same builder and id.
        mNotificationManager.notify(DataNotification.NOTIFICATION_ID, mBuilder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Used only when the intent or its action is null, as on a sticky restart.
        boolean startService = mDataReference.getDataNotification();

        if (intent != null && intent.getAction() != null) {
            // For the boot action nothing is posted here; in this branch only the foreground
            // action starts the loop.
            if(intent.getAction().equals(Constants.ACTION.STARTFOREGROUND_ACTION) || intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                if(intent.getAction().equals(Constants.ACTION.STARTFOREGROUND_ACTION) && mHandler != null) {
                    // Removing before posting keeps a single pending runnable, so repeated start
                    // actions never run parallel loops.
                    mHandler.removeCallbacks(runnable);
                    mHandler.post(runnable);
                }
            } else if(intent.getAction().equals(Constants.ACTION.START)) {

                if(mHandler != null) {
                    mHandler.removeCallbacks(runnable);
                    mHandler.post(runnable);
                }
            } else if(intent.getAction().equals(Constants.ACTION.STOP)) {
                if (mHandler != null) {
                    mHandler.removeCallbacks(runnable);

                    //cancel notification
                    mNotificationManager.cancel(DataNotification.NOTIFICATION_ID);
                }
            }
        }
        else if (startService && mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
        }
        // Asks the system to recreate the service after it is killed, with a null intent that
        // takes the last branch above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The loop, the receivers and the meter notification end with the service.
        mHandler.removeCallbacks(runnable);
        unregisterReceiver(mReceiver);
        unregisterReceiver(detectOnlineReceiver);
        mNotificationManager.cancel(DataNotification.NOTIFICATION_ID);
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is driven only through startService intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Byte deltas since the last tick, divided by 1024 with integer truncation; with the
            // one-second delay these read as KB per second.
            long total_in = (TrafficStats.getTotalRxBytes() - totalReceive)/1024;
            long total_out = (TrafficStats.getTotalTxBytes() - totalSend)/1024;
            totalReceive = TrafficStats.getTotalRxBytes();
            totalSend = TrafficStats.getTotalTxBytes();

            // Save data usage to the database
            DataUsage ds = mDatabaseManager.saveData(total_in+total_out, NetworkUtil.getConnectivityStatus(WifiHotspotApplication.getInstance()) == 2);

            // Round download speed between 999 and 1024 KB up
            if(total_in > 999 && total_in < 1024) {
                // Adds 24 to download deltas from 1000 to 1023; for example 1000 becomes 1024.
                // This runs after saving, so only the displayed speed changes.
                total_in += 24;
            }

            // Compares against the possibly adjusted download value, so the notification is
            // rebuilt only when a shown speed changes.
            if (prevDownloadSpeed != total_in || prevUploadSpeed != total_out) {
                prevDownloadSpeed = total_in;
                prevUploadSpeed = total_out;

                // Update notification
                if (mDataReference.getDataNotification()) {
                    DecimalFormat dfMb = new DecimalFormat("#.#"); // One decimal place

                    double mobileKb = ds.mobile;
                    double wifiKb = ds.wifi;

                    String mobileDataMb = dfMb.format(mobileKb / 1024);
                    String wifiDataMb = dfMb.format(wifiKb / 1024);

                    double total = mobileKb + wifiKb;

                    // Alert notification when data used is over limit
                    if(total >= mDataReference.getDataLimit()*1024*1024) {
                        // Fires when total reaches limit*1024*1024. The shown value is
                        // total/1024/1024 rounded to two decimals: a total of 3,250,000 gives
                        // 3.0994, 309.94 rounds to 310, and 3.1 is shown against a limit of 3,
                        // whose threshold is 3,145,728. It is posted again on every changed tick
                        // while over the limit.
                        DataNotification.showNotificationAlertData(StatisticService.this, (double) Math.round(100 * (total / 1024 / 1024)) / 100, mDataReference.getDataLimit());
                    }

                    Timber.tag("passedSpeed").d(String.format("D:%s KB/S%3sU:%s KB/S", total_in, " ", total_out), String.format("Mobile:%4s MB%3sWifi:%4s MB", mobileDataMb, " ", wifiDataMb));
                    dataNotification.setSpeed(mBuilder, String.format("D:%s KB/S%3sU:%s KB/S", total_in, " ", total_out), String.format("Mobile:%4s MB%3sWifi:%4s MB", mobileDataMb, " ", wifiDataMb));
                    // Reposting with the same id updates the existing speed notification in place.
                    mNotificationManager.notify(DataNotification.NOTIFICATION_ID, mBuilder.build());
                }
            }
            // Reschedules itself one second later; removeCallbacks in onStartCommand or onDestroy
            // ends the loop.
            if (mHandler != null)
                mHandler.postDelayed(this, 1000);
        }
    };

    public class DetectOnlineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean startService = mDataReference.getDataNotification();

            // Offline sends STOP through startService rather than touching the handler directly,
            // so the loop stops via onStartCommand.
            if(!NetworkUtil.isOnline(context)) {
                // Stop handler when offline
                Intent i = new Intent(context, StatisticService.class);
                i.setAction(Constants.ACTION.STOP);
                context.startService(i);

                //cancel notification
                mNotificationManager.cancel(DataNotification.NOTIFICATION_ID);
            } else {
                // Online starts the loop only while the data-notification setting is on.
                if (NetworkUtil.isOnline(context) && startService) {
                    Intent i = new Intent(context, StatisticService.class);
                    i.setAction(Constants.ACTION.START);
                    context.startService(i);
                }
            }
        }
    }
}
