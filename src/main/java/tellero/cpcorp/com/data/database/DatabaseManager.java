/*
 * Contract for per-day data-usage records keyed by a millisecond date: query rows from a time
 * onward, insert or increment a day's mobile or wifi total, and look up one day's row.
 */
package tellero.cpcorp.com.data.database;

import tellero.cpcorp.com.vo.DataUsage;

import io.reactivex.Observable;

import java.util.List;

public interface DatabaseManager {

    public Observable<List<DataUsage>> getAllDataStatistic(long time);

    public DataUsage addStatistic(long totalData, boolean isMobileData, long timeMillis);

    public DataUsage updateStatistic(DataUsage previousData, long totalData, boolean isMobileData, long timeMillis);

    public DataUsage saveData(long totalData, boolean isMobileData);

    public DataUsage checkExistRecord(long millis);
}
