/*
 * Connects a fragment to the views of its layout. The constructor looks up each view by id, casts
 * it to its field's type and stores it on the target, and it attaches click listeners to the
 * config and start buttons that forward to the fragment's onClick. unbind reverses this by
 * clearing every field and listener, and it may be called only once.
 */
package tellero.cpcorp.com.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import tellero.cpcorp.com.R;

public class WifiFragment_ViewBinding implements Unbinder {
  private WifiFragment target;

  /**
   * The two button views are kept here so unbind can detach their listeners after the fragment's
   * own fields are cleared.
   */
  private View btnConfigView;

  private View btnStartView;

  @UiThread
  public WifiFragment_ViewBinding(WifiFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from source or
    // the view has another type, so the layout must contain all ten ids.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_percent, "field 'mProgressBar'", ProgressBar.class);
    target.mBtnActive = Utils.findRequiredViewAsType(source, R.id.btn_active, "field 'mBtnActive'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'mBtnConfig' and method 'onClick'");
    target.mBtnConfig = Utils.castView(view, R.id.btn_config, "field 'mBtnConfig'", Button.class);
    btnConfigView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onClick'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mSpinnerSecurity = Utils.findRequiredViewAsType(source, R.id.spinner_security, "field 'mSpinnerSecurity'", Spinner.class);
    target.mEdNetworkName = Utils.findRequiredViewAsType(source, R.id.ed_network_name, "field 'mEdNetworkName'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    target.mLnPassword = Utils.findRequiredViewAsType(source, R.id.ln_password, "field 'mLnPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiFragment target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
    target.mProgressBar = null;
    target.mBtnActive = null;
    target.mBtnConfig = null;
    target.mBtnStart = null;
    target.mTvPercent = null;
    target.mSpinnerSecurity = null;
    target.mEdNetworkName = null;
    target.mEdPassword = null;
    target.mLnPassword = null;

    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
