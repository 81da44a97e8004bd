/*
 * Room migration from schema version 6 to 7. It adds a nullable TEXT column named device to
 * MeasurementBean, so rows that already exist read NULL for it.
 */
package com.fennovel.jmchart.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class MyAppDatabase_AutoMigration_6_7_Impl extends Migration {
  public MyAppDatabase_AutoMigration_6_7_Impl() {
    super( 6, 7);
  }

  @Override
  @SuppressWarnings("deprecation")
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `MeasurementBean` ADD COLUMN `device` TEXT DEFAULT NULL");
  }
}
