package com.raizlabs.android.dbflow.config;

import tellero.cpcorp.com.data.database.WifiHotspotDatabase;
import tellero.cpcorp.com.vo.DataUsage_Table;

/**
 * Registers the app's databases with FlowManager, which loads this class by name in init. Each
 * database definition gets the adapter of each of its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    DatabaseDefinition wifiHotspotDatabase = new DatabaseDefinition(WifiHotspotDatabase.DATABASE_NAME, WifiHotspotDatabase.VERSION);
    putModelAdapter(new DataUsage_Table(this, wifiHotspotDatabase));
  }
}
