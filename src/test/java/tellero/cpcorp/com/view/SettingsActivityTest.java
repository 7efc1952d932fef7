/*
 * Opens the settings screen from the main screen's config button and checks it against
 * DataReference: the stored switches and values are shown, each toggle row writes its switch and
 * stops or starts StatisticService, and the start-date and data-limit dialogs write only on their
 * positive button. setUp stores a data limit of 7 before launch so the screen and the number
 * picker have a known value. The helpers read views by id, click through the main looper and fetch
 * the latest dialog a row opened.
 */
package tellero.cpcorp.com.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tellero.cpcorp.com.Launcher;
import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.service.StatisticService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private DataReference mDataReference;
    private Activity mSettings;

    @Before
    public void setUp() throws Exception {
        mDataReference = Launcher.component().dataReference();
        mDataReference.putDataLimit(7);
        Activity main = Launcher.launch();
        // Clicking the config button and building the activity from the intent it started follows
        // the app's own navigation; setup() then brings that activity to a resumed, visible state.
        click(main.findViewById(R.id.btn_config));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        mSettings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) mSettings.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((SwitchCompat) mSettings.findViewById(id)).isChecked();
    }

    /**
     * ButterKnife lets the next click through only once the main looper has run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private MaterialDialog open(int row) {
        click(mSettings.findViewById(row));
        // The row is expected to open a MaterialDialog, taken as the latest dialog Robolectric saw
        // shown.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsAndTogglesTheStoredSettings() {
        // Both switches start on, and the data row shows the limit 7 stored in setUp.
        assertTrue(checked(R.id.sc_data_notification));
        assertTrue(checked(R.id.sc_show_notification));
        assertEquals("7", text(R.id.tv_data));
        assertEquals(mDataReference.getDateStart(), text(R.id.tv_date_start));

        click(mSettings.findViewById(R.id.ln_show_notification));
        assertFalse(checked(R.id.sc_show_notification));
        assertFalse(mDataReference.getShowNotification());

        // Robolectric records started services app-wide, so the meter start from launching the
        // main screen is cleared here; otherwise the start check after re-enabling would read that
        // older entry.
        shadowOf(mSettings).clearStartedServices();
        click(mSettings.findViewById(R.id.ln_data_notification));
        assertFalse(checked(R.id.sc_data_notification));
        assertFalse(mDataReference.getDataNotification());
        // Turning data notification off both stores false and stops StatisticService; turning it
        // back on starts it again.
        assertEquals(StatisticService.class.getName(), shadowOf(mSettings).getNextStoppedService().getComponent().getClassName());
        click(mSettings.findViewById(R.id.ln_data_notification));
        assertTrue(mDataReference.getDataNotification());
        assertEquals(StatisticService.class.getName(), shadowOf(mSettings).getNextStartedService().getComponent().getClassName());

        // Up navigation leads back to MainActivity, and Back finishes the settings screen.
        assertEquals(MainActivity.class.getName(),
                ((SettingsActivity) mSettings).getSupportParentActivityIntent().getComponent().getClassName());
        mSettings.onBackPressed();
        assertTrue(mSettings.isFinishing());
    }

    @Test
    public void storesThePickedStartDateOnDoneOnly() {
        String before = mDataReference.getDateStart();
        MaterialDialog dialog = open(R.id.ln_date_start);
        // Cancelling with the negative button must leave the stored start date as it was.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(before, mDataReference.getDateStart());

        dialog = open(R.id.ln_date_start);
        // Done without touching the calendar stores today, so the picker opens on today, and the
        // date is kept as yyyy-MM-dd.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), mDataReference.getDateStart());

        dialog = open(R.id.ln_date_start);
        // findText skips disabled views, so a disabled cell that also reads 15 is not clicked.
        View fifteenth = findText(dialog.getCustomView(), "15");
        fifteenth.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // The expected date is day 15 of the current month and year, because the picker opened on
        // today; the row text must match the stored string.
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.DAY_OF_MONTH, 15);
        String expected = new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime());
        assertEquals(expected, mDataReference.getDateStart());
        assertEquals(expected, text(R.id.tv_date_start));
    }

    @Test
    public void storesThePickedDataLimit() {
        MaterialDialog dialog = open(R.id.ln_data);
        NumberPicker picker = dialog.getCustomView().findViewById(R.id.dialog_number_picker);
        // The picker allows 1 to 100 and opens on the stored limit, 7 from setUp; picking 42 must
        // reach both the store and the row.
        assertEquals(1, picker.getMinValue());
        assertEquals(100, picker.getMaxValue());
        assertEquals(7, picker.getValue());
        picker.setValue(42);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(42, mDataReference.getDataLimit());
        assertEquals("42", text(R.id.tv_data));
    }

    /**
     * Depth-first search from view through its children in order, returning the first enabled
     * TextView whose text equals text, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isEnabled()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
