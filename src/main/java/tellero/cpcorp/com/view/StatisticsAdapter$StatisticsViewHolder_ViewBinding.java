/*
 * Connects the four TextViews of a statistics row holder to the views with matching ids in the row
 * layout. unbind clears those fields again. The constructor fills the holder's fields, and unbind
 * drops the holder reference before clearing it, so a second unbind throws instead of repeating.
 */
package tellero.cpcorp.com.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tellero.cpcorp.com.R;

public class StatisticsAdapter$StatisticsViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.StatisticsViewHolder target;

  @UiThread
  public StatisticsAdapter$StatisticsViewHolder_ViewBinding(
      StatisticsAdapter.StatisticsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi_data, "field 'mWifi'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_data, "field 'mMobile'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_data, "field 'mTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAdapter.StatisticsViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mWifi = null;
    target.mMobile = null;
    target.mTotal = null;
  }
}
