package tellero.cpcorp.com;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tellero.cpcorp.com.di.ApplicationComponent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Starts the app as Android does: Robolectric has created the Application from the manifest, and
 * the launcher activity is started through the package's launch intent. Background schedulers
 * run in place and timers follow {@link #clock}, so a test decides when 5 seconds have passed.
 */
public final class Launcher {
    public static TestScheduler clock;

    private Launcher() {
    }

    public static ApplicationComponent component() {
        return ((WifiHotspotApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private static void runSchedulersInPlace() {
        RxJavaPlugins.reset();
        clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        runSchedulersInPlace();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The fragment of the given type among the activity's pages.
     */
    public static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
