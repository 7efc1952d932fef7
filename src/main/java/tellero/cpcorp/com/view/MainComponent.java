/*
 * Dagger component, scoped per activity, that takes its bindings from ApplicationComponent and
 * injects fields into the main activity, three fragments and the settings screen.
 */
package tellero.cpcorp.com.view;

import dagger.Component;

import tellero.cpcorp.com.di.ApplicationComponent;
import tellero.cpcorp.com.di.PerActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface MainComponent {
    void inject(MainActivity object);
    void inject(DeviceFragment object);
    void inject(WifiFragment object);
    void inject(SettingsActivity object);
    void inject(StatisticsFragment object);
}
