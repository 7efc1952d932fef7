/*
 * Launches the main screen under Robolectric and checks what it shows and starts: the hotspot
 * page's default network name, the second page's title, that the statistics and device fragments
 * can be reached in the pager, and that StatisticService is started with the foreground action
 * unless the data-notification setting is stored off before launch.
 */
package tellero.cpcorp.com.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tellero.cpcorp.com.Launcher;
import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.Constants;
import tellero.cpcorp.com.service.StatisticService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHotspotScreenReachesTheOthersAndStartsTheMeter() throws Exception {
        Activity activity = Launcher.launch();

        assertEquals("Wifi Hotspot", ((EditText) activity.findViewById(R.id.ed_network_name)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals("Statistics", pager.getAdapter().getPageTitle(1));
        // Idling the main looper after the page change lets the pager settle before the fragments
        // are looked up.
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        Launcher.page(activity, StatisticsFragment.class);
        Launcher.page(activity, DeviceFragment.class);

        // Robolectric records started services and hands them out first in, first out; the result
        // is null when none was started, which the second test relies on.
        Intent meter = shadowOf(activity).getNextStartedService();
        assertEquals(StatisticService.class.getName(), meter.getComponent().getClassName());
        assertEquals(Constants.ACTION.STARTFOREGROUND_ACTION, meter.getAction());
    }

    @Test
    public void leavesTheMeterOffWhenDataNotificationIsOff() throws Exception {
        Launcher.component().dataReference().putDataNotification(false);

        Activity activity = Launcher.launch();

        assertNull(shadowOf(activity).getNextStartedService());
    }
}
