/*
 * Binds the four views of one device row into a DeviceViewHolder and clears them again. The
 * constructor looks up each id inside the row's view and casts it. unbind() nulls the fields and
 * can run only once per binding.
 */
package tellero.cpcorp.com.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tellero.cpcorp.com.R;

public class DeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.DeviceViewHolder target;

  @UiThread
  public DeviceAdapter$DeviceViewHolder_ViewBinding(DeviceAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view is of another type, so a layout
    // mismatch fails here instead of later on first use.
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceName'", TextView.class);
    target.mDeviceIp = Utils.findRequiredViewAsType(source, R.id.tv_device_ip, "field 'mDeviceIp'", TextView.class);
    target.mDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'mDeviceMac'", TextView.class);
    target.mIbStatus = Utils.findRequiredViewAsType(source, R.id.ib_status, "field 'mIbStatus'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.DeviceViewHolder target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceName = null;
    target.mDeviceIp = null;
    target.mDeviceMac = null;
    target.mIbStatus = null;
  }
}
