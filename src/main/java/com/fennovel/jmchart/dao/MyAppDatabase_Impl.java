/*
 * Builds and manages the SQLite database behind the app's sleep, health measurement, score and
 * sport records through the Room library. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, migrates and checks eighteen tables plus Room's own room_master_table, and the
 * helper's callbacks drive that delegate when the database file is first opened.
 * createInvalidationTracker names the same eighteen tables so that change notifications cover
 * exactly the tables created here. clearAllTables, the type converter and auto migration lookups,
 * and the lazily built DaoUtils instance are what the base class and callers reach after setup.
 * The table names, column lists and identity hash are repeated in several methods and must stay in
 * step for the database to open.
 */
package com.fennovel.jmchart.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAppDatabase_Impl extends MyAppDatabase {
  // Holds the single DaoUtils_Impl created by daoUtils(); volatile so that a thread taking the
  // unlocked fast path in daoUtils() sees either null or a fully built instance published by
  // another thread, never a partly constructed one.
  private volatile DaoUtils _daoUtils;

  // Called by the Room base class while the database object is being initialised; it returns the
  // helper that opens the file and runs the delegate's callbacks. No tables are created here: they
  // are only created, migrated or checked later, on the first call that actually opens the
  // database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 passed to Delegate is the schema version stored in the database file; when the file
    // holds a lower version, RoomOpenHelper looks for migrations to 7 before validating the
    // schema, and a file already at 7 goes straight to the identity check and onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      // Runs against a database that has no schema yet, and also right after dropAllTables during
      // a destructive migration; each statement uses IF NOT EXISTS so a table already present is
      // left as it is instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // SleepDetailBeanId is declared last but is still the sole primary key; schema validation
        // compares columns by name and key position, not by declaration order, so moving it would
        // not affect the check as long as the validation block keeps the same flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDetailBean` (`sleepId` INTEGER NOT NULL, `detail` TEXT, `time` INTEGER NOT NULL, `userId` TEXT, `SleepDetailBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Holds mode and time pairs with its own auto-increment key; no column refers back to
        // SleepDetailBean, so the SQL schema itself does not tie these rows to a parent row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDetailBean_Detail` (`DetailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // Fourteen columns, matching the capacity of 14 given to the map in the SleepAllBean
        // validation block; sleepNapList is a nullable TEXT column, separate from the
        // SleepAllBean_SleepNap table created next.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepAllBean` (`SleepAllBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meaType` INTEGER NOT NULL, `deepSleepDuration` INTEGER NOT NULL, `lightSleepDuration` INTEGER NOT NULL, `awakeSleepDuration` INTEGER NOT NULL, `awakeTimes` INTEGER NOT NULL, `remSleepDuration` INTEGER NOT NULL, `sleepTotalTimes` INTEGER NOT NULL, `sleepStartTime` INTEGER NOT NULL, `sleepEndTime` INTEGER NOT NULL, `sleepNap` INTEGER NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT, `sleepNapList` TEXT)");
        // Each nap row carries start, end and total values, all NOT NULL integers, so an insert
        // with a missing value for any of them is rejected by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepAllBean_SleepNap` (`SleepNapBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepNapEndTime` INTEGER NOT NULL, `sleepNapStartTime` INTEGER NOT NULL, `sleepNapTotal` INTEGER NOT NULL)");
        // bodytemp and envtemp are REAL while the other measured values are INTEGER; the
        // validation block repeats these affinities, and a change on one side only would make the
        // database fail to open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementBean` (`MeasurementBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bloodoxygen` INTEGER NOT NULL, `bodytemp` REAL NOT NULL, `envtemp` REAL NOT NULL, `heartrate` INTEGER NOT NULL, `result` INTEGER NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userId` TEXT, `device` TEXT)");
        // Mixes one nullable TEXT device column, two REAL temperature columns and integer
        // counters; userId is the only other column allowed to be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HealthAllBean` (`HealthAllBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device` TEXT, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hr` INTEGER NOT NULL, `hrv` INTEGER NOT NULL, `bo` INTEGER NOT NULL, `temp` REAL NOT NULL, `envtp` REAL NOT NULL, `step` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `sos` INTEGER NOT NULL, `userId` TEXT)");
        // The primary key of this table is named SleepAllBeanId, the same name as the key of
        // SleepAllBean, although the two tables are separate; the three score columns are nullable
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HealthScoreBean` (`SleepAllBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `sleepScore` TEXT, `activityScore` TEXT, `readinessScore` TEXT)");
        // Every column here is a NOT NULL integer; rows have their own key and no column links
        // them to HealthScoreBean.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityScore` (`ActivityScoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityScore` INTEGER NOT NULL, `stayActivityScore` INTEGER NOT NULL, `meatDailyGoalScore` INTEGER NOT NULL, `exerciseFrequencyScore` INTEGER NOT NULL, `exerciseVolumeScore` INTEGER NOT NULL)");
        // Seven integer columns including the key; the SportReadinessScore table created later has
        // the same value columns under a different key name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadinessScore` (`ReadinessScoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `readinessScore` INTEGER NOT NULL, `previousSleepScore` INTEGER NOT NULL, `previousActivityScore` INTEGER NOT NULL, `recoveryIndexScore` INTEGER NOT NULL, `temperatureScore` INTEGER NOT NULL, `rhrScore` INTEGER NOT NULL)");
        // Eight integer columns including the key; SpotrSleepScore below repeats these value
        // columns with its own key name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepScore` (`SleepScoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepScore` INTEGER NOT NULL, `sleepDurationScore` INTEGER NOT NULL, `sleepEfficiencyScore` INTEGER NOT NULL, `deepSleepScore` INTEGER NOT NULL, `remSleepScore` INTEGER NOT NULL, `restfulnessScore` INTEGER NOT NULL, `sleepBreathScore` INTEGER NOT NULL)");
        // Unlike the older sleep tables, device and sleepDetails are TEXT NOT NULL here, so
        // inserting a row with a null for either fails with a constraint error; only userId may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDataBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `awakeDuration` INTEGER NOT NULL, `awakeTimes` INTEGER NOT NULL, `date` INTEGER NOT NULL, `deepDuration` INTEGER NOT NULL, `device` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `lightDuration` INTEGER NOT NULL, `measureType` INTEGER NOT NULL, `remDuration` INTEGER NOT NULL, `sleepDetails` TEXT NOT NULL, `sleepId` INTEGER NOT NULL, `sleepType` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `userId` TEXT)");
        // Same three-column shape as SleepDetailBean_Detail, differing only in the name of the key
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepDataBean_SleepStage` (`SleepStageBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // Twenty-seven columns, the widest table; userID is spelled with a capital D, unlike the
        // userId columns of the other tables, and the validation block uses that same spelling.
        // The name interval is quoted with backticks like every other name, so it is taken as a
        // column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `minHr` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `avgHr` INTEGER NOT NULL, `minCadence` INTEGER NOT NULL, `avgCadence` INTEGER NOT NULL, `maxCadence` INTEGER NOT NULL, `maxSpeed` REAL NOT NULL, `minSpeed` REAL NOT NULL, `avgSpeed` REAL NOT NULL, `minPace` REAL NOT NULL, `maxPace` REAL NOT NULL, `avgPace` REAL NOT NULL, `distance` REAL NOT NULL, `calorie` REAL NOT NULL, `steps` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `sportId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `device` TEXT NOT NULL, `userID` TEXT NOT NULL, `expand` TEXT NOT NULL, `sportDetails` TEXT NOT NULL)");
        // Per-sample rows with their own sportId integer column; no foreign key connects this
        // column to SportBean, so SQLite enforces no link between them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportBean_Details` (`SportDetailsBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sportId` INTEGER NOT NULL, `calorie` REAL NOT NULL, `cadence` INTEGER NOT NULL, `dist` REAL NOT NULL, `hr` INTEGER NOT NULL, `pace` REAL NOT NULL, `speed` REAL NOT NULL, `step` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        // Same columns as HealthScoreBean except that the key is named SportScoreBeanId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportScoreBean` (`SportScoreBeanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `date` INTEGER NOT NULL, `sleepScore` TEXT, `activityScore` TEXT, `readinessScore` TEXT)");
        // The table name is spelled SpotrSleepScore, and that exact spelling is repeated in
        // dropAllTables, the validation block, the invalidation tracker and clearAllTables;
        // renaming it in only some of them would break opening or clearing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SpotrSleepScore` (`SpotrSleepScoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepScore` INTEGER NOT NULL, `sleepDurationScore` INTEGER NOT NULL, `sleepEfficiencyScore` INTEGER NOT NULL, `deepSleepScore` INTEGER NOT NULL, `remSleepScore` INTEGER NOT NULL, `restfulnessScore` INTEGER NOT NULL, `sleepBreathScore` INTEGER NOT NULL)");
        // Same value columns as ActivityScore with a separately named key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportActivityScore` (`SportActivityScoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityScore` INTEGER NOT NULL, `stayActivityScore` INTEGER NOT NULL, `meatDailyGoalScore` INTEGER NOT NULL, `exerciseFrequencyScore` INTEGER NOT NULL, `exerciseVolumeScore` INTEGER NOT NULL)");
        // Same value columns as ReadinessScore with a separately named key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportReadinessScore` (`SportReadinessScoreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `readinessScore` INTEGER NOT NULL, `previousSleepScore` INTEGER NOT NULL, `previousActivityScore` INTEGER NOT NULL, `recoveryIndexScore` INTEGER NOT NULL, `temperatureScore` INTEGER NOT NULL, `rhrScore` INTEGER NOT NULL)");
        // Room's bookkeeping table, which holds the schema identity hash used to check on later
        // opens that the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps the table at one row however often this runs;
        // the hash string written is the same as the first hash argument passed to RoomOpenHelper
        // after the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '712c424abb30965bb3e6493a6e5814eb')");
      }

      // Used when Room falls back to a destructive migration: RoomOpenHelper calls this and then
      // createAllTables, so all rows in the eighteen tables are lost. room_master_table is not
      // dropped, but createAllTables replaces its single row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SleepDetailBean`");
        db.execSQL("DROP TABLE IF EXISTS `SleepDetailBean_Detail`");
        db.execSQL("DROP TABLE IF EXISTS `SleepAllBean`");
        db.execSQL("DROP TABLE IF EXISTS `SleepAllBean_SleepNap`");
        db.execSQL("DROP TABLE IF EXISTS `MeasurementBean`");
        db.execSQL("DROP TABLE IF EXISTS `HealthAllBean`");
        db.execSQL("DROP TABLE IF EXISTS `HealthScoreBean`");
        db.execSQL("DROP TABLE IF EXISTS `ActivityScore`");
        db.execSQL("DROP TABLE IF EXISTS `ReadinessScore`");
        db.execSQL("DROP TABLE IF EXISTS `SleepScore`");
        db.execSQL("DROP TABLE IF EXISTS `SleepDataBean`");
        db.execSQL("DROP TABLE IF EXISTS `SleepDataBean_SleepStage`");
        db.execSQL("DROP TABLE IF EXISTS `SportBean`");
        db.execSQL("DROP TABLE IF EXISTS `SportBean_Details`");
        db.execSQL("DROP TABLE IF EXISTS `SportScoreBean`");
        db.execSQL("DROP TABLE IF EXISTS `SpotrSleepScore`");
        db.execSQL("DROP TABLE IF EXISTS `SportActivityScore`");
        db.execSQL("DROP TABLE IF EXISTS `SportReadinessScore`");
        // mCallbacks belongs to the base class and is null when no callbacks were supplied, so the
        // loop is skipped in that case; callbacks are told about the destructive migration only
        // after every drop has run, in the order they are stored in the list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Reached only for a newly created database, after createAllTables; it does no SQL itself
      // and just passes the event to each registered callback in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open once creation, migration or the identity check has finished; it is the
      // point from which the base class starts using this connection.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection must be stored first because the base class's query and transaction
        // methods work through mDatabase, and the tracker set up on the next line relies on an
        // open database.
        mDatabase = db;
        // Prepares change tracking on this connection before any callback runs, so that writes
        // made by a callback's onOpen are already seen by observers of the eighteen tracked
        // tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations are applied; DBUtil.dropFtsSyncTriggers removes triggers Room uses
      // to sync full-text tables, so that altering tables during migration does not fire them.
      // None of the statements in createAllTables create such triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because the schema has no full-text tables or views whose triggers or
      // definitions would need rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks the eighteen tables one after another: for each it builds the TableInfo this class
      // expects, reads the live one with TableInfo.read and compares them. The first mismatch
      // returns a failed result whose message names the table, its entity class and both
      // descriptions, and RoomOpenHelper then refuses to open the database; later tables are not
      // checked. A valid result comes back only when every table matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity of 5 equals the number of columns. Each TableInfo.Column takes the
        // name, the declared type, whether it is NOT NULL, its position in the primary key with 0
        // meaning not part of it, a default value of null, and a marker saying it comes from the
        // entity definition.
        final HashMap<String, TableInfo.Column> _columnsSleepDetailBean = new HashMap<String, TableInfo.Column>(5);
        // sleepId is declared INTEGER NOT NULL in createAllTables, so notNull is true; detail,
        // just below, is plain TEXT and therefore false.
        _columnsSleepDetailBean.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetailBean.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetailBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetailBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks this column as the first and only primary key column, matching PRIMARY
        // KEY AUTOINCREMENT in the CREATE statement.
        _columnsSleepDetailBean.put("SleepDetailBeanId", new TableInfo.Column("SleepDetailBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets of foreign keys and indices state that the entity declares neither, in line
        // with the CREATE statement, which has no REFERENCES clause and no CREATE INDEX.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDetailBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDetailBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDetailBean = new TableInfo("SleepDetailBean", _columnsSleepDetailBean, _foreignKeysSleepDetailBean, _indicesSleepDetailBean);
        // Reads the live table's columns, foreign keys and indices from SQLite; if the table does
        // not exist the result holds no columns and the comparison on the next line fails.
        final TableInfo _existingSleepDetailBean = TableInfo.read(db, "SleepDetailBean");
        // The comparison is made in this direction, expected against found, so the message built
        // below shows the expected schema first and then the schema actually found on disk.
        if (! _infoSleepDetailBean.equals(_existingSleepDetailBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepDetailBean(com.fennovel.jmchart.bean.SleepDetailBean).\n"
                  + " Expected:\n" + _infoSleepDetailBean + "\n"
                  + " Found:\n" + _existingSleepDetailBean);
        }
        // Three columns, so a capacity of 3; the key is DetailId and the two data columns are NOT
        // NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSleepDetailBeanDetail = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepDetailBeanDetail.put("DetailId", new TableInfo.Column("DetailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetailBeanDetail.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDetailBeanDetail.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDetailBeanDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDetailBeanDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDetailBeanDetail = new TableInfo("SleepDetailBean_Detail", _columnsSleepDetailBeanDetail, _foreignKeysSleepDetailBeanDetail, _indicesSleepDetailBeanDetail);
        final TableInfo _existingSleepDetailBeanDetail = TableInfo.read(db, "SleepDetailBean_Detail");
        if (! _infoSleepDetailBeanDetail.equals(_existingSleepDetailBeanDetail)) {
          // The text in parentheses names the nested Detail class of SleepDetailBean that this
          // table belongs to, so a failure can be traced to that type.
          return new RoomOpenHelper.ValidationResult(false, "SleepDetailBean_Detail(com.fennovel.jmchart.bean.SleepDetailBean.Detail).\n"
                  + " Expected:\n" + _infoSleepDetailBeanDetail + "\n"
                  + " Found:\n" + _existingSleepDetailBeanDetail);
        }
        // The capacity of 14 is the column count; the two TEXT columns, userId and sleepNapList,
        // are the only ones with notNull false, and all other columns are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSleepAllBean = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepAllBean.put("SleepAllBeanId", new TableInfo.Column("SleepAllBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("meaType", new TableInfo.Column("meaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("deepSleepDuration", new TableInfo.Column("deepSleepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("lightSleepDuration", new TableInfo.Column("lightSleepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("awakeSleepDuration", new TableInfo.Column("awakeSleepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("awakeTimes", new TableInfo.Column("awakeTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("remSleepDuration", new TableInfo.Column("remSleepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("sleepTotalTimes", new TableInfo.Column("sleepTotalTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("sleepStartTime", new TableInfo.Column("sleepStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("sleepEndTime", new TableInfo.Column("sleepEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("sleepNap", new TableInfo.Column("sleepNap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBean.put("sleepNapList", new TableInfo.Column("sleepNapList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepAllBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepAllBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepAllBean = new TableInfo("SleepAllBean", _columnsSleepAllBean, _foreignKeysSleepAllBean, _indicesSleepAllBean);
        final TableInfo _existingSleepAllBean = TableInfo.read(db, "SleepAllBean");
        if (! _infoSleepAllBean.equals(_existingSleepAllBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepAllBean(com.fennovel.jmchart.bean.SleepAllBean).\n"
                  + " Expected:\n" + _infoSleepAllBean + "\n"
                  + " Found:\n" + _existingSleepAllBean);
        }
        // Four columns with SleepNapBeanId as key; the error message below names SleepNapBean, the
        // nested type of SleepAllBean that these rows belong to.
        final HashMap<String, TableInfo.Column> _columnsSleepAllBeanSleepNap = new HashMap<String, TableInfo.Column>(4);
        _columnsSleepAllBeanSleepNap.put("SleepNapBeanId", new TableInfo.Column("SleepNapBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBeanSleepNap.put("sleepNapEndTime", new TableInfo.Column("sleepNapEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBeanSleepNap.put("sleepNapStartTime", new TableInfo.Column("sleepNapStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepAllBeanSleepNap.put("sleepNapTotal", new TableInfo.Column("sleepNapTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepAllBeanSleepNap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepAllBeanSleepNap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepAllBeanSleepNap = new TableInfo("SleepAllBean_SleepNap", _columnsSleepAllBeanSleepNap, _foreignKeysSleepAllBeanSleepNap, _indicesSleepAllBeanSleepNap);
        final TableInfo _existingSleepAllBeanSleepNap = TableInfo.read(db, "SleepAllBean_SleepNap");
        if (! _infoSleepAllBeanSleepNap.equals(_existingSleepAllBeanSleepNap)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepAllBean_SleepNap(com.fennovel.jmchart.bean.SleepAllBean.SleepNapBean).\n"
                  + " Expected:\n" + _infoSleepAllBeanSleepNap + "\n"
                  + " Found:\n" + _existingSleepAllBeanSleepNap);
        }
        // Ten columns; bodytemp and envtemp are checked as REAL, and a live column declared with
        // another type would fail the comparison because the declared affinity is compared.
        final HashMap<String, TableInfo.Column> _columnsMeasurementBean = new HashMap<String, TableInfo.Column>(10);
        _columnsMeasurementBean.put("MeasurementBeanId", new TableInfo.Column("MeasurementBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("bloodoxygen", new TableInfo.Column("bloodoxygen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("bodytemp", new TableInfo.Column("bodytemp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("envtemp", new TableInfo.Column("envtemp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("heartrate", new TableInfo.Column("heartrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementBean.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementBean = new TableInfo("MeasurementBean", _columnsMeasurementBean, _foreignKeysMeasurementBean, _indicesMeasurementBean);
        final TableInfo _existingMeasurementBean = TableInfo.read(db, "MeasurementBean");
        if (! _infoMeasurementBean.equals(_existingMeasurementBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasurementBean(com.fennovel.jmchart.bean.MeasurementBean).\n"
                  + " Expected:\n" + _infoMeasurementBean + "\n"
                  + " Found:\n" + _existingMeasurementBean);
        }
        // Fourteen columns; device and userId are the only nullable ones, and temp and envtp are
        // the REAL columns.
        final HashMap<String, TableInfo.Column> _columnsHealthAllBean = new HashMap<String, TableInfo.Column>(14);
        _columnsHealthAllBean.put("HealthAllBeanId", new TableInfo.Column("HealthAllBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("hr", new TableInfo.Column("hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("hrv", new TableInfo.Column("hrv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("bo", new TableInfo.Column("bo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("temp", new TableInfo.Column("temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("envtp", new TableInfo.Column("envtp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("sos", new TableInfo.Column("sos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthAllBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthAllBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthAllBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthAllBean = new TableInfo("HealthAllBean", _columnsHealthAllBean, _foreignKeysHealthAllBean, _indicesHealthAllBean);
        final TableInfo _existingHealthAllBean = TableInfo.read(db, "HealthAllBean");
        if (! _infoHealthAllBean.equals(_existingHealthAllBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthAllBean(com.fennovel.jmchart.bean.HealthAllBean).\n"
                  + " Expected:\n" + _infoHealthAllBean + "\n"
                  + " Found:\n" + _existingHealthAllBean);
        }
        // The key column is looked up under the name SleepAllBeanId, exactly as in this table's
        // CREATE statement; both must use the same name or opening fails.
        final HashMap<String, TableInfo.Column> _columnsHealthScoreBean = new HashMap<String, TableInfo.Column>(6);
        _columnsHealthScoreBean.put("SleepAllBeanId", new TableInfo.Column("SleepAllBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthScoreBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthScoreBean.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthScoreBean.put("sleepScore", new TableInfo.Column("sleepScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthScoreBean.put("activityScore", new TableInfo.Column("activityScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthScoreBean.put("readinessScore", new TableInfo.Column("readinessScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthScoreBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthScoreBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthScoreBean = new TableInfo("HealthScoreBean", _columnsHealthScoreBean, _foreignKeysHealthScoreBean, _indicesHealthScoreBean);
        final TableInfo _existingHealthScoreBean = TableInfo.read(db, "HealthScoreBean");
        if (! _infoHealthScoreBean.equals(_existingHealthScoreBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthScoreBean(com.fennovel.jmchart.bean.HealthScoreBean).\n"
                  + " Expected:\n" + _infoHealthScoreBean + "\n"
                  + " Found:\n" + _existingHealthScoreBean);
        }
        // Six integer columns, all NOT NULL; the message below names the nested ActivityScore type
        // of HealthScoreBean that this table belongs to.
        final HashMap<String, TableInfo.Column> _columnsActivityScore = new HashMap<String, TableInfo.Column>(6);
        _columnsActivityScore.put("ActivityScoreId", new TableInfo.Column("ActivityScoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityScore.put("activityScore", new TableInfo.Column("activityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityScore.put("stayActivityScore", new TableInfo.Column("stayActivityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityScore.put("meatDailyGoalScore", new TableInfo.Column("meatDailyGoalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityScore.put("exerciseFrequencyScore", new TableInfo.Column("exerciseFrequencyScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityScore.put("exerciseVolumeScore", new TableInfo.Column("exerciseVolumeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityScore = new TableInfo("ActivityScore", _columnsActivityScore, _foreignKeysActivityScore, _indicesActivityScore);
        final TableInfo _existingActivityScore = TableInfo.read(db, "ActivityScore");
        if (! _infoActivityScore.equals(_existingActivityScore)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityScore(com.fennovel.jmchart.bean.HealthScoreBean.ActivityScore).\n"
                  + " Expected:\n" + _infoActivityScore + "\n"
                  + " Found:\n" + _existingActivityScore);
        }
        // Seven columns with ReadinessScoreId as key; all value columns are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsReadinessScore = new HashMap<String, TableInfo.Column>(7);
        _columnsReadinessScore.put("ReadinessScoreId", new TableInfo.Column("ReadinessScoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadinessScore.put("readinessScore", new TableInfo.Column("readinessScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadinessScore.put("previousSleepScore", new TableInfo.Column("previousSleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadinessScore.put("previousActivityScore", new TableInfo.Column("previousActivityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadinessScore.put("recoveryIndexScore", new TableInfo.Column("recoveryIndexScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadinessScore.put("temperatureScore", new TableInfo.Column("temperatureScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadinessScore.put("rhrScore", new TableInfo.Column("rhrScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadinessScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadinessScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadinessScore = new TableInfo("ReadinessScore", _columnsReadinessScore, _foreignKeysReadinessScore, _indicesReadinessScore);
        final TableInfo _existingReadinessScore = TableInfo.read(db, "ReadinessScore");
        if (! _infoReadinessScore.equals(_existingReadinessScore)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadinessScore(com.fennovel.jmchart.bean.HealthScoreBean.ReadinessScore).\n"
                  + " Expected:\n" + _infoReadinessScore + "\n"
                  + " Found:\n" + _existingReadinessScore);
        }
        // Eight columns with SleepScoreId as key; all value columns are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSleepScore = new HashMap<String, TableInfo.Column>(8);
        _columnsSleepScore.put("SleepScoreId", new TableInfo.Column("SleepScoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("sleepDurationScore", new TableInfo.Column("sleepDurationScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("sleepEfficiencyScore", new TableInfo.Column("sleepEfficiencyScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("deepSleepScore", new TableInfo.Column("deepSleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("remSleepScore", new TableInfo.Column("remSleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("restfulnessScore", new TableInfo.Column("restfulnessScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepScore.put("sleepBreathScore", new TableInfo.Column("sleepBreathScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepScore = new TableInfo("SleepScore", _columnsSleepScore, _foreignKeysSleepScore, _indicesSleepScore);
        final TableInfo _existingSleepScore = TableInfo.read(db, "SleepScore");
        if (! _infoSleepScore.equals(_existingSleepScore)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepScore(com.fennovel.jmchart.bean.HealthScoreBean.SleepScore).\n"
                  + " Expected:\n" + _infoSleepScore + "\n"
                  + " Found:\n" + _existingSleepScore);
        }
        // Sixteen columns; device and sleepDetails are expected with notNull true, matching TEXT
        // NOT NULL, so a database whose copy of the table allows NULL there fails validation.
        final HashMap<String, TableInfo.Column> _columnsSleepDataBean = new HashMap<String, TableInfo.Column>(16);
        _columnsSleepDataBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("awakeDuration", new TableInfo.Column("awakeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("awakeTimes", new TableInfo.Column("awakeTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("deepDuration", new TableInfo.Column("deepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("lightDuration", new TableInfo.Column("lightDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("measureType", new TableInfo.Column("measureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("remDuration", new TableInfo.Column("remDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("sleepDetails", new TableInfo.Column("sleepDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDataBean = new TableInfo("SleepDataBean", _columnsSleepDataBean, _foreignKeysSleepDataBean, _indicesSleepDataBean);
        final TableInfo _existingSleepDataBean = TableInfo.read(db, "SleepDataBean");
        if (! _infoSleepDataBean.equals(_existingSleepDataBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepDataBean(com.fennovel.jmchart.bean.SleepDataBean).\n"
                  + " Expected:\n" + _infoSleepDataBean + "\n"
                  + " Found:\n" + _existingSleepDataBean);
        }
        // Three columns with SleepStageBeanId as key, belonging to the nested SleepStageBean type
        // named in the message.
        final HashMap<String, TableInfo.Column> _columnsSleepDataBeanSleepStage = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepDataBeanSleepStage.put("SleepStageBeanId", new TableInfo.Column("SleepStageBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBeanSleepStage.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepDataBeanSleepStage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDataBeanSleepStage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDataBeanSleepStage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepDataBeanSleepStage = new TableInfo("SleepDataBean_SleepStage", _columnsSleepDataBeanSleepStage, _foreignKeysSleepDataBeanSleepStage, _indicesSleepDataBeanSleepStage);
        final TableInfo _existingSleepDataBeanSleepStage = TableInfo.read(db, "SleepDataBean_SleepStage");
        if (! _infoSleepDataBeanSleepStage.equals(_existingSleepDataBeanSleepStage)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepDataBean_SleepStage(com.fennovel.jmchart.bean.SleepDataBean.SleepStageBean).\n"
                  + " Expected:\n" + _infoSleepDataBeanSleepStage + "\n"
                  + " Found:\n" + _existingSleepDataBeanSleepStage);
        }
        // Twenty-seven entries, matching the capacity; every column, the TEXT ones included, is
        // expected NOT NULL here, unlike the nullable userId columns of most other tables.
        final HashMap<String, TableInfo.Column> _columnsSportBean = new HashMap<String, TableInfo.Column>(27);
        _columnsSportBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("minHr", new TableInfo.Column("minHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("avgHr", new TableInfo.Column("avgHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("minCadence", new TableInfo.Column("minCadence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("avgCadence", new TableInfo.Column("avgCadence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("maxCadence", new TableInfo.Column("maxCadence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("minSpeed", new TableInfo.Column("minSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("avgSpeed", new TableInfo.Column("avgSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("minPace", new TableInfo.Column("minPace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("maxPace", new TableInfo.Column("maxPace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("avgPace", new TableInfo.Column("avgPace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name use the spelling userID, the same as the CREATE statement.
        _columnsSportBean.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("expand", new TableInfo.Column("expand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBean.put("sportDetails", new TableInfo.Column("sportDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportBean = new TableInfo("SportBean", _columnsSportBean, _foreignKeysSportBean, _indicesSportBean);
        final TableInfo _existingSportBean = TableInfo.read(db, "SportBean");
        if (! _infoSportBean.equals(_existingSportBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SportBean(com.fennovel.jmchart.bean.SportBean).\n"
                  + " Expected:\n" + _infoSportBean + "\n"
                  + " Found:\n" + _existingSportBean);
        }
        // Eleven columns; calorie, dist, pace and speed are checked as REAL and the others as
        // INTEGER, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSportBeanDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsSportBeanDetails.put("SportDetailsBeanId", new TableInfo.Column("SportDetailsBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("cadence", new TableInfo.Column("cadence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("dist", new TableInfo.Column("dist", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("hr", new TableInfo.Column("hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("pace", new TableInfo.Column("pace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportBeanDetails.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportBeanDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportBeanDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportBeanDetails = new TableInfo("SportBean_Details", _columnsSportBeanDetails, _foreignKeysSportBeanDetails, _indicesSportBeanDetails);
        final TableInfo _existingSportBeanDetails = TableInfo.read(db, "SportBean_Details");
        if (! _infoSportBeanDetails.equals(_existingSportBeanDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "SportBean_Details(com.fennovel.jmchart.bean.SportBean.SportDetailsBean).\n"
                  + " Expected:\n" + _infoSportBeanDetails + "\n"
                  + " Found:\n" + _existingSportBeanDetails);
        }
        // Same column layout as HealthScoreBean apart from the key name SportScoreBeanId; the
        // three score columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSportScoreBean = new HashMap<String, TableInfo.Column>(6);
        _columnsSportScoreBean.put("SportScoreBeanId", new TableInfo.Column("SportScoreBeanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportScoreBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportScoreBean.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportScoreBean.put("sleepScore", new TableInfo.Column("sleepScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportScoreBean.put("activityScore", new TableInfo.Column("activityScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportScoreBean.put("readinessScore", new TableInfo.Column("readinessScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportScoreBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportScoreBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportScoreBean = new TableInfo("SportScoreBean", _columnsSportScoreBean, _foreignKeysSportScoreBean, _indicesSportScoreBean);
        final TableInfo _existingSportScoreBean = TableInfo.read(db, "SportScoreBean");
        if (! _infoSportScoreBean.equals(_existingSportScoreBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SportScoreBean(com.fennovel.jmchart.bean.SportScoreBean).\n"
                  + " Expected:\n" + _infoSportScoreBean + "\n"
                  + " Found:\n" + _existingSportScoreBean);
        }
        // Eight columns with SpotrSleepScoreId as key; the entity named in the message is the
        // nested SpotrSleepScore type of SportScoreBean.
        final HashMap<String, TableInfo.Column> _columnsSpotrSleepScore = new HashMap<String, TableInfo.Column>(8);
        _columnsSpotrSleepScore.put("SpotrSleepScoreId", new TableInfo.Column("SpotrSleepScoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("sleepDurationScore", new TableInfo.Column("sleepDurationScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("sleepEfficiencyScore", new TableInfo.Column("sleepEfficiencyScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("deepSleepScore", new TableInfo.Column("deepSleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("remSleepScore", new TableInfo.Column("remSleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("restfulnessScore", new TableInfo.Column("restfulnessScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotrSleepScore.put("sleepBreathScore", new TableInfo.Column("sleepBreathScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpotrSleepScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpotrSleepScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpotrSleepScore = new TableInfo("SpotrSleepScore", _columnsSpotrSleepScore, _foreignKeysSpotrSleepScore, _indicesSpotrSleepScore);
        final TableInfo _existingSpotrSleepScore = TableInfo.read(db, "SpotrSleepScore");
        if (! _infoSpotrSleepScore.equals(_existingSpotrSleepScore)) {
          return new RoomOpenHelper.ValidationResult(false, "SpotrSleepScore(com.fennovel.jmchart.bean.SportScoreBean.SpotrSleepScore).\n"
                  + " Expected:\n" + _infoSpotrSleepScore + "\n"
                  + " Found:\n" + _existingSpotrSleepScore);
        }
        // Six columns with SportActivityScoreId as key, all NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSportActivityScore = new HashMap<String, TableInfo.Column>(6);
        _columnsSportActivityScore.put("SportActivityScoreId", new TableInfo.Column("SportActivityScoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivityScore.put("activityScore", new TableInfo.Column("activityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivityScore.put("stayActivityScore", new TableInfo.Column("stayActivityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivityScore.put("meatDailyGoalScore", new TableInfo.Column("meatDailyGoalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivityScore.put("exerciseFrequencyScore", new TableInfo.Column("exerciseFrequencyScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivityScore.put("exerciseVolumeScore", new TableInfo.Column("exerciseVolumeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportActivityScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportActivityScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportActivityScore = new TableInfo("SportActivityScore", _columnsSportActivityScore, _foreignKeysSportActivityScore, _indicesSportActivityScore);
        final TableInfo _existingSportActivityScore = TableInfo.read(db, "SportActivityScore");
        if (! _infoSportActivityScore.equals(_existingSportActivityScore)) {
          return new RoomOpenHelper.ValidationResult(false, "SportActivityScore(com.fennovel.jmchart.bean.SportScoreBean.SportActivityScore).\n"
                  + " Expected:\n" + _infoSportActivityScore + "\n"
                  + " Found:\n" + _existingSportActivityScore);
        }
        // Seven columns with SportReadinessScoreId as key; this is the last table checked, so
        // passing it means all eighteen matched.
        final HashMap<String, TableInfo.Column> _columnsSportReadinessScore = new HashMap<String, TableInfo.Column>(7);
        _columnsSportReadinessScore.put("SportReadinessScoreId", new TableInfo.Column("SportReadinessScoreId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportReadinessScore.put("readinessScore", new TableInfo.Column("readinessScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportReadinessScore.put("previousSleepScore", new TableInfo.Column("previousSleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportReadinessScore.put("previousActivityScore", new TableInfo.Column("previousActivityScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportReadinessScore.put("recoveryIndexScore", new TableInfo.Column("recoveryIndexScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportReadinessScore.put("temperatureScore", new TableInfo.Column("temperatureScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportReadinessScore.put("rhrScore", new TableInfo.Column("rhrScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportReadinessScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportReadinessScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportReadinessScore = new TableInfo("SportReadinessScore", _columnsSportReadinessScore, _foreignKeysSportReadinessScore, _indicesSportReadinessScore);
        final TableInfo _existingSportReadinessScore = TableInfo.read(db, "SportReadinessScore");
        if (! _infoSportReadinessScore.equals(_existingSportReadinessScore)) {
          return new RoomOpenHelper.ValidationResult(false, "SportReadinessScore(com.fennovel.jmchart.bean.SportScoreBean.SportReadinessScore).\n"
                  + " Expected:\n" + _infoSportReadinessScore + "\n"
                  + " Found:\n" + _existingSportReadinessScore);
        }
        // Reached only when every table compared equal; the null message is unused for a
        // successful result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "712c424abb30965bb3e6493a6e5814eb", "3417f6af9ed667989cc81283f837c4ac");
    // Passes the database file name from the Room configuration together with the callback built
    // above; the helper opens the file only when a database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so whichever SQLite helper implementation the
    // configuration supplies is the one that runs the callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the eighteen entity tables whose changes Room reports to observers; room_master_table is
  // left out. The shadow-table and view maps are empty because the schema has no full-text tables
  // or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SleepDetailBean","SleepDetailBean_Detail","SleepAllBean","SleepAllBean_SleepNap","MeasurementBean","HealthAllBean","HealthScoreBean","ActivityScore","ReadinessScore","SleepScore","SleepDataBean","SleepDataBean_SleepStage","SportBean","SportBean_Details","SportScoreBean","SpotrSleepScore","SportActivityScore","SportReadinessScore");
  }

  // Deletes every row from the eighteen tables while keeping the tables and room_master_table, so
  // the schema identity is kept. AUTOINCREMENT keys are not reset, since DELETE leaves SQLite's
  // sequence counters in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration, because the deletes, checkpoint and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eighteen deletes share one transaction; if any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every delete back, leaving
      // the tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SleepDetailBean`");
      _db.execSQL("DELETE FROM `SleepDetailBean_Detail`");
      _db.execSQL("DELETE FROM `SleepAllBean`");
      _db.execSQL("DELETE FROM `SleepAllBean_SleepNap`");
      _db.execSQL("DELETE FROM `MeasurementBean`");
      _db.execSQL("DELETE FROM `HealthAllBean`");
      _db.execSQL("DELETE FROM `HealthScoreBean`");
      _db.execSQL("DELETE FROM `ActivityScore`");
      _db.execSQL("DELETE FROM `ReadinessScore`");
      _db.execSQL("DELETE FROM `SleepScore`");
      _db.execSQL("DELETE FROM `SleepDataBean`");
      _db.execSQL("DELETE FROM `SleepDataBean_SleepStage`");
      _db.execSQL("DELETE FROM `SportBean`");
      _db.execSQL("DELETE FROM `SportBean_Details`");
      _db.execSQL("DELETE FROM `SportScoreBean`");
      _db.execSQL("DELETE FROM `SpotrSleepScore`");
      _db.execSQL("DELETE FROM `SportActivityScore`");
      _db.execSQL("DELETE FROM `SportReadinessScore`");
      // Marks the transaction for commit only after the last delete has succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded, so the transaction begun above
      // is always closed before the cleanup below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was itself
      // called from within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps DaoUtils to the converter classes that DaoUtils_Impl reports needing; the base class uses
  // this map to check that an instance of each listed converter is available.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoUtils.class, DaoUtils_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto migration here needs an AutoMigrationSpec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // The autoMigrationSpecs argument is not read, since no specs are required; the list holds a
  // single migration object, and Room adds it to the migrations it can use when opening a file at
  // an older version.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> migrations = new ArrayList<Migration>();
    migrations.add(new MyAppDatabase_AutoMigration_6_7_Impl());
    return migrations;
  }

  // Double-checked lazy creation: the common case returns the cached instance without locking, and
  // the second null test inside the lock makes sure that two threads arriving together create only
  // one DaoUtils_Impl, which is given this database.
  @Override
  public DaoUtils daoUtils() {
    if (_daoUtils != null) {
      return _daoUtils;
    } else {
      synchronized(this) {
        if(_daoUtils == null) {
          _daoUtils = new DaoUtils_Impl(this);
        }
        return _daoUtils;
      }
    }
  }
}
