/*
 * Wires a view-layer injection component on top of an ApplicationComponent, which must be supplied
 * through the Builder before build() is called. initialize() wraps the parent's context,
 * DataReference and DatabaseManager getters as providers. It builds a WifiApControl provider from
 * the context provider and passes the providers each screen needs to that screen's members
 * injector. Each inject() overload then hands the target to the matching injector, which fills its
 * @Inject fields.
 */
package tellero.cpcorp.com.view;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.di.ApplicationComponent;
import tellero.cpcorp.com.util.WifiApControl;
import tellero.cpcorp.com.util.WifiApControl_Factory;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Asks the parent component for a Context on every get(), so each request goes back to
   * ApplicationComponent.
   */
  private Provider<Context> contextProvider;

  /**
   * Built from contextProvider, so the context is resolved through the parent when a WifiApControl
   * is requested.
   */
  private Provider<WifiApControl> wifiApControlProvider;

  private Provider<DataReference> dataReferenceProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Receives all three providers because WifiFragment takes WifiApControl, DataReference and
   * DatabaseManager.
   */
  private MembersInjector<WifiFragment> wifiFragmentMembersInjector;

  private MembersInjector<StatisticsFragment> statisticsFragmentMembersInjector;

  private MembersInjector<DeviceFragment> deviceFragmentMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that applicationComponent is
   * set.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: wifiApControlProvider reads contextProvider, and the members injectors read the
   * providers, so those providers must be assigned first.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // Captured once when the factory is created, so later changes to the builder do not
          // affect this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null from the parent component is turned into an immediate NullPointerException
            // with this message instead of being injected.
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.wifiApControlProvider = WifiApControl_Factory.create(contextProvider);
    this.dataReferenceProvider =
        new Factory<DataReference>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataReference get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataReference(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.databaseManagerProvider =
        new Factory<DatabaseManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DatabaseManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.databaseManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.wifiFragmentMembersInjector =
        WifiFragment_MembersInjector.create(
            wifiApControlProvider, dataReferenceProvider, databaseManagerProvider);
    this.statisticsFragmentMembersInjector =
        StatisticsFragment_MembersInjector.create(dataReferenceProvider, databaseManagerProvider);
    // DeviceFragment needs only WifiApControl, so it gets just that provider.
    this.deviceFragmentMembersInjector = DeviceFragment_MembersInjector.create(wifiApControlProvider);
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(dataReferenceProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(dataReferenceProvider);
  }

  @Override
  public void inject(WifiFragment wifiFragment) {
    // Fills the fragment's injected fields; the target must already exist, since injection writes
    // into it.
    wifiFragmentMembersInjector.injectMembers(wifiFragment);
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    statisticsFragmentMembersInjector.injectMembers(statisticsFragment);
  }

  @Override
  public void inject(DeviceFragment deviceFragment) {
    deviceFragmentMembersInjector.injectMembers(deviceFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming ApplicationComponent when the setter was never
     * called.
     */
    public MainComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once, so build() can only fail by the setter never being called, never by
      // a null being passed in.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
