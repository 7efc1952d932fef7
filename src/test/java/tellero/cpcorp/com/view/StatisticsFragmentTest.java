/*
 * Seeds DatabaseManager with dated usage rows, sets a start date and checks the statistics page.
 * The page must show wifi and mobile totals since that date, one list row per day with the newest
 * first, and refresh on a timer driven by Launcher.clock. The second test checks at the query
 * level which rows count from the start day.
 */
package tellero.cpcorp.com.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tellero.cpcorp.com.Launcher;
import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.vo.DataUsage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    /**
     * Local midnight of the day that lies days before today, in epoch milliseconds; building the
     * calendar from year, month and day drops the time, so daysAgo(0) is today at 00:00.
     */
    private static long daysAgo(int days) {
        Calendar now = Calendar.getInstance();
        Calendar day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.getTimeInMillis();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The 5 seconds match the refresh period these tests expect of the page; idling then runs
     * whatever the clock fired on the main looper.
     */
    private static void tick() {
        Launcher.clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsEachDaySinceTheStartDateNewestFirstWithTotals() throws Exception {
        DatabaseManager databaseManager = Launcher.component().databaseManager();
        // Here true counts as mobile and false as wifi, in units where 1024 shows as 1 Mb. From
        // the start date two days ago, mobile is 2048 = "2 Mb" and wifi is 512 + 1536 = 2048 = "2
        // Mb"; the 4096 row from three days ago falls before the start and is left out.
        databaseManager.addStatistic(4096, true, daysAgo(3));
        databaseManager.addStatistic(2048, true, daysAgo(2));
        databaseManager.addStatistic(512, false, daysAgo(1));
        databaseManager.saveData(1536, false);
        Launcher.component().dataReference().putDateStart(new java.util.Date(daysAgo(2)));

        Activity activity = Launcher.launch();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        tick();
        View page = Launcher.page(activity, StatisticsFragment.class).getView();
        assertEquals("2 Mb", text(page, R.id.tv_mobile_data));
        assertEquals("2 Mb", text(page, R.id.tv_wifi_data));

        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The RecyclerView creates its row views only after measure and layout; 800 pixels leaves
        // room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // One row per day from the start date to today: today first, the start day last.
        assertEquals(3, list.getChildCount());
        View today = list.getChildAt(0);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), text(today, R.id.tv_date));
        // Today holds only the saveData wifi amount, 1536 = "1.5 Mb", so the total equals wifi.
        assertEquals("1.5 Mb", text(today, R.id.tv_wifi_data));
        assertEquals("0 Mb", text(today, R.id.tv_mobile_data));
        assertEquals("1.5 Mb", text(today, R.id.tv_total_data));
        assertEquals("2 Mb", text(list.getChildAt(2), R.id.tv_mobile_data));

        // Each tick queries when it fires, not later on the main thread.
        Launcher.clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // This is saved after the timer has already fired, so the idle still shows the old 2 Mb;
        // the next tick picks it up: 2048 + 1024 = 3072 = "3 Mb".
        databaseManager.saveData(1024, true);
        shadowOf(getMainLooper()).idle();
        assertEquals("2 Mb", text(page, R.id.tv_mobile_data));
        tick();
        assertEquals("3 Mb", text(page, R.id.tv_mobile_data));
    }

    @Test
    public void usageCountsFromTheStartOfTheStartDay() {
        DatabaseManager databaseManager = Launcher.component().databaseManager();
        databaseManager.addStatistic(1, false, daysAgo(2));
        databaseManager.addStatistic(2, false, daysAgo(1));
        // One millisecond before yesterday's midnight, that is, the last instant of the start day.
        databaseManager.addStatistic(3, false, daysAgo(1) - 1);

        List<DataUsage> rows = databaseManager.getAllDataStatistic(daysAgo(2)).blockingFirst();

        // From midnight two days ago all three rows come back newest first, so the first is
        // yesterday's wifi 2 and the last is the row stamped exactly at that midnight; a start one
        // millisecond later drops only that row, so the lower bound is inclusive.
        assertEquals(3, rows.size());
        assertEquals(2, rows.get(0).wifi);
        assertEquals(daysAgo(2), rows.get(2).date);
        assertEquals(2, databaseManager.getAllDataStatistic(daysAgo(2) + 1).blockingFirst().size());
    }
}
