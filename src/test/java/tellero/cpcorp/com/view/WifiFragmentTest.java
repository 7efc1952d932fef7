/*
 * Drives the hotspot page with HotspotShadow installed: starting and stopping a typed network, the
 * input checks that block a start, an open network, and the percent of the data limit used.
 * HotspotShadow.enabled is a static flag, so setUp resets it to false before each test; the first
 * test sets it to true before its second press to get the stop path. Each test seeds the shared
 * DataReference and database before launch() and then works on the launched activity through the
 * helpers, which idle the main looper after spinner and button actions.
 */
package tellero.cpcorp.com.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tellero.cpcorp.com.HotspotShadow;
import tellero.cpcorp.com.Launcher;
import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HotspotShadow.class)
public class WifiFragmentTest {
    private DataReference mDataReference;
    private Activity mActivity;

    @Before
    public void setUp() {
        // The flag is static and outlives a test, so each test begins with it false.
        HotspotShadow.enabled = false;
        mDataReference = Launcher.component().dataReference();
    }

    private void launch() throws Exception {
        mActivity = Launcher.launch();
    }

    /**
     * Position 0 is the launch default with the password row hidden; positions 1 and 2 show it.
     * Idling lets the spinner's selection callback run.
     */
    private void chooseSecurity(int position) {
        Spinner security = mActivity.findViewById(R.id.spinner_security);
        security.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    private void start() {
        mActivity.findViewById(R.id.btn_start).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private CharSequence error(int id) {
        return ((EditText) mActivity.findViewById(id)).getError();
    }

    @Test
    public void startsAndStopsTheHotspotWithTheTypedNetwork() throws Exception {
        mDataReference.putNameDefault("Saved");
        mDataReference.putPasswordDefault("saved-pass");
        launch();
        assertEquals("Saved", ((EditText) mActivity.findViewById(R.id.ed_network_name)).getText().toString());
        assertEquals("saved-pass", ((EditText) mActivity.findViewById(R.id.ed_password)).getText().toString());
        // The saved password fills the field even while the launch-default security keeps its row
        // hidden.
        assertEquals(View.GONE, mActivity.findViewById(R.id.ln_password).getVisibility());
        chooseSecurity(2);
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.ln_password).getVisibility());

        type(R.id.ed_network_name, "Cafe");
        type(R.id.ed_password, "secret123");
        start();

        // The configuration handed to WifiManager is read back: SSID and pre-shared key come from
        // the typed fields, and station wifi is off while the hotspot runs.
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = wifiManager.getWifiApConfiguration();
        assertEquals("Cafe", config.SSID);
        assertEquals("secret123", config.preSharedKey);
        assertFalse(wifiManager.isWifiEnabled());
        // A successful start stores the typed name and password as the defaults that the next
        // launch fills in.
        assertEquals("Cafe", mDataReference.getNameDefault());
        assertEquals("secret123", mDataReference.getPasswordDefault());
        Button button = mActivity.findViewById(R.id.btn_start);
        assertEquals("STOP", button.getText().toString());

        // With the flag true, the next press takes the stop path and the button reads START again.
        HotspotShadow.enabled = true;
        start();
        assertEquals("START", button.getText().toString());
    }

    @Test
    public void refusesAMissingNameOrPasswordAndAShortPassword() throws Exception {
        launch();
        // A name made of a single space is refused like an empty one.
        type(R.id.ed_network_name, " ");
        start();
        assertEquals("Please input name of the network", error(R.id.ed_network_name).toString());

        type(R.id.ed_network_name, "Cafe");
        // Security choice 1 also asks for a password, so an empty one is refused.
        chooseSecurity(1);
        type(R.id.ed_password, "");
        start();
        assertEquals("Please input password of the network", error(R.id.ed_password).toString());

        // Five characters is under the eight-character minimum.
        type(R.id.ed_password, "12345");
        start();
        assertEquals("The password must at least 8 characters", error(R.id.ed_password).toString());

        // After the three refusals nothing was saved or configured: the default name stays, no
        // access-point configuration exists, and the button still reads START.
        assertEquals("Wifi Hotspot", mDataReference.getNameDefault());
        assertNull(((WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE)).getWifiApConfiguration());
        assertEquals("START", ((Button) mActivity.findViewById(R.id.btn_start)).getText().toString());
    }

    @Test
    public void startsAnOpenNetworkWithoutAPassword() throws Exception {
        launch();
        // With the default security an empty password is accepted: the configuration uses
        // KeyMgmt.NONE and carries no pre-shared key.
        type(R.id.ed_password, "");
        start();

        WifiConfiguration config = ((WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE)).getWifiApConfiguration();
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertNull(config.preSharedKey);
        assertEquals("STOP", ((Button) mActivity.findViewById(R.id.btn_start)).getText().toString());
    }

    @Test
    public void showsThePercentOfTheLimitUsedSinceTheStartDate() throws Exception {
        Calendar today = Calendar.getInstance();
        // yesterday is the start day's midnight and before is the day ahead of it, so the 524288
        // stamped there is not counted.
        Calendar yesterday = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar before = (Calendar) yesterday.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        DatabaseManager databaseManager = Launcher.component().databaseManager();
        databaseManager.saveData(262144, false);
        databaseManager.addStatistic(262144, true, yesterday.getTimeInMillis());
        databaseManager.addStatistic(524288, true, before.getTimeInMillis());
        // Counted since yesterday: 262144 + 262144 = 524288, which is 50% of a limit of 1, so one
        // limit unit equals 1048576 stored units; the text reads 50.0% and the bar 50.
        mDataReference.putDataLimit(1);
        mDataReference.putDateStart(yesterday.getTime());

        launch();

        assertEquals("50.0%", ((TextView) mActivity.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals(50, ((ProgressBar) mActivity.findViewById(R.id.progress_bar_percent)).getProgress());
    }

    @Test
    public void keepsThePercentAfterAVisitToTheDevicesPage() throws Exception {
        // 917504 out of a limit of 2, that is 2097152 units, gives 43.75%; the bar takes only the
        // whole part, 43.
        Launcher.component().databaseManager().saveData(917504, false);
        mDataReference.putDataLimit(2);
        mDataReference.putDateStart(Calendar.getInstance().getTime());
        launch();
        TextView percent = mActivity.findViewById(R.id.tv_percent);
        assertEquals("43.75%", percent.getText().toString());
        ViewPager pager = mActivity.findViewById(R.id.view_pager);

        // Moving two pages away can let the pager drop the first page's views, so after returning
        // the percent view is looked up again and must have been filled anew.
        for (int page : new int[] {1, 2, 1, 0}) {
            pager.setCurrentItem(page);
            shadowOf(getMainLooper()).idle();
        }

        percent = mActivity.findViewById(R.id.tv_percent);
        assertEquals("43.75%", percent.getText().toString());
        assertEquals(43, ((ProgressBar) mActivity.findViewById(R.id.progress_bar_percent)).getProgress());
    }
}
