/*
 * Runs a screen that switches the device's Wi-Fi access point on and off and shows how much of a
 * data limit has been used. initViews fills the security spinner, restores the saved name and
 * password, and paints the button from the live access-point state. initData loads usage rows
 * since a stored start date on an IO thread and shows their total as a percentage on the main
 * thread. A START press checks the form and applies the login info before enabling, and saves that
 * info only when applying it succeeds. A STOP press disables the access point.
 */
package tellero.cpcorp.com.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.util.WifiApControl;
import tellero.cpcorp.com.view.base.BaseFragment;
import tellero.cpcorp.com.vo.DataUsage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class WifiFragment extends BaseFragment implements AdapterView.OnItemSelectedListener{

    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.progress_bar_percent)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_active)
    Button mBtnActive;
    @BindView(R.id.btn_config)
    Button mBtnConfig;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.spinner_security)
    Spinner mSpinnerSecurity;
    @BindView(R.id.ed_network_name)
    EditText mEdNetworkName;
    @BindView(R.id.ed_password)
    EditText mEdPassword;
    @BindView(R.id.ln_password)
    LinearLayout mLnPassword;

    /**
     * Rows from the latest statistics query; until it returns, the sum over them is zero.
     */
    private List<DataUsage> mDataUsages = new ArrayList<>();
    @Inject
    DataReference mDataReference;
    @Inject
    WifiApControl mWifiApControl;
    @Inject
    DatabaseManager mDatabaseManager;

    /**
     * The order Open, WPA, WPA2 fixes the positions that onClick and onItemSelected test, so
     * reordering it changes which choice needs a password.
     */
    private ArrayList<String> mSecurities = new ArrayList<>();
    private Calendar calendar;

    public static WifiFragment newInstance(){
        return new WifiFragment();
    }

    @Override
    protected void initializeInjector() {
        DaggerMainComponent.builder()
                .applicationComponent(activity().getApp().getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        mSecurities.add("Open");
        mSecurities.add("WPA");
        mSecurities.add("WPA2");
        // Configure the Spinner
        ArrayAdapter adapterSecurity = new ArrayAdapter<String>(activity(),
                android.R.layout.simple_spinner_item, mSecurities);
        adapterSecurity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSecurity.setAdapter(adapterSecurity);
        mSpinnerSecurity.setOnItemSelectedListener(this);

        mEdNetworkName.setText(mDataReference.getNameDefault());
        mEdPassword.setText(mDataReference.getPasswordDefault());

        changeState(mWifiApControl.isWifiApEnabled());

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Calculate the data usage percent (based on DATA limit)
     * @return the percent of data usage
     */
    public double calculateDataUsagePercent() {
        // Sums mobile and wifi over every row and divides by the limit times 1024 × 1024: a limit
        // of 500 with 262,144,000 used gives 262144000 / 524288000 × 100 = 50.0. A limit of 0
        // gives Infinity, or NaN when nothing was used.
        long mobileUsed = 0;
        long wifiUsed = 0;
        for (DataUsage ds : mDataUsages) {
            mobileUsed += ds.mobile;
            wifiUsed += ds.wifi;
        }
        long total = mobileUsed + wifiUsed;
        long limit = mDataReference.getDataLimit() * 1024 * 1024;

        // Casting before dividing avoids integer division, which would give 0 for any use below
        // the limit.
        return (double)total/(double)limit * 100;
    }

    @Override
    protected void initData() {

        // The start date must be yyyy-MM-dd; if parsing fails, date_from keeps the current time,
        // so the query starts from now.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date_from = new Date();
        try {
            date_from = dateFormat.parse(mDataReference.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar = new GregorianCalendar();
        calendar.setTime(date_from);
        // A parsed date is local midnight, so the query receives the start of that day in
        // milliseconds. The result is delivered on the main thread because the callback touches
        // views.
        mDatabaseManager.getAllDataStatistic(calendar.getTimeInMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (List<DataUsage> data) -> {
                            // The list holds the latest query's rows only, since initData runs
                            // again whenever the view is made again. The percentage sums them.
                            mDataUsages.clear();
                            mDataUsages.addAll(data);
                            // Update the usage display once the statistics have arrived
                            double percentUsage = calculateDataUsagePercent();
                            // Rounds to two decimals: 37.456 becomes 3745.6, rounds to 3746 and
                            // shows as 37.46%; the bar below truncates that to 37.
                            mTvPercent.setText(Math.round(100.0 * percentUsage) / 100.0 + "%");

                            mProgressBar.setProgress((int)(Math.round(100.0 * percentUsage) / 100.0));
                        }
                );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi;
    }

    @OnClick({R.id.btn_config, R.id.btn_start})
    void onClick(View view){
        switch (view.getId()){
            case R.id.btn_config:
                startActivity(new Intent(activity(), SettingsActivity.class));
                break;
            case R.id.btn_start:
                String ssid = mEdNetworkName.getText().toString().trim();
                String password = mEdPassword.getText().toString().trim();
                // These checks apply only while the access point is off, when the button reads
                // START; a press while it is on skips them and goes to the stop branch.
                if(!mWifiApControl.isWifiApEnabled() && TextUtils.isEmpty(ssid)){
                    mEdNetworkName.setError("Please input name of the network");
                    return;
                }

                // Position 0 is Open and needs no password; the empty check comes before the
                // length check so an empty field gets its own message.
                if(!mWifiApControl.isWifiApEnabled() && mSpinnerSecurity.getSelectedItemPosition() != 0 && TextUtils.isEmpty(password)){
                    mEdPassword.setError("Please input password of the network");
                    return;
                }

                // Length is counted after trimming, so " abc1234 " has 7 characters and is
                // rejected.
                if(!mWifiApControl.isWifiApEnabled() && mSpinnerSecurity.getSelectedItemPosition() != 0 && password.length() < 8){
                    mEdPassword.setError("The password must at least 8 characters");
                    return;
                }

                if(!mWifiApControl.isWifiApEnabled()){
                    // Open networks get an empty password here; if this call returns false,
                    // nothing is saved, the state stays and no message is shown.
                    if(mWifiApControl.setWifiApLoginInfo(ssid, mSpinnerSecurity.getSelectedItemPosition() != 0 ? password : "", false)){
                        mWifiApControl.setWifiApEnabled(mWifiApControl.getOldWifiApConfiguration(), true);
                        mDataReference.putNameDefault(ssid);
                        // The typed password is saved even for Open, so it reappears in the field
                        // next time.
                        mDataReference.putPasswordDefault(password);
                        changeState(true);
                    }
                } else {
                    mWifiApControl.setWifiApEnabled(mWifiApControl.getOldWifiApConfiguration(), false);
                    changeState(false);
                }
                break;
        }
    }

    private void changeState(boolean state){
        mBtnActive.setBackgroundColor(state ? Color.parseColor("#FF34A350") : Color.RED);
        mBtnStart.setText(state? "STOP" : "START");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions 1 and 2 (WPA, WPA2) show the password row; position 0 (Open) hides it with
        // GONE so it takes no space.
        mSpinnerSecurity.setSelection(i);
        if(i == 1 || i == 2){
            mLnPassword.setVisibility(View.VISIBLE);
        } else {
            mLnPassword.setVisibility(View.GONE);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
