/*
 * Shows data usage since a stored start date: Wi-Fi and mobile totals, a per-record list, and a
 * banner ad. initData parses the start date, loads the list once, and then polls the database
 * every 5 seconds. Each poll updates the totals and the list on the main thread. onDestroy
 * disposes the polling subscription.
 */
package tellero.cpcorp.com.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.view.base.BaseFragment;
import tellero.cpcorp.com.vo.DataUsage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StatisticsFragment extends BaseFragment {


    @BindView(R.id.adView)
    AdView mAdView;

    @BindView(R.id.tv_mobile_data)
    TextView mTvMobileData;

    @BindView(R.id.tv_wifi_data)
    TextView mTvWifiData;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    DataReference mDataReference;
    @Inject
    DatabaseManager mDatabaseManager;

    private StatisticsAdapter mAdapter;
    private Disposable mDisposable;
    private List<DataUsage> mDataUsages = new ArrayList<>();
    private Calendar calendar;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initializeInjector() {
        DaggerMainComponent
                .builder()
                .applicationComponent(activity().getApp().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The adapter starts with this empty list. setItems later replaces the adapter's own
        // reference, not this field, so mDataUsages here stays empty.
        mAdapter = new StatisticsAdapter(activity(), mDataUsages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity()));
        mRecyclerView.setAdapter(mAdapter);
        // With no item animator, the changes dispatched on each poll show without animation.
        mRecyclerView.setItemAnimator(null);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

    @Override
    protected void initData() {

        // The stored start is expected as yyyy-MM-dd and is parsed to local midnight. If parsing
        // fails, dateFrom stays at the current time.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateFrom =  new Date();
        try {
            dateFrom = dateFormat.parse(mDataReference.getDateStart());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The polling lambda reads this calendar on every tick, so it must be set before the
        // interval starts.
        calendar = new GregorianCalendar();
        calendar.setTime(dateFrom);

        // This one-off load fills the list before the first tick but leaves the totals unchanged.
        mDatabaseManager.getAllDataStatistic(calendar.getTimeInMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataUsages -> mAdapter.setItems(dataUsages));

        // The first tick fires after 5 seconds. Each tick reruns the query on interval's own
        // scheduler, then updates the totals before the list on the main thread.
        mDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .flatMap(__ -> mDatabaseManager.getAllDataStatistic(calendar.getTimeInMillis()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataUsages -> {
                    refreshDataCounter(dataUsages);
                    mAdapter.setItems(dataUsages);
                });

        // This runs on the empty field list, so both totals read "0 Mb" until the first tick.
        refreshDataCounter(mDataUsages);
    }

    private void refreshDataCounter(List<DataUsage> dataUsages) {

        long mobileUsed = 0;
        long wifiUsed = 0;
        // Totals are summed as long before the division: mobile values 300 and 724 give 1024,
        // shown as "1 Mb".
        for (DataUsage ds : dataUsages) {
            mobileUsed += ds.mobile;
            wifiUsed += ds.wifi;
        }

        DecimalFormat df = new DecimalFormat("#.#");

        mTvWifiData.setText(df.format((double) wifiUsed / 1024) + " Mb");
        mTvMobileData.setText(df.format((double) mobileUsed / 1024) + " Mb");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is assigned only in initData; disposing it stops the polling.
        mDisposable.dispose();
    }
}
