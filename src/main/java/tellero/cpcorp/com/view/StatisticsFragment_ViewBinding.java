/*
 * Assigns StatisticsFragment's ad view, its mobile and wifi text views and its list from the
 * fragment's inflated view. unbind then nulls all four so the fragment keeps no view references.
 */
package tellero.cpcorp.com.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import tellero.cpcorp.com.R;

/**
 * Binds the StatisticsFragment view fields to the inflated layout, and clears them in unbind.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or its view has another
    // type, and the message names the field.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mTvMobileData = Utils.findRequiredViewAsType(source, R.id.tv_mobile_data, "field 'mTvMobileData'", TextView.class);
    target.mTvWifiData = Utils.findRequiredViewAsType(source, R.id.tv_wifi_data, "field 'mTvWifiData'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A repeated unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
    target.mTvMobileData = null;
    target.mTvWifiData = null;
    target.mRecyclerView = null;
  }
}
