/*
 * Declares the DBFlow database through its annotation, whose name and version come from these
 * constants.
 */
package tellero.cpcorp.com.data.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = WifiHotspotDatabase.DATABASE_NAME, version = WifiHotspotDatabase.VERSION)
public class WifiHotspotDatabase {
    public static final String DATABASE_NAME = "wifihotspot";

    public static final int VERSION = 1;
}
