/*
 * Lifecycle contract for presenters: start and stop subscriptions, then release everything on
 * destroy.
 */
package tellero.cpcorp.com.view.base;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();

    void onDestroy();
}
