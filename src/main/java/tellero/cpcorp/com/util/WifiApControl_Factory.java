/*
 * Implements Dagger's Factory for WifiApControl: each get() asks the provider for a context and
 * builds a new instance, with no caching.
 */
package tellero.cpcorp.com.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating WifiApControl objects.
 */
public final class WifiApControl_Factory implements Factory<WifiApControl> {
  private final Provider<Context> contextProvider;

  public WifiApControl_Factory(Provider<Context> contextProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiApControl get() {  
    return new WifiApControl(contextProvider.get());
  }

  public static Factory<WifiApControl> create(Provider<Context> contextProvider) {  
    return new WifiApControl_Factory(contextProvider);
  }
}
