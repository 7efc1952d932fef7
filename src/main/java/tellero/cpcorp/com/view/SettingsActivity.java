/*
 * Shows and edits stored settings: two notification switches, a start date and a data limit.
 * initViews fills the views from the injected DataReference. Row clicks go through onClick, either
 * to a toggle or to one of two dialogs. Each change is written to DataReference and mirrored in
 * its view. Toggling the data notification also starts or stops StatisticService. An interstitial
 * ad is created in initViews and shown, if loaded, on back press and on data-notification toggles.
 */
package tellero.cpcorp.com.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.service.StatisticService;
import tellero.cpcorp.com.view.base.BaseActivity;
import tellero.cpcorp.com.view.base.BasePresenter;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.sc_data_notification)
    SwitchCompat mScDataNotification;

    @BindView(R.id.sc_show_notification)
    SwitchCompat mScShowNotification;

    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;

    @BindView(R.id.tv_data)
    TextView mTvDataLimit;

    /**
     * Created in initViews; onBackPressed and onClick use it without a null check, so they rely on
     * initViews having run first.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Package-private rather than private so the injector in the same package can assign it
     * directly.
     */
    @Inject
    DataReference mDataReference;
    /**
     * Shows the interstitial if one has finished loading, requests another ad, then lets the
     * default back handling proceed.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }mInterstitialAd.loadAd(new AdRequest.Builder().build());
        super.onBackPressed();
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter; its logic lives in the activity and in DataReference.
        return null;
    }

    @Override
    protected void initializeInjector() {
        // Builds a MainComponent on top of the application's component and fills mDataReference
        // through it; initViews and onClick read that field, so this must run before them.
        DaggerMainComponent.builder()
                .applicationComponent(getApp().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        mToolbar.setContentInsetsAbsolute(0, 0);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Settings");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // Switches and labels start from the stored values; the data limit is an int, so it is
        // turned into text for the label.
        mScDataNotification.setChecked(mDataReference.getDataNotification());
        mScShowNotification.setChecked(mDataReference.getShowNotification());
        mTvDateStart.setText(mDataReference.getDateStart());
        mTvDataLimit.setText(String.valueOf(mDataReference.getDataLimit()));
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);


        AdRequest adRequestInterstitial = new AdRequest.Builder()
                .build();

        // Load the interstitial ad.
        mInterstitialAd.loadAd(adRequestInterstitial);

        // loadAd returns before the ad arrives, so isLoaded may still be false right after the
        // requests above.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * A click anywhere on a listed row triggers its action, not only a click on the switch inside
     * it; the row's id picks the branch.
     */
    @OnClick({R.id.ln_date_start, R.id.ln_data, R.id.ln_data_notification, R.id.ln_show_notification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_date_start:
                openDatePicker();
                break;
            case R.id.ln_data:
                openNumberPicker();
                break;
            case R.id.ln_show_notification:
                // The new value inverts the stored setting, not the switch state; e.g. stored true
                // gives false, which unchecks the switch and is then saved.
                boolean newValueShowNotification = !mDataReference.getShowNotification();
                mScShowNotification.setChecked(newValueShowNotification);
                mDataReference.putShowNotification(newValueShowNotification);
                break;
            case R.id.ln_data_notification:
                boolean newValueDataNotification = !mDataReference.getDataNotification();
                mScDataNotification.setChecked(newValueDataNotification);
                mDataReference.putDataNotification(newValueDataNotification);
                // After saving, the background StatisticService follows the setting: true starts
                // it and false stops it.
                if (newValueDataNotification) {
                    startService(new Intent(SettingsActivity.this, StatisticService.class));
                } else {
                    stopService(new Intent(SettingsActivity.this, StatisticService.class));
                }

                // Only this toggle, and not the show-notification one, tries to show the
                // interstitial and then requests a fresh ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }mInterstitialAd.loadAd(new AdRequest.Builder().build());
                break;
        }

    }

    /**
     * Holds the chosen date between opening the date dialog and pressing Done; each open resets it
     * to today.
     */
    private Date mPickedDate;

    /**
     * Shows a calendar dialog. Done saves mPickedDate as the start date and reloads the label from
     * DataReference, so the label shows whatever text getDateStart returns. Cancel only dismisses
     * the dialog.
     */
    public void openDatePicker() {
        View dialogView = LayoutInflater.from(SettingsActivity.this)
                .inflate(R.layout.dialog_date_picker, null);

        MaterialDialog.Builder d = new MaterialDialog.Builder(SettingsActivity.this);

        MaterialCalendarView datePicker = dialogView.findViewById(R.id.calendarView);
        datePicker.setDateSelected(Calendar.getInstance().getTime(), true);
        // Unless a date is tapped, Done saves this highlighted date, today.
        mPickedDate = Calendar.getInstance().getTime();
        datePicker.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Only a tap in the calendar replaces mPickedDate.
                mPickedDate = date.getDate();
            }
        });
        // The second argument is false, so the calendar is not wrapped in a scroll view.
        d.customView(dialogView, false);

        d.positiveText("Done")
                .negativeText("Cancel")
                .positiveColor(getResources().getColor(R.color.black))
                .negativeColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The date is saved before the read-back on the next line, so the label
                        // shows the value just stored.
                        mDataReference.putDateStart(mPickedDate);

                        mTvDateStart.setText(mDataReference.getDateStart());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows a wheel for the data limit. Done saves the wheel's value and writes the same number
     * straight into the label, without reading it back. Cancel changes nothing.
     */
    public void openNumberPicker() {
        MaterialDialog.Builder d = new MaterialDialog.Builder(SettingsActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.number_picker_dialog, null);

        final NumberPicker numberPicker = dialogView.findViewById(R.id.dialog_number_picker);

        // The limit can be picked from 1 to 100; with wrapping off, the wheel stops at the ends
        // instead of jumping from 100 back to 1.
        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(1);
        // The wheel opens on the stored limit, e.g. at 20 when DataReference holds 20.
        numberPicker.setValue(mDataReference.getDataLimit());
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));

        d.customView(dialogView, false);
        d.title("Data Limit")
                .positiveText("Done")
                .negativeText("Cancel")
                .positiveColor(getResources().getColor(R.color.black))
                .negativeColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // numberPicker is declared final so this anonymous callback can read it;
                        // the same wheel position is both saved and displayed.
                        mDataReference.putDataLimit(numberPicker.getValue());
                        mTvDataLimit.setText(String.valueOf(numberPicker.getValue()));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
