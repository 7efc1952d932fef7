/*
 * Sets up process-wide state when Android creates the application. onCreate stores static handles
 * to this instance and its application Context, initialises the DBFlow database, then builds the
 * Dagger ApplicationComponent from an ApplicationModule bound to this instance. The static
 * accessors and getAppComponent return null until onCreate has run.
 */
package tellero.cpcorp.com;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import tellero.cpcorp.com.di.ApplicationComponent;
import tellero.cpcorp.com.di.ApplicationModule;
import tellero.cpcorp.com.di.DaggerApplicationComponent;

public class WifiHotspotApplication extends Application {

    private static Context mContext;
    private static WifiHotspotApplication sInstance;

    private ApplicationComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // store the static reference for later use in static methods
        sInstance = this;
        mContext = getApplicationContext();

        //init database
        FlowManager.init(new FlowConfig.Builder(this).build());

        //init dagger instance
        mAppComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * @return application dagger component
     */
    public ApplicationComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * @return application singleton instance
     */
    public static synchronized WifiHotspotApplication getInstance() {
        // Synchronized on the class, but it only reads the field, which onCreate assigns.
        return sInstance;
    }

    public static Context getAppContext() {
        return mContext;
    }

    @Override
    public void onLowMemory() {
        // Only delegates to the framework; no caches or references are released here.
        super.onLowMemory();
    }

}
