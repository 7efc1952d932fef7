/*
 * Implements DatabaseManager with DBFlow queries on the DataUsage table, keeping one row per local
 * calendar day keyed by that day's midnight in milliseconds. saveData is the entry point for
 * recording traffic: it computes today's key and asks checkExistRecord for the row. It then either
 * increments that row with updateStatistic or inserts a new one with addStatistic.
 * getAllDataStatistic wraps a read in an RxJava Observable.
 */
package tellero.cpcorp.com.data.database;

import com.raizlabs.android.dbflow.sql.language.Insert;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import tellero.cpcorp.com.vo.DataUsage;
import tellero.cpcorp.com.vo.DataUsage_Table;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DatabaseManagerImpl implements DatabaseManager {

    @Override
    public Observable<List<DataUsage>> getAllDataStatistic(long time) {
        // Observable.create defers the query until subscription and runs it on the subscribing
        // thread. A subscriber gets one list, possibly empty, then completion.
        return Observable.create(e -> {
            // greaterThanOrEq keeps a row dated exactly at time, so the start day counts; rows come
            // newest first.
            List<DataUsage> dataUsageList = SQLite.select()
                    .from(DataUsage.class)
                    .where(DataUsage_Table.date.greaterThanOrEq(time))
                    .orderBy(DataUsage_Table.date, false)
                    .queryList();

            e.onNext(dataUsageList);
            e.onComplete();
        });
    }

    @Override
    public DataUsage addStatistic(long totalData, boolean isMobileData, long timeMillis) {
        Insert<DataUsage> insertQuery = SQLite.insert(DataUsage.class)
                .columnValues(DataUsage_Table.date.eq(timeMillis),
                        DataUsage_Table.wifi.eq(isMobileData ? 0L : totalData),
                        DataUsage_Table.mobile.eq(isMobileData ? totalData : 0L));
        insertQuery.execute();

        long mobileData = isMobileData ? totalData : 0;
        long wifiData = isMobileData ? 0 : totalData;
        // Built from the arguments rather than read back from the table, with 0 as the first
        // constructor argument.
        return new DataUsage(0, new Date(timeMillis), mobileData, wifiData);
    }

    @Override
    public DataUsage updateStatistic(DataUsage previousData, long totalData, boolean isMobileData, long timeMillis) {
        // Adds to the stored total. For example, previous mobile 100 and wifi 50 with totalData 20
        // on mobile gives mobile 120 and wifi 50, and only the changed column is written back.
        long mobileData = previousData.mobile;
        long wifiData = previousData.wifi;

        if (isMobileData) {
            mobileData = mobileData + totalData;
        } else {
            wifiData = wifiData + totalData;
        }

        SQLite.update(DataUsage.class)
                .set(isMobileData ? DataUsage_Table.mobile.eq(mobileData) : DataUsage_Table.wifi.eq(wifiData))
                .where(DataUsage_Table.date.eq(timeMillis))
                .execute();

        return new DataUsage(0, new Date(timeMillis), mobileData, wifiData);
    }

    @Override
    public DataUsage saveData(long totalData, boolean isMobileData) {
        Calendar now = Calendar.getInstance();
        // one record per day, keyed by the start of today
        long millisToday = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();

        // The GregorianCalendar constructor leaves hour, minute, second and millisecond at zero,
        // so every call on the same local day yields the same key and finds the same row.
        DataUsage ds = checkExistRecord(millisToday);
        if (ds != null) {
            return updateStatistic(ds, totalData, isMobileData, millisToday);
        } else {
            return addStatistic(totalData, isMobileData, millisToday);
        }
    }

    @Override
    public DataUsage checkExistRecord(long millis) {
        // querySingle returns null when no row matches, which saveData treats as no record for
        // that day yet.
        return SQLite.select()
                .from(DataUsage.class)
                .where(DataUsage_Table.date.is(millis))
                .querySingle();
    }
}
