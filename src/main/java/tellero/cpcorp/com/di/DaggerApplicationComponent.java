/*
 * Implements ApplicationComponent with one provider per exposed object, all built once in
 * initialize from the Builder's ApplicationModule. Each accessor just calls its provider's get.
 * Context and Application come straight from the module on every call. DataReference is created
 * from the context provider and then cached. DatabaseManager is made fresh each time. build()
 * throws unless a module was set first.
 */
package tellero.cpcorp.com.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.DataReference_Factory;
import tellero.cpcorp.com.data.database.DatabaseManager;

import javax.inject.Provider;

/**
 * Wires the application-wide objects from ApplicationModule. DataReference is @Singleton, so its
 * provider keeps one instance per component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<DataReference> dataReferenceProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * dataReferenceProvider needs provideContextProvider, so it is assigned after it.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            // A null from the module fails here with a NullPointerException instead of reaching an
            // injection site.
            return Preconditions.checkNotNull(
                builder.applicationModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    this.provideApplicationProvider =
        new Factory<Application>() {
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                builder.applicationModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
          }
        };
    // DoubleCheck wraps the factory, so the first get creates DataReference and later calls return
    // that same instance, thread-safely.
    this.dataReferenceProvider = DoubleCheck.provider(DataReference_Factory.create(provideContextProvider));
    // There is no caching wrapper here: each databaseManager() call runs provideDatabaseManager
    // and gets a new DatabaseManagerImpl.
    this.provideDatabaseManagerProvider =
        ApplicationModule_ProvideDatabaseManagerFactory.create(builder.applicationModule);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public DataReference dataReference() {
    return dataReferenceProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // The module holds the application, so build() refuses to run without one.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once, so build() only ever meets a module that was never set,
      // never one set to null.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
