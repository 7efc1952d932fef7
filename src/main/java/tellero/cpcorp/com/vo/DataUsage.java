/*
 * Plain holder for one usage record: a text id, mobile and wifi amounts, a total, and a date kept
 * as epoch milliseconds.
 */
package tellero.cpcorp.com.vo;

import java.util.Date;

public class DataUsage {
    public String id;
    public long mobile;
    public long total;
    public long wifi;
    public long date;

    /**
     * Turns the int id into its decimal string and the date into epoch milliseconds, so date must
     * be non-null; total is left at zero.
     */
    public DataUsage(int id, Date date, long mobile, long wifi) {
        this.id = String.valueOf(id);
        this.date = date.getTime();
        this.mobile = mobile;
        this.wifi = wifi;
    }

    public DataUsage() {
    }
}
