/*
 * Wraps one private SharedPreferences file named PREF_KEY_CONFIG with typed getters and setters.
 * They cover the hotspot's default name and password, two notification switches, a data limit and
 * a start date. Each put opens an editor and calls apply(), which updates memory at once and
 * writes to disk in the background. Each get falls back to a fixed default when the key is absent.
 * The Context comes from the @ApplicationScope binding.
 */
package tellero.cpcorp.com.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import tellero.cpcorp.com.di.ApplicationScope;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataReference {
    public static final String PREF_KEY_CONFIG = "PREF_KEY_CONFIG";
    public static final String PREF_KEY_NAME_DEFAULT = "pref_key_name_default";
    public static final String PREF_KEY_PASSWORD_DEFAULT = "pref_key_password_default";
    public static final String PREF_KEY_SHOW_NOTIFICATION = "pref_key_show_notification";
    public static final String PREF_KEY_DATA_NOTIFICATION = "pref_key_data_notification";
    public static final String PREF_KEY_DATA_LIMIT = "pref_key_data_limit";
    public static final String PREF_KEY_DATE_START = "pref_key_date_start";

    private final SharedPreferences mSharedPreferences;

    @Inject
    public DataReference(@ApplicationScope Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's user ID.
        mSharedPreferences = context.getSharedPreferences(PREF_KEY_CONFIG, Context.MODE_PRIVATE);
    }

    public void putNameDefault(@NonNull String name) {
        mSharedPreferences.edit().putString(PREF_KEY_NAME_DEFAULT, name).apply();
    }

    @NonNull
    public String getNameDefault() {
        return mSharedPreferences.getString(PREF_KEY_NAME_DEFAULT, "Wifi Hotspot");
    }


    public void putPasswordDefault(@NonNull String password) {
        mSharedPreferences.edit().putString(PREF_KEY_PASSWORD_DEFAULT, password).apply();
    }

    @NonNull
    public String getPasswordDefault() {
        return mSharedPreferences.getString(PREF_KEY_PASSWORD_DEFAULT, "12345678");
    }

    public void putShowNotification(@NonNull boolean isShow) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_SHOW_NOTIFICATION, isShow).apply();
    }

    @NonNull
    public boolean getShowNotification() {
        return mSharedPreferences.getBoolean(PREF_KEY_SHOW_NOTIFICATION, true);
    }

    public void putDataNotification(@NonNull boolean isShow) {
        mSharedPreferences.edit().putBoolean(PREF_KEY_DATA_NOTIFICATION, isShow).apply();
    }

    @NonNull
    public boolean getDataNotification() {
        return mSharedPreferences.getBoolean(PREF_KEY_DATA_NOTIFICATION, true);
    }

    public void putDataLimit(@NonNull int data) {
        mSharedPreferences.edit().putInt(PREF_KEY_DATA_LIMIT, data).apply();
    }

    @NonNull
    public int getDataLimit() {
        // Returns 5 until putDataLimit has stored a value.
        return mSharedPreferences.getInt(PREF_KEY_DATA_LIMIT, 5);
    }

    public void putDateStart(@NonNull Date date) {
        // Only the calendar day in the default time zone is kept, so two Dates on the same local
        // day store the same string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mSharedPreferences.edit().putString(PREF_KEY_DATE_START, dateFormat.format(date)).apply();
    }

    @NonNull
    public String getDateStart() {
        // The fallback string is used only when no start date was saved. The Calendar gets year 0,
        // January and day-of-month 0, and the lenient Calendar normalises day 0 to the last day of
        // the previous month before formatting. Callers get a yyyy-MM-dd string, not a Date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 0);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 0);

        String date = dateFormat.format(calendar.getTime());
        return mSharedPreferences.getString(PREF_KEY_DATE_START, date);
    }
}
