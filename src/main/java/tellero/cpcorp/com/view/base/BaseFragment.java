/*
 * Template for fragments: onCreateView fixes the setup order, and subclasses supply the layout id,
 * the injection and the init steps.
 */
package tellero.cpcorp.com.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the layout and binds its views, then injects dependencies and runs initViews and
 * initData, in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initializeInjector();
        initViews();
        initData();
        return view;
    }

    public BaseActivity activity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null when the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }

    protected abstract void initializeInjector();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract int getLayoutId();
}
