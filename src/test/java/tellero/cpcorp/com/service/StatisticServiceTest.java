/*
 * Drives StatisticService under Robolectric with faked traffic counters, network state and
 * main-looper time. It checks the per-day usage rows in the database and the meter and alert
 * notifications. setUp gives each test counters at zero and a connected wifi network. Helpers add
 * traffic in KB, switch or drop the network, and advance the looper by whole seconds.
 */
package tellero.cpcorp.com.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import tellero.cpcorp.com.Launcher;
import tellero.cpcorp.com.data.Constants;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.util.MobileHotspotUtils;
import tellero.cpcorp.com.vo.DataUsage;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class StatisticServiceTest {
    private Application mApp;
    private DataReference mDataReference;
    private NotificationManager mNotificationManager;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mDataReference = Launcher.component().dataReference();
        mNotificationManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // Starting both totals at zero makes every KB added by traffic a known delta.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        network(ConnectivityManager.TYPE_WIFI);
    }

    private void network(int type) {
        // A negative type means no active network, which NetworkUtil reports as 0, offline.
        NetworkInfo info = type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private static void traffic(int receivedKb, int sentKb) {
        // The shadow counters are set, not added to, so the current total is read back and
        // increased. Amounts are given in KB and stored as bytes.
        ShadowTrafficStats.setTotalRxBytes((int) TrafficStats.getTotalRxBytes() + receivedKb * 1024);
        ShadowTrafficStats.setTotalTxBytes((int) TrafficStats.getTotalTxBytes() + sentKb * 1024);
    }

    private static void seconds(int seconds) {
        // Moves the main looper's clock forward and runs the tasks due by then; this is how the
        // service's repeated one-second work is reached.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private DataUsage today() {
        Calendar now = Calendar.getInstance();
        // Midnight of the current day in the local zone, the key used to look up the day's row.
        long day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        return Launcher.component().databaseManager().checkExistRecord(day);
    }

    private ServiceController<StatisticService> start(Intent intent) {
        ServiceController<StatisticService> controller = Robolectric.buildService(StatisticService.class, intent).create();
        controller.startCommand(0, 1);
        return controller;
    }

    private String meter(String field) {
        Notification notification = shadowOf(mNotificationManager).getNotification(DataNotification.NOTIFICATION_ID);
        // Reads a text extra of the meter notification; a missing notification makes this throw
        // NullPointerException.
        return notification.extras.getCharSequence(field).toString();
    }

    @Test
    public void countsEachSecondsTrafficAsWifiOrMobile() throws Exception {
        // MainActivity starts the service because data notification is on here, so the test reuses
        // the exact intent it sent.
        Intent intent = shadowOf(Launcher.launch()).getNextStartedService();
        ServiceController<StatisticService> controller = Robolectric.buildService(StatisticService.class, intent).create();
        // Traffic added before the first start command becomes the first sample: 2048 KB down plus
        // 1024 KB up, all counted as wifi, gives 3072.
        traffic(2048, 1024);
        controller.startCommand(0, 1);
        shadowOf(getMainLooper()).idle();

        assertEquals(3072, today().wifi);
        assertEquals("D:2048 KB/S   U:1024 KB/S", meter(Notification.EXTRA_TITLE));
        // 3072 KB shows as 3 MB (3072 / 1024), and mobile is still 0.
        assertEquals("Mobile:   0 MB   Wifi:   3 MB", meter(Notification.EXTRA_TEXT));

        network(ConnectivityManager.TYPE_MOBILE);
        traffic(1024, 0);
        // One second later, the new 1024 KB is sampled on a mobile network, so it goes to mobile
        // and wifi keeps 3072.
        seconds(1);
        assertEquals(1024, today().mobile);
        assertEquals(3072, today().wifi);
        assertEquals("Mobile:   1 MB   Wifi:   3 MB", meter(Notification.EXTRA_TEXT));
    }

    @Test
    public void alertsOverTheLimitOnlyWhileAlertsAreOn() {
        // A limit of 1, which the alert text shows as 1 Gb; the saved 1024 * 1024 KB already
        // reaches it.
        mDataReference.putDataLimit(1);
        DataUsage saved = Launcher.component().databaseManager().saveData(1024 * 1024, false);
        assertEquals(today().date, saved.date);
        // One more KB, taken as the first sample, pushes usage just past the limit.
        traffic(1, 0);
        start(new Intent(mApp, StatisticService.class));
        shadowOf(getMainLooper()).idle();
        Notification alert = shadowOf(mNotificationManager).getNotification(DataNotification.NOTIFICATION_ALERT_ID);
        assertEquals("Alert Data usage: 1.0/1Gb", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        mDataReference.putShowNotification(false);
        // With the first alert cancelled, any alert found next must be a new one.
        mNotificationManager.cancel(DataNotification.NOTIFICATION_ALERT_ID);
        traffic(2, 0);
        seconds(1);
        // With show notification off, further traffic past the limit raises no new alert.
        assertNull(shadowOf(mNotificationManager).getNotification(DataNotification.NOTIFICATION_ALERT_ID));
    }

    @Test
    public void goingOfflineStopsTheLoopAndOnlineStartsIt() {
        Intent intent = new Intent(mApp, StatisticService.class).setAction(Constants.ACTION.STARTFOREGROUND_ACTION);
        ServiceController<StatisticService> controller = start(intent);
        traffic(10, 0);
        seconds(1);
        assertNotNull(shadowOf(mNotificationManager).getNotification(DataNotification.NOTIFICATION_ID));

        // Dropping the network and sending the connectivity broadcast makes the app remove the
        // meter and ask the service to stop.
        network(-1);
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(mNotificationManager).getNotification(DataNotification.NOTIFICATION_ID));
        Intent stop = shadowOf(mApp).getNextStartedService();
        assertEquals(Constants.ACTION.STOP, stop.getAction());
        // Robolectric does not deliver started intents by itself, so the test passes the stop
        // intent to the running service as start id 2.
        controller.withIntent(stop).startCommand(0, 2);
        long counted = today().wifi;
        traffic(100, 0);
        seconds(3);
        // While the service is stopped, 100 KB and three seconds add nothing to today's wifi.
        assertEquals(counted, today().wifi);

        network(ConnectivityManager.TYPE_WIFI);
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        Intent restart = shadowOf(mApp).getNextStartedService();
        assertEquals(Constants.ACTION.START, restart.getAction());
        controller.withIntent(restart).startCommand(0, 3);
        shadowOf(getMainLooper()).idle();
        // The 100 KB that arrived while the service was stopped is counted once the loop restarts.
        assertEquals(counted + 100, today().wifi);

        // Destroyed, the service counts nothing more and leaves no receiver or meter behind.
        controller.destroy();
        traffic(100, 0);
        seconds(3);
        assertEquals(counted + 100, today().wifi);
        assertTrue(shadowOf(mApp).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
        assertNull(shadowOf(mNotificationManager).getNotification(DataNotification.NOTIFICATION_ID));
    }

    @Test
    public void bootStartsTheMeterOnlyWhenDataNotificationIsOn() {
        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
        // getNextStartedService takes the intent off Robolectric's queue, so the later null shows
        // that the second boot started nothing.
        Intent started = shadowOf(mApp).getNextStartedService();
        assertEquals(StatisticService.class.getName(), started.getComponent().getClassName());

        mDataReference.putDataNotification(false);
        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(mApp).getNextStartedService());
    }

    @Test
    public void hotspotCallsTurnWifiOffAndKeepTheStoredConfiguration() {
        WifiManager wifiManager = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "Cafe";
        wifiManager.setWifiApConfiguration(config);
        wifiManager.setWifiEnabled(true);

        // Turning the hotspot on must switch wifi off. Turning it off must leave wifi off and the
        // stored access point configuration unchanged.
        MobileHotspotUtils.turnOnMobileHotspot(mApp);
        assertFalse(wifiManager.isWifiEnabled());
        MobileHotspotUtils.turnOffMobileHotspot(mApp);
        assertFalse(wifiManager.isWifiEnabled());
        assertEquals("Cafe", wifiManager.getWifiApConfiguration().SSID);
    }
}
