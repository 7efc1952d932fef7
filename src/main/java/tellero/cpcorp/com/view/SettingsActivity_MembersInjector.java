/*
 * Fills SettingsActivity's mDataReference field from a Provider, as a Dagger MembersInjector. The
 * provider is kept from construction. Each injectMembers call asks it for a new get() result and
 * assigns it to the activity. The static injectMDataReference performs the same single assignment
 * for a given instance and provider.
 */
package tellero.cpcorp.com.view;

import dagger.MembersInjector;

import tellero.cpcorp.com.data.DataReference;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<DataReference> mDataReferenceProvider;

  public SettingsActivity_MembersInjector(Provider<DataReference> mDataReferenceProvider) {
    // Active only when Java assertions are enabled; otherwise a null provider is stored and fails
    // at the first get().
    assert mDataReferenceProvider != null;
    this.mDataReferenceProvider = mDataReferenceProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DataReference> mDataReferenceProvider) {
    return new SettingsActivity_MembersInjector(mDataReferenceProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects a null activity before asking the provider, so no DataReference is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataReference = mDataReferenceProvider.get();
  }

  /**
   * Assigns the field for a given instance without the null check that injectMembers makes.
   */
  public static void injectMDataReference(
      SettingsActivity instance, Provider<DataReference> mDataReferenceProvider) {
    instance.mDataReference = mDataReferenceProvider.get();
  }
}
