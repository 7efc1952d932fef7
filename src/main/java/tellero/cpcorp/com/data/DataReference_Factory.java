/*
 * Dagger Factory that builds a DataReference from whatever Context the provider supplies. Each
 * get() constructs a fresh instance, and the constructor's assert only fires when Java assertions
 * are enabled.
 */
package tellero.cpcorp.com.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataReference_Factory implements Factory<DataReference> {
  private final Provider<Context> contextProvider;

  public DataReference_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataReference get() {  
    return new DataReference(contextProvider.get());  
  }

  public static Factory<DataReference> create(Provider<Context> contextProvider) {  
    return new DataReference_Factory(contextProvider);
  }
}
