/*
 * Fills the fragment's two injected fields from providers. injectMembers calls get on each
 * provider on every call and throws NullPointerException for a null instance. The static helpers
 * each set one field from a single provider. The asserts reject null providers only when
 * assertions are enabled.
 */
package tellero.cpcorp.com.view;

import dagger.MembersInjector;

import tellero.cpcorp.com.data.DataReference;
import tellero.cpcorp.com.data.database.DatabaseManager;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<DataReference> mDataReferenceProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public StatisticsFragment_MembersInjector(
      Provider<DataReference> mDataReferenceProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    assert mDataReferenceProvider != null;
    this.mDataReferenceProvider = mDataReferenceProvider;
    assert mDatabaseManagerProvider != null;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<DataReference> mDataReferenceProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new StatisticsFragment_MembersInjector(mDataReferenceProvider, mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataReference = mDataReferenceProvider.get();
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }

  public static void injectMDataReference(
      StatisticsFragment instance, Provider<DataReference> mDataReferenceProvider) {
    instance.mDataReference = mDataReferenceProvider.get();
  }

  public static void injectMDatabaseManager(
      StatisticsFragment instance, Provider<DatabaseManager> mDatabaseManagerProvider) {
    instance.mDatabaseManager = mDatabaseManagerProvider.get();
  }
}
