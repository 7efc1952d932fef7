/*
 * Template for activities: onCreate fixes the setup order, and subclasses supply the layout id,
 * the injection and the two init steps.
 */
package tellero.cpcorp.com.view.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import tellero.cpcorp.com.WifiHotspotApplication;

/**
 * Sets the layout, binds its views, injects dependencies, then runs initViews and initData, in
 * that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set above, or the required view lookups fail.
        ButterKnife.bind(this);
        initializeInjector();
        initViews();
        initData();
    }

    public WifiHotspotApplication getApp() {
        // The cast holds only while the manifest's application class is WifiHotspotApplication.
        return (WifiHotspotApplication) getApplication();
    }

    protected abstract BasePresenter getPresenter();

    protected abstract void initializeInjector();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract int getLayoutId();
}
