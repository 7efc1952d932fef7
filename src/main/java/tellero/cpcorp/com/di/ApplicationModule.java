/*
 * Supplies the application component's dependencies from the one Application given at
 * construction. The context and application providers both return that same object.
 */
package tellero.cpcorp.com.di;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import tellero.cpcorp.com.data.database.DatabaseManager;
import tellero.cpcorp.com.data.database.DatabaseManagerImpl;

/**
 * Provides the application-wide objects: the application, its context and the database manager.
 */
@Module
public class ApplicationModule {
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationScope
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * Unscoped, so each injection gets a new DatabaseManagerImpl.
     */
    @Provides
    DatabaseManager provideDatabaseManager() {
        return new DatabaseManagerImpl();
    }
}
