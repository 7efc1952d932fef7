/*
 * Builds the app's notifications: a helper that puts text onto a caller-owned builder for the
 * ongoing speed notification, and a static alert posted when data use reaches the limit. The
 * constructor stores the DataReference in a static field that the static alert method reads, so an
 * instance must be created before that method is called.
 */
package tellero.cpcorp.com.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import tellero.cpcorp.com.R;
import tellero.cpcorp.com.WifiHotspotApplication;
import tellero.cpcorp.com.data.DataReference;

public class DataNotification {
    /**
     * Id of the ongoing speed notification; the alert uses a different id, so the alert never
     * replaces it.
     */
    public static final int NOTIFICATION_ID = 2;
    public static final int NOTIFICATION_ALERT_ID = 3;
    private Context mContext;
    private static DataReference mDataReference;
    public DataNotification(DataReference dataReference) {
        mContext = WifiHotspotApplication.getAppContext();
        mDataReference = dataReference;
    }

    /**
     * Only edits the builder; the caller must build and notify for the new text to appear.
     */
    public void setSpeed(NotificationCompat.Builder builder, String contentTitle, String contentText) {
        builder.setContentText(contentText);
        builder.setContentTitle(contentTitle);
    }

    /**
     * Posts only while getShowNotification() is true; reusing one id replaces an earlier alert
     * instead of stacking.
     */
    public static void showNotificationAlertData(Context context, double totalGb, int totalLimit) {
        // only while the "show notification" setting is on
        if (mDataReference.getShowNotification()) {
            NotificationManager notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification warningNotification= new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.wifiicon)
                    .setContentText("Data usage is reach to limit!")
                    .setOnlyAlertOnce(true)
                    .setContentTitle("Alert Data usage: " + totalGb + "/" + totalLimit + "Gb")
                    .build();
            notificationManager.notify(NOTIFICATION_ALERT_ID, warningNotification);
        }

    }
}
