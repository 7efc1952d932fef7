/*
 * Fills SettingsActivity's toolbar, two switches and two texts from the layout, and hooks four row
 * layouts to the activity's onClick through a debouncing listener. The row views are kept in
 * fields only so that unbind can detach their listeners and null them along with the activity's
 * fields.
 */
package tellero.cpcorp.com.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tellero.cpcorp.com.R;

/**
 * Binds the SettingsActivity view fields and routes the four rows' clicks to onClick, and clears
 * them again in unbind.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Kept for unbind, which removes the listener set on this row.
   */
  private View lnDateStartView;

  private View lnDataView;

  private View lnDataNotificationView;

  private View lnShowNotificationView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScDataNotification = Utils.findRequiredViewAsType(source, R.id.sc_data_notification, "field 'mScDataNotification'", SwitchCompat.class);
    target.mScShowNotification = Utils.findRequiredViewAsType(source, R.id.sc_show_notification, "field 'mScShowNotification'", SwitchCompat.class);
    target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'mTvDateStart'", TextView.class);
    target.mTvDataLimit = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvDataLimit'", TextView.class);
    // All four rows route to the same onClick, which dispatches on the view id.
    lnDateStartView = bindClick(source, R.id.ln_date_start);
    lnDataView = bindClick(source, R.id.ln_data);
    lnDataNotificationView = bindClick(source, R.id.ln_data_notification);
    lnShowNotificationView = bindClick(source, R.id.ln_show_notification);
  }

  /**
   * Looks up the required view by id, throwing if the layout lacks it, and attaches a listener
   * that passes the clicked view on to target.onClick.
   */
  private View bindClick(View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable, posted to the
    // main thread, has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScDataNotification = null;
    target.mScShowNotification = null;
    target.mTvDateStart = null;
    target.mTvDataLimit = null;

    // Removing the listeners stops the row views from holding the listener, and through it this
    // binding, after unbind.
    lnDateStartView.setOnClickListener(null);
    lnDateStartView = null;
    lnDataView.setOnClickListener(null);
    lnDataView = null;
    lnDataNotificationView.setOnClickListener(null);
    lnDataNotificationView = null;
    lnShowNotificationView.setOnClickListener(null);
    lnShowNotificationView = null;
  }
}
