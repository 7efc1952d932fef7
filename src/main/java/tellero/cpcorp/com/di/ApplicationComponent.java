/*
 * Singleton-scoped Dagger graph built from ApplicationModule. It exposes the application, its
 * @ApplicationScope Context, the DataReference preferences wrapper and the DatabaseManager to code
 * holding the component.
 */
package tellero.cpcorp.com.di;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationScope
    Context context();

    Application application();

    DataReference dataReference();

    DatabaseManager databaseManager();

}
