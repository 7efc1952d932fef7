/*
 * Sets the WifiApControl field of a DeviceFragment from a provider. Each injectMembers call asks
 * the provider again and rejects a null fragment. The static helper does the same assignment
 * without the null check.
 */
package tellero.cpcorp.com.view;

import dagger.MembersInjector;

import tellero.cpcorp.com.util.WifiApControl;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<WifiApControl> mWifiApControlProvider;

  /**
   * The provider is stored once, and every injection reads from it.
   */
  public DeviceFragment_MembersInjector(Provider<WifiApControl> mWifiApControlProvider) {
    assert mWifiApControlProvider != null;
    this.mWifiApControlProvider = mWifiApControlProvider;
  }

  public static MembersInjector<DeviceFragment> create(Provider<WifiApControl> mWifiApControlProvider) {
    return new DeviceFragment_MembersInjector(mWifiApControlProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any earlier value, so injecting twice replaces the field with whatever the
    // provider returns next.
    instance.mWifiApControl = mWifiApControlProvider.get();
  }

  public static void injectMWifiApControl(DeviceFragment instance, Provider<WifiApControl> mWifiApControlProvider) {
    instance.mWifiApControl = mWifiApControlProvider.get();
  }
}
