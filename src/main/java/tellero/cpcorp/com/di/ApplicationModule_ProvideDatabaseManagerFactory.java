/*
 * Dagger Factory that supplies a DatabaseManager by calling the module's provideDatabaseManager on
 * every get(). A null return is rejected by Preconditions.checkNotNull, which throws a
 * NullPointerException with the message shown instead of passing null on.
 */
package tellero.cpcorp.com.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tellero.cpcorp.com.data.database.DatabaseManager;

public final class ApplicationModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseManagerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseManager get() {  
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideDatabaseManagerFactory(module);
  }
}
