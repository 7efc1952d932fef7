/*
 * Fills the three injected fields of a fragment from providers given at construction, reading each
 * provider once per injectMembers call. The static methods set one field at a time from a provider
 * passed in by the caller.
 */
package tellero.cpcorp.com.view;

import dagger.MembersInjector;

import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.util.WifiApControl;

import javax.inject.Provider;

public final class WifiFragment_MembersInjector implements MembersInjector<WifiFragment> {
  private final Provider<WifiApControl> mWifiApControlProvider;

  private final Provider<DataReference> mDataReferenceProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public WifiFragment_MembersInjector(
      Provider<WifiApControl> mWifiApControlProvider,
      Provider<DataReference> mDataReferenceProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws NullPointerException at its first get.
    assert mWifiApControlProvider != null;
    this.mWifiApControlProvider = mWifiApControlProvider;
    assert mDataReferenceProvider != null;
    this.mDataReferenceProvider = mDataReferenceProvider;
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<WifiFragment> create(
      Provider<WifiApControl> mWifiApControlProvider,
      Provider<DataReference> mDataReferenceProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new WifiFragment_MembersInjector(
        mWifiApControlProvider, mDataReferenceProvider, mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(WifiFragment instance) {
    // A null fragment is rejected before any provider is read, so no provider is consumed for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWifiApControl = mWifiApControlProvider.get();
    instance.mDataReference = mDataReferenceProvider.get();
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  public static void injectMWifiApControl(
      WifiFragment instance, Provider<WifiApControl> mWifiApControlProvider) {
    // There is no explicit null check on instance here; a null instance ends in
    // NullPointerException.
    instance.mWifiApControl = mWifiApControlProvider.get();
  }

  public static void injectMDataReference(
      WifiFragment instance, Provider<DataReference> mDataReferenceProvider) {
    instance.mDataReference = mDataReferenceProvider.get();
  }

  public static void injectMDatabaseManager(
      WifiFragment instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }
}
