/*
 * Checks the Devices page. With the hotspot off, it shows the empty-state image. After
 * hotspot-state broadcasts and five seconds of scheduler time, it lists each ARP entry with its
 * name, MAC and a reachability circle. HotspotShadow supplies the hotspot state, and the poll
 * timer runs on Launcher's TestScheduler.
 */
package tellero.cpcorp.com.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tellero.cpcorp.com.HotspotShadow;
import tellero.cpcorp.com.Launcher;
import tellero.cpcorp.com.R;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Runs in the test JVM's own network namespace, whose ARP table holds 10.77.0.6, which answers,
 * and 10.77.0.5, which does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HotspotShadow.class)
public class DeviceFragmentTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheHotspotClientsOnceTheHotspotIsOn() throws Exception {
        // Set before launch so the page's first check sees the hotspot off.
        HotspotShadow.enabled = false;
        Activity activity = Launcher.launch();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling lets the pager create and attach the third page before it is looked up.
        shadowOf(getMainLooper()).idle();
        View page = Launcher.page(activity, DeviceFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_no_device).getVisibility());
        assertNotEquals(View.VISIBLE, page.findViewById(R.id.ln_connected).getVisibility());

        HotspotShadow.enabled = true;
        activity.sendBroadcast(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED"));
        shadowOf(getMainLooper()).idle();
        // A second "on" broadcast replaces the poll and ends the first one.
        Field poll = DeviceFragment.class.getDeclaredField("mDisposable");
        poll.setAccessible(true);
        // Reads the fragment's private poll subscription by reflection, to check that it is
        // disposed when replaced.
        Disposable first = (Disposable) poll.get(Launcher.page(activity, DeviceFragment.class));
        activity.sendBroadcast(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED"));
        shadowOf(getMainLooper()).idle();
        assertTrue(first.isDisposed());
        // The computation scheduler is Launcher's TestScheduler, so only this advance fires the
        // 5-second poll.
        Launcher.clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();

        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_no_device).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ln_connected).getVisibility());
        // Both ARP entries count: the one that answers and the one that does not.
        assertEquals("Total connected: 2 device", text(page, R.id.tv_total_connected));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // A RecyclerView creates its rows only on layout, so the list is first measured and laid
        // out at a fixed 480 by 800.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // Row order is not fixed, so each row is matched by its IP to its expected MAC and
            // circle.
            boolean answers = text(row, R.id.tv_device_ip).equals("IP: 10.77.0.6");
            assertEquals("Name: v0", text(row, R.id.tv_device_name));
            assertEquals(answers ? "MAC: 02:00:00:00:00:06" : "MAC: 02:00:00:00:00:05", text(row, R.id.tv_device_mac));
            Drawable circle = activity.getResources().getDrawable(answers ? R.drawable.bg_circle_connected : R.drawable.bg_circle_unconnected);
            // Drawables from separate loads are different objects, so the test compares their
            // shared constant state.
            assertEquals(circle.getConstantState(), row.findViewById(R.id.ib_status).getBackground().getConstantState());
        }
    }
}
