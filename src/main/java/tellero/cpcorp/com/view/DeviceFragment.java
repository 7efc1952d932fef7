/*
 * Lists the devices connected to this phone's hotspot and refreshes the list every five seconds
 * while the hotspot is on. Once injection and view setup are done, initViews() registers a
 * receiver for hotspot state changes and starts polling if the hotspot is already on. Each tick
 * reads the ARP table off the main thread and pings every entry. On the main thread it updates the
 * count and hands the new list to DeviceAdapter. The receiver stops or restarts the poll as the
 * hotspot state changes. onDestroy() unregisters the receiver and ends the poll.
 */
package tellero.cpcorp.com.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.util.WifiApControl;
import tellero.cpcorp.com.view.base.BaseFragment;
import tellero.cpcorp.com.vo.Device;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeviceFragment extends BaseFragment {

    @Inject
    WifiApControl mWifiApControl;
    @BindView(R.id.ln_connected)
    LinearLayout mLnConnected;
    @BindView(R.id.tv_total_connected)
    TextView mTvTotalConnected;
    @BindView(R.id.iv_no_device)
    ImageView mIvNoDevice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.adView)
    AdView mAdView;

    private List<Device> mDevices = new ArrayList<>();
    private DeviceAdapter mAdapter;
    /**
     * Holds the current poll subscription; it is shared by startGetDevices, the receiver and
     * onDestroy.
     */
    private Disposable mDisposable;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    protected void initializeInjector() {
        DaggerMainComponent.builder().applicationComponent(activity().getApp().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mAdapter = new DeviceAdapter(activity(), mDevices);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity()));
        mRecyclerView.setAdapter(mAdapter);
        // Without item animations, rows updated every five seconds change in place without
        // animating.
        mRecyclerView.setItemAnimator(null);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Although four actions are registered, only WIFI_AP_STATE_CHANGED is handled in
        // onReceive.
        IntentFilter intentFilter = new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED");

        intentFilter.addAction("android.net.conn.TETHER_STATE_CHANGED");
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        getActivity().registerReceiver(mReceiver, intentFilter);

        if (mWifiApControl.isWifiApEnabled()) {
            startGetDevices();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Matches the registration in initViews(); unregistering before registering would throw.
        activity().unregisterReceiver(mReceiver);
        // The catch also covers the case where no poll was ever started and mDisposable is still
        // null.
        try {
            mDisposable.dispose();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    private void startGetDevices() {
        // A poll already running is ended first, so only one scan loop runs.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The first scan fires five seconds after start. The interval ticks on a background
        // scheduler, so the blocking ARP read and the pings never run on the main thread.
        mDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .flatMap((tick) -> Observable.just(getConnectedDevice()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> {
                    // The hotspot state is checked again on each tick, so the empty-state image
                    // and the connected panel follow the current state.
                    mIvNoDevice.setVisibility(mWifiApControl.isWifiApEnabled() ? View.INVISIBLE : View.VISIBLE);
                    mLnConnected.setVisibility(mWifiApControl.isWifiApEnabled() ? View.VISIBLE : View.INVISIBLE);
                    if (mWifiApControl.isWifiApEnabled()) {
                        String format = String.format("Total connected: %d device", devices.size());
                        mTvTotalConnected.setText(format);
                        // The Disposable that setItems returns is not kept, so a pending diff is
                        // not cancelled when the poll stops.
                        mAdapter.setItems(devices);
                    }
                });
    }

    // Reads the ARP table and pings each listed host to see whether it is still reachable.
    private List<Device> getConnectedDevice() {
        BufferedReader br = null;
        ArrayList<Device> result = new ArrayList<>();
        // Per-host ping timeout in milliseconds; hosts are pinged one after another, so ten
        // entries can take about three seconds.
        int TIMEOUT = 300;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                // Columns are separated by runs of spaces: address, hardware type, flags, hardware
                // address, mask and interface.
                String[] splitted = line.split(" +");
                // Keeps only rows whose fourth column looks like a MAC address; the header row's
                // fourth token is "type", so it is skipped.
                if (splitted.length >= 4
                        && splitted[3].matches("..:..:..:..:..:..")) {
                    boolean isReachable = InetAddress.getByName(splitted[0]).isReachable(TIMEOUT);
                    // Passes the IP, the MAC and the sixth column (the interface name) to the
                    // Device constructor.
                    Device device = new Device(splitted[0], splitted[3], splitted[5], isReachable);
                    result.add(device);
                }
            }
        } catch (Exception e) {
            // Any failure ends the scan, and the rows read so far are still returned.
            Log.e(this.getClass().toString(), e.toString());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                Log.e(this.getClass().toString(), e.getMessage());
            }
        }
        return result;
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(action)) {
                // Stops polling when the hotspot is off and a poll exists; otherwise
                // startGetDevices replaces any earlier poll with a new one.
                if (!mWifiApControl.isWifiApEnabled() && mDisposable != null) {
                    mDisposable.dispose();
                } else {
                    startGetDevices();
                }
            }
        }
    };
}
