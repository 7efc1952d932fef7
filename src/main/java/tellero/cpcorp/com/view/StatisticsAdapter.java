/*
 * Shows one row per data-usage record: its date, Wi-Fi value, mobile value and their sum. New
 * lists arrive through setItems, which computes a DiffUtil diff on an io thread. On the main
 * thread it then swaps in the list and dispatches the resulting insert, remove and change
 * notifications to this adapter. getChangePayload returns null, so changed rows are bound again
 * through the plain bindView.
 */
package tellero.cpcorp.com.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.util.ContentsComparator;
import tellero.cpcorp.com.vo.DataUsage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.StatisticsViewHolder> {

	/**
	 * The constructor overwrites this initial list. Afterwards setItems only replaces the
	 * reference; the adapter never changes the list's contents.
	 */
	private List<DataUsage> mDataUsages = new ArrayList<>();

	private Context mContext;

	public StatisticsAdapter(Context c, List<DataUsage> dataUsages) {
		mDataUsages = dataUsages;
		mContext = c;
	}

	/**
	 * Calculates and sets the diff between the old list and the new list
	 *
	 * @param dataUsages the new list of data usages
	 * @return Disposable, or null if the list is the same instance as the current one
	 */
	public synchronized Disposable setItems(List<DataUsage> dataUsages) {
		// The same instance would give an empty diff. The caller gets null here, so it must check
		// for null before disposing.
		if (mDataUsages == dataUsages) {
			return null;
		}

		// The diff runs off the main thread. mDataUsages is replaced in the same main-thread
		// callback that dispatches the updates, so getItemCount matches the notifications.
		// synchronized covers only the check and the subscription, not that later callback.
		return Observable
				.fromCallable(() -> DiffUtil.calculateDiff(new DiffCallback<>(mDataUsages, dataUsages)))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(diffResult -> {
					mDataUsages = dataUsages;
					diffResult.dispatchUpdatesTo(this);
				});
	}

	@Override
	public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_internet, parent, false);

		return new StatisticsViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(StatisticsViewHolder holder, int position) {
		bindView(holder, position);
	}

	@Override
	public void onBindViewHolder(StatisticsViewHolder holder, int position, List payloads) {
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		} else {
			bindView(holder, position, payloads);
		}
	}

	public void bindView(StatisticsViewHolder holder, int position) {
		DataUsage dataUsage = mDataUsages.get(position);

		// The value is divided by 1024 and shown with at most one decimal: 1536 gives "1.5 Mb",
		// and 2048 gives "2 Mb" because # drops a trailing zero.
		holder.mWifi.setText(new DecimalFormat("#.#").format((double)dataUsage.wifi /1024)+" Mb");
		holder.mMobile.setText(new DecimalFormat("#.#").format((double)dataUsage.mobile/1024)+" Mb");
		holder.mDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(dataUsage.date));
		// The sum is taken in double before the division: mobile 512 plus wifi 1024 gives 1536,
		// shown as "1.5 Mb".
		holder.mTotal.setText(new DecimalFormat("#.#").format((dataUsage.mobile + (double)dataUsage.wifi)/1024)+" Mb");
	}

	public void bindView(StatisticsViewHolder holder, int position, List payloads) {
		// With a non-empty payload list the row is left as it is.
		if (payloads.isEmpty()){
			bindView(holder, position);
		}
	}

	@Override
	public int getItemCount() {
		return mDataUsages.size();
	}

	class StatisticsViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_date)
		TextView mDate;

		@BindView(R.id.tv_wifi_data)
		TextView mWifi;

		@BindView(R.id.tv_mobile_data)
		TextView mMobile;

		@BindView(R.id.tv_total_data)
		TextView mTotal;

		public StatisticsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * {@link DiffUtil.Callback} checks if the items are the same in each list
	 *
	 * @param <T> item type; items implementing {@link ContentsComparator} are compared with
	 *            {@link ContentsComparator#areContentsEqual(Object)}, others with equals.
	 */
	private static class DiffCallback<T> extends DiffUtil.Callback {

		private List<T> oldList;
		private List<T> newList;

		DiffCallback(List<T> oldList, List<T> newList) {
			this.oldList = oldList;
			this.newList = newList;
		}

		@Override
		public int getOldListSize() {
			// A null list counts as empty, so diffing from null reports every new item as
			// inserted.
			return oldList != null ? oldList.size() : 0;
		}

		@Override
		public int getNewListSize() {
			return newList != null ? newList.size() : 0;
		}

		protected T getOldItem(int oldItemPosition) {
			return oldList.get(oldItemPosition);
		}

		protected T getNewItem(int newItemPosition) {
			return newList.get(newItemPosition);
		}

		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			T oldItem = getOldItem(oldItemPosition);
			T newItem = getNewItem(newItemPosition);

			// Identity is decided by equals, and a null on either side never matches.
			return oldItem != null && newItem != null && oldItem.equals(newItem);
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			T oldItem = getOldItem(oldItemPosition);
			T newItem = getNewItem(newItemPosition);

			// The contents check uses ContentsComparator only when the old item implements it.
			// Otherwise it repeats the equals check.
			if (oldItem instanceof ContentsComparator) {
				return ((ContentsComparator) oldItem).areContentsEqual(newItem);
			} else {
				return areItemsTheSame(oldItemPosition, newItemPosition);
			}
		}

		@Nullable
		@Override
		public Object getChangePayload(int oldItemPosition, int newItemPosition) {
			// No payload, so a changed row is bound again in full.
			return null;
		}
	}
}
