/*
 * Builds a three-page pager of fragments and, when the data notification setting is on, starts
 * StatisticService in foreground mode. BaseActivity calls initializeInjector before initViews and
 * initData, so mDataReference is already set when initData reads it.
 */
package tellero.cpcorp.com.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.data.Constants;
import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.service.StatisticService;
import tellero.cpcorp.com.view.base.BaseActivity;
import tellero.cpcorp.com.view.base.BasePresenter;

import javax.inject.Inject;

/**
 * Launcher: the Hotspot, Statistics and Devices screens as pages, and the data meter started when
 * data notification is on.
 */
public class MainActivity extends BaseActivity {

    /**
     * The array's length is the page count and each entry is that page's title, so it must stay in
     * step with getItem's cases.
     */
    private static final String[] TITLES = {"Hotspot", "Statistics", "Devices"};

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Inject
    DataReference mDataReference;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initializeInjector() {
        // MainComponent depends on the application component held by WifiHotspotApplication;
        // inject fills mDataReference.
        DaggerMainComponent.builder()
                .applicationComponent(getApp().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return WifiFragment.newInstance();
                    case 1:
                        return StatisticsFragment.newInstance();
                    // Any position other than 0 and 1 gives the Devices page; with getCount at 3,
                    // that is only position 2.
                    default:
                        return DeviceFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }

    @Override
    protected void initData() {
        if (mDataReference.getDataNotification()) {
            Intent intent = new Intent(this, StatisticService.class);
            // The action tells StatisticService to run in the foreground. With the setting off,
            // this method does not start the service at all.
            intent.setAction(Constants.ACTION.STARTFOREGROUND_ACTION);
            startService(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
