/*
 * Assigns DeviceFragment's five view fields by looking up their ids in the inflated view, then
 * nulls them in unbind so the fragment drops its view references. Unbind may run only once per
 * binding.
 */
package tellero.cpcorp.com.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import tellero.cpcorp.com.R;

/**
 * Binds the DeviceFragment view fields to the inflated layout, and clears them in unbind.
 */
public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  @UiThread
  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type. A layout change therefore fails at bind time.
    target.mLnConnected = Utils.findRequiredViewAsType(source, R.id.ln_connected, "field 'mLnConnected'", LinearLayout.class);
    target.mTvTotalConnected = Utils.findRequiredViewAsType(source, R.id.tv_total_connected, "field 'mTvTotalConnected'", TextView.class);
    target.mIvNoDevice = Utils.findRequiredViewAsType(source, R.id.iv_no_device, "field 'mIvNoDevice'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mLnConnected = null;
    target.mTvTotalConnected = null;
    target.mIvNoDevice = null;
    target.mRecyclerView = null;
    target.mAdView = null;
  }
}
