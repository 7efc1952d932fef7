/*
 * Shows the devices found on the hotspot in a RecyclerView list and updates it by diffing.
 * setItems() computes a DiffUtil result for the old and new lists on an IO thread. On the main
 * thread it swaps in the new list and dispatches the row changes. DiffCallback matches rows with
 * equals() and compares contents through ContentsComparator when the item supports it. Each row is
 * bound in full from its Device.
 */
package tellero.cpcorp.com.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.util.ContentsComparator;
import tellero.cpcorp.com.vo.Device;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    private List<Device> mDevices = new ArrayList<>();
    private Context mContext;

    public DeviceAdapter(Context context, List<Device> devices) {
        mDevices = devices;
        mContext = context;
    }

    /**
     * Returns null when the same list instance is passed again; otherwise it returns the
     * subscription, which callers can dispose to drop a pending diff.
     */
    public synchronized Disposable setItems(List<Device> devices) {
        if (this.mDevices == devices) {
            return null;
        }

        // The diff runs against the list held at call time; if two calls overlap, each result is
        // applied in the order it reaches the main thread.
        return Observable.fromCallable(() -> DiffUtil.calculateDiff(new DiffCallback(this.mDevices, devices)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(diffResult -> {
                    // The list is swapped before dispatch so that rebinding triggered by the
                    // dispatch reads positions from the new list.
                    this.mDevices = devices;
                    diffResult.dispatchUpdatesTo(this);
                });
    }


    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device, parent, false);

        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full rebind; non-empty payloads go to the three-argument bindView,
        // which leaves the row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindView(holder, position, payloads);
        }
    }

    public void bindView(DeviceViewHolder holder, int position) {
        Device device = mDevices.get(position);
        holder.mDeviceIp.setText(String.format("IP: %s", device.ip));
        holder.mDeviceMac.setText(String.format("MAC: %s", device.mac));
        holder.mDeviceName.setText(String.format("Name: %s", device.name));
        // A green or grey style is chosen by isReachable, for example a host that answered the
        // ping gets bg_circle_connected.
        holder.mIbStatus.setBackground(device.isReachable
                ? mContext.getResources().getDrawable(R.drawable.bg_circle_connected)
                : mContext.getResources().getDrawable(R.drawable.bg_circle_unconnected));

    }

    public void bindView(DeviceViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            bindView(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    private static class DiffCallback extends DiffUtil.Callback {
        private List<Device> oldList;
        private List<Device> newList;

        DiffCallback(List<Device> oldList, List<Device> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so diffing from null to three devices reports three
            // insertions.
            return oldList != null
                    ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null
                    ? newList.size() : 0;
        }

        Object getOldItem(int oldItemPosition) {
            return oldList.get(oldItemPosition);
        }

        Object getNewItem(int newItemPosition) {
            return newList.get(newItemPosition);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = getOldItem(oldItemPosition);
            Object newItem = getNewItem(newItemPosition);

            // Row identity is equals() on the Device objects, and nulls never match.
            return oldItem != null && newItem != null
                    && oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = getOldItem(oldItemPosition);
            Object newItem = getNewItem(newItemPosition);

            // Falls back to the identity test when the item has no ContentsComparator, so equal
            // items are then treated as unchanged.
            return oldItem instanceof ContentsComparator
                    ? ((ContentsComparator) oldItem).areContentsEqual(newItem)
                    : areItemsTheSame(oldItemPosition, newItemPosition);
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // No payload, so a changed row is bound again in full.
            return null;
        }
    }


    class DeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_device_name)
        TextView mDeviceName;
        @BindView(R.id.tv_device_ip)
        TextView mDeviceIp;
        @BindView(R.id.tv_device_mac)
        TextView mDeviceMac;
        @BindView(R.id.ib_status)
        ImageButton mIbStatus;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
