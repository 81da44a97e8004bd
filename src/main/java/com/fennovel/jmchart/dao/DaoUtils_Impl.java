/*
 * Stores and loads sleep, health, measurement, sport and score records through Room, implementing
 * DaoUtils on top of the RoomDatabase given to the constructor. The constructor prepares one
 * insert adapter per record type, key-based delete adapters for six of those types, and two shared
 * delete-by-date-and-user statements. Converter fields turn nested lists and score objects into
 * text columns and back. Each write method runs its adapter or statement inside a transaction that
 * commits only if every row succeeds. Each read method binds its filter values, walks a cursor and
 * maps every row back into a bean. Every database method first checks that the caller is not
 * stranded outside a suspending transaction.
 */
package com.fennovel.jmchart.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovel.jmchart.bean.HealthAllBean;
import com.fennovel.jmchart.bean.HealthScoreBean;
import com.fennovel.jmchart.bean.MeasurementBean;
import com.fennovel.jmchart.bean.SleepAllBean;
import com.fennovel.jmchart.bean.SleepDataBean;
import com.fennovel.jmchart.bean.SleepDetailBean;
import com.fennovel.jmchart.bean.SportBean;
import com.fennovel.jmchart.bean.SportScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every adapter, shared statement and query in this class runs against the single database handle
 * held in __db. Reads and writes therefore share that handle's transaction state, and a write
 * started here can see uncommitted rows from an enclosing transaction on the same thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoUtils_Impl implements DaoUtils {
  // Database that every adapter and statement below is bound to. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write, and its
  // assertNotSuspendingTransaction check runs before each read and write.
  private final RoomDatabase __db;

  // Shared by insertSleepDetailBean and insertSleepDetailBeanList. The adapter keeps one compiled
  // INSERT that it hands out whenever it is free and rebinds for each bean, so the list form does
  // not recompile the SQL per row.
  private final EntityInsertionAdapter<SleepDetailBean> __insertionAdapterOfSleepDetailBean;

  // Used by the single and list insert methods for SleepAllBean. Its placeholder order must match
  // the column list in its createQuery, because bind addresses the placeholders by number.
  private final EntityInsertionAdapter<SleepAllBean> __insertionAdapterOfSleepAllBean;

  // Used by both MeasurementBean insert methods. It stores the boolean result as an integer and
  // the two temperatures as doubles.
  private final EntityInsertionAdapter<MeasurementBean> __insertionAdapterOfMeasurementBean;

  // Only insertHealthAllBeanList uses this adapter; the class has no single-bean insert for
  // HealthAllBean.
  private final EntityInsertionAdapter<HealthAllBean> __insertionAdapterOfHealthAllBean;

  // Backs insertHealthScoreBean. The three score objects are written through the HealthScoreBean
  // converter.
  private final EntityInsertionAdapter<HealthScoreBean> __insertionAdapterOfHealthScoreBean;

  // Shared by the single and list SleepDataBean inserts. The column order it writes matches the
  // constructor argument order the readers use.
  private final EntityInsertionAdapter<SleepDataBean> __insertionAdapterOfSleepDataBean;

  // Shared by insertSportBean and insertSportBeanList. At twenty-seven placeholders, it writes the
  // widest row in this class.
  private final EntityInsertionAdapter<SportBean> __insertionAdapterOfSportBean;

  // Backs insertSportScoreBean. The score objects are encoded with the SportScoreBean converter,
  // the same one the sport score readers decode with.
  private final EntityInsertionAdapter<SportScoreBean> __insertionAdapterOfSportScoreBean;

  // Deletes a SleepDetailBean row by primary key alone: bind reads only getId(), so no other field
  // of the bean passed in affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<SleepDetailBean> __deletionAdapterOfSleepDetailBean;

  // Key-only delete for SleepAllBean, used by delSleepAllBean for each element of its list.
  private final EntityDeletionOrUpdateAdapter<SleepAllBean> __deletionAdapterOfSleepAllBean;

  // Key-only delete for HealthAllBean rows, driven by delHealthAllBeanList.
  private final EntityDeletionOrUpdateAdapter<HealthAllBean> __deletionAdapterOfHealthAllBean;

  // Key-only delete for HealthScoreBean. The key column it matches is named SleepAllBeanId in this
  // table.
  private final EntityDeletionOrUpdateAdapter<HealthScoreBean> __deletionAdapterOfHealthScoreBean;

  // Key-only delete for SleepDataBean on its id column, used by delSleepDataBean.
  private final EntityDeletionOrUpdateAdapter<SleepDataBean> __deletionAdapterOfSleepDataBean;

  // Key-only delete for SportBean on its id column, used by delSportBean.
  private final EntityDeletionOrUpdateAdapter<SportBean> __deletionAdapterOfSportBean;

  // Reusable DELETE for health scores keyed by date and user. delHealthScoreBean(long, String)
  // acquires it, binds both values and releases it afterwards, so that one compiled statement can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelHealthScoreBean;

  // Same acquire-bind-release pattern for the sport score table, used by delSportScoreBean(long,
  // String).
  private final SharedSQLiteStatement __preparedStmtOfDelSportScoreBean;

  // Turns a SleepDetailBean's detail list into one text column (fromDetailList) and back
  // (toDetailList). Stored rows only load correctly while the two methods stay inverse to each
  // other.
  private final SleepDetailsBean_ListConverter __sleepDetailsBean_listConverter = new SleepDetailsBean_ListConverter();

  // Encodes the SleepAllBean nap list into the sleepNapList text column on insert.
  // getSleepAllBeanList decodes it with the same object.
  private final SleepAllBean_ListConverter __sleepAllBean_listConverter = new SleepAllBean_ListConverter();

  // Encodes and decodes the sleep, activity and readiness score objects of HealthScoreBean. Each
  // score has its own from and to method and its own column.
  private final HealthScoreBean_Converter __healthScoreBean_converter = new HealthScoreBean_Converter();

  // Turns the SleepDataBean stage list into the sleepDetails text column and back. All four
  // SleepDataBean readers use this one instance.
  private final SleepDataBean_ListConverter __sleepDataBean_listConverter = new SleepDataBean_ListConverter();

  // Encodes the SportBean details list into the sportDetails column and rebuilds it when both
  // sport readers load rows.
  private final SportDataBean_ListConverter __sportDataBean_listConverter = new SportDataBean_ListConverter();

  // Score converter for SportScoreBean. It is kept apart from the HealthScoreBean converter, so
  // each score table pairs with the converter that encoded it.
  private final SportScoreBean_Converter __sportScoreBean_converter = new SportScoreBean_Converter();

  // Prepares every adapter and shared statement against the given database without running any
  // SQL. Each statement is compiled only when an adapter or statement is first acquired. All
  // fields are final, so one instance keeps these objects for its whole life.
  public DaoUtils_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for SleepDetailBean. Unlike the other tables here, its key column comes last,
    // so the nullif wrapper sits on the fifth placeholder.
    this.__insertionAdapterOfSleepDetailBean = new EntityInsertionAdapter<SleepDetailBean>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate SleepDetailBeanId, throw and
        // abort the statement. nullif turns an id of 0 into NULL, so a bean with id 7 is stored
        // with key 7. A bean left at id 0 never stores a literal 0 key; NULL is passed instead,
        // which lets the database pick the key when the column is an integer primary key.
        return "INSERT OR ABORT INTO `SleepDetailBean` (`sleepId`,`detail`,`time`,`userId`,`SleepDetailBeanId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepDetailBean value) {
        // Placeholders follow the column list above: 1 sleepId, 2 detail, 3 time, 4 userId, 5
        // SleepDetailBeanId. Changing the order on one side without the other writes values into
        // the wrong columns with no error.
        stmt.bindLong(1, value.getSleepId());
        // A null converter result is stored as SQL NULL. Only a non-null string takes the
        // bindString branch.
        final String _tmp = __sleepDetailsBean_listConverter.fromDetailList(value.getDetail());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTime());
        // A null userId is stored as NULL. Such rows never come back from the userId-filtered
        // readers, because the SQL test userId = value is never true for NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // The id is bound as it is; the nullif in the VALUES clause, not this line, maps 0 to
        // NULL.
        stmt.bindLong(5, value.getId());
      }
    };
    // Insert adapter for SleepAllBean. Here the key is the first column, so the nullif wrapper is
    // on placeholder 1.
    this.__insertionAdapterOfSleepAllBean = new EntityInsertionAdapter<SleepAllBean>(__db) {
      @Override
      protected String createQuery() {
        // The same 0-to-NULL key rule and OR ABORT conflict rule apply here as for
        // SleepDetailBean. Fourteen placeholders match the fourteen listed columns.
        return "INSERT OR ABORT INTO `SleepAllBean` (`SleepAllBeanId`,`meaType`,`deepSleepDuration`,`lightSleepDuration`,`awakeSleepDuration`,`awakeTimes`,`remSleepDuration`,`sleepTotalTimes`,`sleepStartTime`,`sleepEndTime`,`sleepNap`,`time`,`userId`,`sleepNapList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepAllBean value) {
        // Placeholders 1 to 12 are numeric getters bound with bindLong. int values widen to long
        // without loss, and the readers narrow them back with getInt or getLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMeaType());
        stmt.bindLong(3, value.getDeepSleepDuration());
        stmt.bindLong(4, value.getLightSleepDuration());
        stmt.bindLong(5, value.getAwakeSleepDuration());
        stmt.bindLong(6, value.getAwakeTimes());
        stmt.bindLong(7, value.getRemSleepDuration());
        stmt.bindLong(8, value.getSleepTotalTimes());
        stmt.bindLong(9, value.getSleepStartTime());
        stmt.bindLong(10, value.getSleepEndTime());
        stmt.bindLong(11, value.getSleepNap());
        stmt.bindLong(12, value.getTime());
        // userId is optional; a NULL stored here hides the row from getSleepAllBeanList, which
        // filters on userId = ?.
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        // The nap list goes last, through the SleepAllBean list converter. A null encoding becomes
        // NULL, and getSleepAllBeanList passes that NULL back to toDetailList as a Java null.
        final String _tmp = __sleepAllBean_listConverter.fromDetailList(value.getSleepNapList());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
      }
    };
    // Insert adapter for MeasurementBean rows. Its columns are the key, four readings, a boolean
    // result, time, type, user and device.
    this.__insertionAdapterOfMeasurementBean = new EntityInsertionAdapter<MeasurementBean>(__db) {
      @Override
      protected String createQuery() {
        // Key first with nullif. Under OR ABORT, a duplicate non-zero MeasurementBeanId throws
        // instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `MeasurementBean` (`MeasurementBeanId`,`bloodoxygen`,`bodytemp`,`envtemp`,`heartrate`,`result`,`time`,`type`,`userId`,`device`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MeasurementBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBloodoxygen());
        // Both temperatures are bound as doubles and read back with getFloat. A value that began
        // as a float, such as 36.5f, comes back unchanged, since float to double to float is
        // exact.
        stmt.bindDouble(3, value.getBodytemp());
        stmt.bindDouble(4, value.getEnvtemp());
        stmt.bindLong(5, value.getHeartrate());
        final int _tmp;
        // The boolean result is stored as 1 or 0. The readers turn any nonzero integer back into
        // true, so a row holding 2 would also load as true.
        _tmp = value.getResult() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getTime());
        stmt.bindLong(8, value.getType());
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        // device is optional. Rows stored with a NULL device are never returned by the
        // two-argument getMeasurementBeanList, which compares device = ?.
        if (value.getDevice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDevice());
        }
      }
    };
    // Insert adapter for HealthAllBean. It is used only through insertHealthAllBeanList.
    this.__insertionAdapterOfHealthAllBean = new EntityInsertionAdapter<HealthAllBean>(__db) {
      @Override
      protected String createQuery() {
        // Key first with nullif; the other thirteen values follow the column list one to one.
        return "INSERT OR ABORT INTO `HealthAllBean` (`HealthAllBeanId`,`device`,`date`,`time`,`hr`,`hrv`,`bo`,`temp`,`envtp`,`step`,`calorie`,`distance`,`sos`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HealthAllBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getDevice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice());
        }
        // date and time are separate long columns. getHealthAllBeanList reads both back with
        // getLong, so no precision is lost in either.
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getHr());
        stmt.bindLong(6, value.getHrv());
        stmt.bindLong(7, value.getBo());
        // temp and envtp are bound as doubles and read back as floats, the same round trip as the
        // measurement temperatures.
        stmt.bindDouble(8, value.getTemp());
        stmt.bindDouble(9, value.getEnvtp());
        // step is bound and read as a long. calorie, distance and sos are bound with bindLong but
        // read back with getInt.
        stmt.bindLong(10, value.getStep());
        stmt.bindLong(11, value.getCalorie());
        stmt.bindLong(12, value.getDistance());
        stmt.bindLong(13, value.getSos());
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
      }
    };
    // Insert adapter for HealthScoreBean. The table's key column is named SleepAllBeanId, and the
    // delete adapter and getHealthScoreList use that same name, so it must be changed in all three
    // places together.
    this.__insertionAdapterOfHealthScoreBean = new EntityInsertionAdapter<HealthScoreBean>(__db) {
      @Override
      protected String createQuery() {
        // Key first with nullif. A second row for the same user and date is simply added, since
        // this SQL has no conflict target on those columns.
        return "INSERT OR ABORT INTO `HealthScoreBean` (`SleepAllBeanId`,`userId`,`date`,`sleepScore`,`activityScore`,`readinessScore`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HealthScoreBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getDate());
        // Each score object is turned into text by its own converter method and stored in its own
        // column. A null text becomes NULL, and the matching to methods in getHealthScoreList
        // rebuild the objects.
        final String _tmp = __healthScoreBean_converter.fromSleepScore(value.getSleepScore());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __healthScoreBean_converter.fromActivityScore(value.getActivityScore());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __healthScoreBean_converter.fromReadinessScore(value.getReadinessScore());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Insert adapter for SleepDataBean. The listed columns are in exactly the order of the
    // SleepDataBean constructor arguments that the readers pass.
    this.__insertionAdapterOfSleepDataBean = new EntityInsertionAdapter<SleepDataBean>(__db) {
      @Override
      protected String createQuery() {
        // The key column is plain id with nullif; sixteen placeholders follow the listed order.
        return "INSERT OR ABORT INTO `SleepDataBean` (`id`,`awakeDuration`,`awakeTimes`,`date`,`deepDuration`,`device`,`endTime`,`lightDuration`,`measureType`,`remDuration`,`sleepDetails`,`sleepId`,`sleepType`,`startTime`,`totalDuration`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepDataBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAwakeDuration());
        stmt.bindLong(3, value.getAwakeTimes());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getDeepDuration());
        if (value.getDevice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDevice());
        }
        stmt.bindLong(7, value.getEndTime());
        stmt.bindLong(8, value.getLightDuration());
        stmt.bindLong(9, value.getMeasureType());
        stmt.bindLong(10, value.getRemDuration());
        // The stage list goes into sleepDetails through the SleepDataBean list converter. A null
        // encoding is stored as NULL.
        final String _tmp = __sleepDataBean_listConverter.fromDetailList(value.getSleepDetails());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // sleepId, sleepType and startTime are numeric. getSleepDataBeanList(userId, sleepType)
        // filters on the stored sleepType value bound here.
        stmt.bindLong(12, value.getSleepId());
        stmt.bindLong(13, value.getSleepType());
        stmt.bindLong(14, value.getStartTime());
        stmt.bindLong(15, value.getTotalDuration());
        if (value.getUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserId());
        }
      }
    };
    // Insert adapter for SportBean. Its user column is spelled userID, unlike the userId of the
    // other tables.
    this.__insertionAdapterOfSportBean = new EntityInsertionAdapter<SportBean>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-seven columns and placeholders. SQLite matches column names without regard to
        // case, so the readers' userId = ? filter still refers to this userID column.
        return "INSERT OR ABORT INTO `SportBean` (`id`,`minHr`,`maxHr`,`avgHr`,`minCadence`,`avgCadence`,`maxCadence`,`maxSpeed`,`minSpeed`,`avgSpeed`,`minPace`,`maxPace`,`avgPace`,`distance`,`calorie`,`steps`,`interval`,`duration`,`endTime`,`startTime`,`sportType`,`sportId`,`date`,`device`,`userID`,`expand`,`sportDetails`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SportBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMinHr());
        stmt.bindLong(3, value.getMaxHr());
        stmt.bindLong(4, value.getAvgHr());
        stmt.bindLong(5, value.getMinCadence());
        stmt.bindLong(6, value.getAvgCadence());
        stmt.bindLong(7, value.getMaxCadence());
        // Speeds, paces, distance and calorie (placeholders 8 to 15) are bound as doubles and read
        // back as floats.
        stmt.bindDouble(8, value.getMaxSpeed());
        stmt.bindDouble(9, value.getMinSpeed());
        stmt.bindDouble(10, value.getAvgSpeed());
        stmt.bindDouble(11, value.getMinPace());
        stmt.bindDouble(12, value.getMaxPace());
        stmt.bindDouble(13, value.getAvgPace());
        stmt.bindDouble(14, value.getDistance());
        stmt.bindDouble(15, value.getCalorie());
        // steps, duration, endTime, startTime, sportId and date are read back as longs, and
        // interval and sportType as ints. sportType is the value getSportBeanList filters on.
        stmt.bindLong(16, value.getSteps());
        stmt.bindLong(17, value.getInterval());
        stmt.bindLong(18, value.getDuration());
        stmt.bindLong(19, value.getEndTime());
        stmt.bindLong(20, value.getStartTime());
        stmt.bindLong(21, value.getSportType());
        stmt.bindLong(22, value.getSportId());
        stmt.bindLong(23, value.getDate());
        // device, userID and expand are each optional and become NULL when the getter returns
        // null.
        if (value.getDevice() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDevice());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserID());
        }
        if (value.getExpand() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExpand());
        }
        // The details list is encoded by the SportBean list converter into the last column. Both
        // sport readers decode it with the same instance.
        final String _tmp = __sportDataBean_listConverter.fromDetailList(value.getSportDetails());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
      }
    };
    // Insert adapter for SportScoreBean. It has the same column set as HealthScoreBean apart from
    // the key column name.
    this.__insertionAdapterOfSportScoreBean = new EntityInsertionAdapter<SportScoreBean>(__db) {
      @Override
      protected String createQuery() {
        // Key column SportScoreBeanId with nullif. Repeated rows for one user and date are kept
        // side by side, and delSportScoreBean(date, userId) is the method here that removes them.
        return "INSERT OR ABORT INTO `SportScoreBean` (`SportScoreBeanId`,`userId`,`date`,`sleepScore`,`activityScore`,`readinessScore`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SportScoreBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getDate());
        // Encoded with the SportScoreBean converter, which getSportScoreBean and getSportScoreList
        // use to decode. Mixing in the HealthScoreBean converter here would break that pairing.
        final String _tmp = __sportScoreBean_converter.fromSleepScore(value.getSleepScore());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __sportScoreBean_converter.fromActivityScore(value.getActivityScore());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __sportScoreBean_converter.fromReadinessScore(value.getReadinessScore());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Delete adapter for SleepDetailBean, matching on its key column only.
    this.__deletionAdapterOfSleepDetailBean = new EntityDeletionOrUpdateAdapter<SleepDetailBean>(__db) {
      @Override
      protected String createQuery() {
        // A bean whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `SleepDetailBean` WHERE `SleepDetailBeanId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepDetailBean value) {
        // An id of 0 never matches a row written by the insert adapter, because that adapter never
        // stores 0 as a key.
        stmt.bindLong(1, value.getId());
      }
    };
    // Delete adapter for SleepAllBean on SleepAllBeanId; a missing id is a silent no-op.
    this.__deletionAdapterOfSleepAllBean = new EntityDeletionOrUpdateAdapter<SleepAllBean>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SleepAllBean` WHERE `SleepAllBeanId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepAllBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Delete adapter for HealthAllBean on HealthAllBeanId, used only by delHealthAllBeanList.
    this.__deletionAdapterOfHealthAllBean = new EntityDeletionOrUpdateAdapter<HealthAllBean>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `HealthAllBean` WHERE `HealthAllBeanId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HealthAllBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Delete adapter for HealthScoreBean. The key column is SleepAllBeanId, the same odd name used
    // by this table's insert and reader.
    this.__deletionAdapterOfHealthScoreBean = new EntityDeletionOrUpdateAdapter<HealthScoreBean>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most the one row holding that key. To clear every row for a date and user,
        // delHealthScoreBean(long, String) is the method to use.
        return "DELETE FROM `HealthScoreBean` WHERE `SleepAllBeanId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HealthScoreBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Delete adapter for SleepDataBean on its id column.
    this.__deletionAdapterOfSleepDataBean = new EntityDeletionOrUpdateAdapter<SleepDataBean>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SleepDataBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepDataBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Delete adapter for SportBean on its id column.
    this.__deletionAdapterOfSportBean = new EntityDeletionOrUpdateAdapter<SportBean>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SportBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SportBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Compiled when first acquired and then reused. The date is bound to placeholder 1 and the
    // userId to placeholder 2, so the binding order in delHealthScoreBean(long, String) must stay
    // the same.
    this.__preparedStmtOfDelHealthScoreBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the date and the user must match, so other users' score rows for that date stay.
        final String _query = "DELETE FROM HealthScoreBean WHERE date = ? AND userId = ?";
        return _query;
      }
    };
    // Sport score counterpart of the statement above, with the same two placeholders in the same
    // order. A row is removed only when both its date and its userId equal the bound values.
    this.__preparedStmtOfDelSportScoreBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SportScoreBean WHERE date = ? AND userId = ?";
        return _query;
      }
    };
  }

  // All beans go in one transaction. If any insert throws, for example on a duplicate key under OR
  // ABORT, setTransactionSuccessful is skipped and endTransaction rolls back the beans already
  // inserted. An empty list commits an empty transaction.
  @Override
  public void insertSleepDetailBeanList(final List<SleepDetailBean> bean) {
    // Throws if this thread carries a suspending transaction's context without being inside that
    // transaction, so the blocking call cannot run outside it by mistake.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element in iteration order, reusing one statement
      // throughout the loop.
      __insertionAdapterOfSleepDetailBean.insert(bean);
      // Reached only when every insert returned normally. Without this call, endTransaction in the
      // finally block would discard the inserts.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing or rolling back depending on whether the success flag was set
      // above.
      __db.endTransaction();
    }
  }

  // One-bean form of the insert above. A conflict throws out of this method and leaves the table
  // unchanged.
  @Override
  public void insertSleepDetailBean(final SleepDetailBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDetailBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list atomically. One failing bean rolls back the whole batch, and any
  // exception reaches the caller.
  @Override
  public void insertSleepAllBeanList(final List<SleepAllBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepAllBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single SleepAllBean insert, using the same adapter and transaction pattern as the list form.
  @Override
  public void insertSleepAllBean(final SleepAllBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepAllBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts measurements as one unit of work. If the third of five beans conflicts, the first two
  // are rolled back as well.
  @Override
  public void insertMeasurementBeanList(final List<MeasurementBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single measurement insert. The bean's result flag is stored as 1 or 0 by the adapter.
  @Override
  public void insertMeasurementBean(final MeasurementBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The only HealthAllBean insert in this class. The list is written atomically, and an empty list
  // leaves the table as it was.
  @Override
  public void insertHealthAllBeanList(final List<HealthAllBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthAllBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds one score row. Earlier rows for the same date and user are left in place;
  // delHealthScoreBean(date, userId) is the method here that clears them.
  @Override
  public void insertHealthScoreBean(final HealthScoreBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthScoreBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Atomic batch insert of SleepDataBean rows. The stage lists are encoded by the adapter's
  // converter inside the same transaction.
  @Override
  public void insertSleepDataBeanList(final List<SleepDataBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDataBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single SleepDataBean insert with the same rollback-on-throw behaviour.
  @Override
  public void insertSleepDataBean(final SleepDataBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDataBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single SportBean insert. A duplicate non-zero id makes OR ABORT throw, and the transaction
  // then rolls back.
  @Override
  public void insertSportBean(final SportBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch SportBean insert; the rows are committed together or not at all.
  @Override
  public void insertSportBeanList(final List<SportBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds one sport score row without touching earlier rows for the same user and date.
  @Override
  public void insertSportScoreBean(final SportScoreBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportScoreBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple deletes each bean by its id in turn inside this transaction. Ids with no row
  // are skipped silently, the count it returns is not used, and a throw midway rolls back the
  // deletes already done.
  @Override
  public void delSleepDetailBeanList(final List<SleepDetailBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSleepDetailBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a list despite the singular name and deletes each element by SleepAllBeanId, all or
  // nothing.
  @Override
  public void delSleepAllBean(final List<SleepAllBean> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSleepAllBean.handleMultiple(beanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes HealthAllBean rows by key only. Matching rows for other fields, such as the same date,
  // stay unless their ids are in the list.
  @Override
  public void delHealthAllBeanList(final List<HealthAllBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHealthAllBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a single score row through handle, matching only the bean's id in the SleepAllBeanId
  // column.
  @Override
  public void delHealthScoreBean(final HealthScoreBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHealthScoreBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the listed SleepDataBean rows by id in one transaction; an empty list changes nothing.
  @Override
  public void delSleepDataBean(final List<SleepDataBean> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSleepDataBean.handleMultiple(beanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the listed SportBean rows by id. The stored details go with the row, since they live
  // in its sportDetails column.
  @Override
  public void delSportBean(final List<SportBean> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSportBean.handleMultiple(beanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every health score row with exactly this date and userId. The values are bound before
  // the transaction opens, and the outer finally returns the statement to the shared slot even if
  // the delete or the transaction throws. Without that release, later calls could not reuse it and
  // would compile a new statement each time.
  @Override
  public void delHealthScoreBean(final long date, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelHealthScoreBean.acquire();
    int _argIndex = 1;
    // The date must equal the stored long exactly. A value differing by even 1 matches nothing, so
    // callers must pass the same form of date that was inserted.
    _stmt.bindLong(_argIndex, date);
    _argIndex = 2;
    // A null userId is bound as NULL, and userId = NULL is never true, so the call then deletes no
    // rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of removed rows is dropped; zero is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after endTransaction, so the statement goes back only once the transaction is closed.
      __preparedStmtOfDelHealthScoreBean.release(_stmt);
    }
  }

  // Sport score counterpart of delHealthScoreBean(long, String), with the same binding order, null
  // behaviour and release-in-finally rule.
  @Override
  public void delSportScoreBean(final long date, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelSportScoreBean.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // Executes inside its own transaction; rows for other users or dates are untouched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement here lets the next delSportScoreBean call reuse the compiled SQL.
      __preparedStmtOfDelSportScoreBean.release(_stmt);
    }
  }

  // Returns every SleepDetailBean row for the user, in no guaranteed order since the query has no
  // ORDER BY. No match gives an empty list, not null.
  @Override
  public List<SleepDetailBean> getSleepDetailBeanList(final String userId) {
    final String _sql = "SELECT * FROM SleepDetailBean WHERE userId = ?";
    // Takes a query object sized for one argument from a shared pool. The release in the finally
    // block returns it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL, which matches no row, so the method returns an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it is rather than a copied one, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A column missing from the table
      // throws here instead of silently reading the wrong column.
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SleepDetailBeanId");
      // Sized from the row count so that adding the rows does not grow the list again.
      final List<SleepDetailBean> _result = new ArrayList<SleepDetailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDetailBean _item;
        _item = new SleepDetailBean();
        final long _tmpSleepId;
        // Numeric columns are read without a null check, so a NULL stored there loads as 0.
        _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
        _item.setSleepId(_tmpSleepId);
        final String _tmp;
        // For the detail column, a NULL cell gives a Java null to toDetailList, which decides what
        // a missing list becomes.
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(__sleepDetailsBean_listConverter.toDetailList(_tmp));
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpId;
        // The key comes from SleepDetailBeanId, the last column in this table's insert.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all SleepAllBean rows for the user. Each row becomes a new bean filled through its
  // setters, in no guaranteed order.
  @Override
  public List<SleepAllBean> getSleepAllBeanList(final String userId) {
    final String _sql = "SELECT * FROM SleepAllBean WHERE userId = ?";
    // Pooled one-argument query, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fourteen column lookups, one per inserted column. A renamed column fails here with an
      // exception instead of loading zeros.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SleepAllBeanId");
      final int _cursorIndexOfMeaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meaType");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfAwakeSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeSleepDuration");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
      final int _cursorIndexOfRemSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepDuration");
      final int _cursorIndexOfSleepTotalTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTotalTimes");
      final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
      final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
      final int _cursorIndexOfSleepNap = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepNap");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSleepNapList = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepNapList");
      final List<SleepAllBean> _result = new ArrayList<SleepAllBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepAllBean _item;
        _item = new SleepAllBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMeaType;
        // Durations and counts are read as int; start, end and time are read as long, matching how
        // they were bound.
        _tmpMeaType = _cursor.getInt(_cursorIndexOfMeaType);
        _item.setMeaType(_tmpMeaType);
        final int _tmpDeepSleepDuration;
        _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
        _item.setDeepSleepDuration(_tmpDeepSleepDuration);
        final int _tmpLightSleepDuration;
        _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
        _item.setLightSleepDuration(_tmpLightSleepDuration);
        final int _tmpAwakeSleepDuration;
        _tmpAwakeSleepDuration = _cursor.getInt(_cursorIndexOfAwakeSleepDuration);
        _item.setAwakeSleepDuration(_tmpAwakeSleepDuration);
        final int _tmpAwakeTimes;
        _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
        _item.setAwakeTimes(_tmpAwakeTimes);
        final int _tmpRemSleepDuration;
        _tmpRemSleepDuration = _cursor.getInt(_cursorIndexOfRemSleepDuration);
        _item.setRemSleepDuration(_tmpRemSleepDuration);
        final int _tmpSleepTotalTimes;
        _tmpSleepTotalTimes = _cursor.getInt(_cursorIndexOfSleepTotalTimes);
        _item.setSleepTotalTimes(_tmpSleepTotalTimes);
        final long _tmpSleepStartTime;
        _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
        _item.setSleepStartTime(_tmpSleepStartTime);
        final long _tmpSleepEndTime;
        _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
        _item.setSleepEndTime(_tmpSleepEndTime);
        final int _tmpSleepNap;
        _tmpSleepNap = _cursor.getInt(_cursorIndexOfSleepNap);
        _item.setSleepNap(_tmpSleepNap);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpUserId;
        // Text columns check for NULL first, so the bean gets a real null rather than a default
        // value.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepNapList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepNapList);
        }
        // The nap list is rebuilt by the same converter that wrote it. A NULL column passes null
        // to toDetailList.
        _item.setSleepNapList(__sleepAllBean_listConverter.toDetailList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every measurement stored for the user, across all devices.
  @Override
  public List<MeasurementBean> getMeasurementBeanList(final String userId) {
    final String _sql = "SELECT * FROM MeasurementBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the one-argument query against the shared database and hands back the raw cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeasurementBeanId");
      final int _cursorIndexOfBloodoxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodoxygen");
      final int _cursorIndexOfBodytemp = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytemp");
      final int _cursorIndexOfEnvtemp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtemp");
      final int _cursorIndexOfHeartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartrate");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final List<MeasurementBean> _result = new ArrayList<MeasurementBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementBean _item;
        _item = new MeasurementBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBloodoxygen;
        _tmpBloodoxygen = _cursor.getInt(_cursorIndexOfBloodoxygen);
        _item.setBloodoxygen(_tmpBloodoxygen);
        final float _tmpBodytemp;
        // The temperatures come back with getFloat, which narrows the stored double to float.
        _tmpBodytemp = _cursor.getFloat(_cursorIndexOfBodytemp);
        _item.setBodytemp(_tmpBodytemp);
        final float _tmpEnvtemp;
        _tmpEnvtemp = _cursor.getFloat(_cursorIndexOfEnvtemp);
        _item.setEnvtemp(_tmpEnvtemp);
        final int _tmpHeartrate;
        _tmpHeartrate = _cursor.getInt(_cursorIndexOfHeartrate);
        _item.setHeartrate(_tmpHeartrate);
        final boolean _tmpResult;
        // The stored integer becomes a boolean by testing for nonzero. A stored 1 loads as true
        // and a stored 0 as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResult);
        _tmpResult = _tmp != 0;
        _item.setResult(_tmpResult);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpDevice;
        // device may load as null for rows stored without one.
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the previous query to one device. The deviceMac text must equal the stored device
  // text, and a null deviceMac matches nothing.
  @Override
  public List<MeasurementBean> getMeasurementBeanList(final String userId, final String deviceMac) {
    final String _sql = "SELECT * FROM MeasurementBean WHERE userId = ? AND device = ?";
    // Two placeholders: user first, then device. The binds below follow that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The index is reset to 2 before the device is bound, so a null check on userId cannot shift
    // the device into the wrong slot.
    _argIndex = 2;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    __db.assertNotSuspendingTransaction();
    // Apart from the extra filter, the row mapping below is identical to the one-argument form.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "MeasurementBeanId");
      final int _cursorIndexOfBloodoxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodoxygen");
      final int _cursorIndexOfBodytemp = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytemp");
      final int _cursorIndexOfEnvtemp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtemp");
      final int _cursorIndexOfHeartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartrate");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final List<MeasurementBean> _result = new ArrayList<MeasurementBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementBean _item;
        _item = new MeasurementBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBloodoxygen;
        _tmpBloodoxygen = _cursor.getInt(_cursorIndexOfBloodoxygen);
        _item.setBloodoxygen(_tmpBloodoxygen);
        final float _tmpBodytemp;
        _tmpBodytemp = _cursor.getFloat(_cursorIndexOfBodytemp);
        _item.setBodytemp(_tmpBodytemp);
        final float _tmpEnvtemp;
        _tmpEnvtemp = _cursor.getFloat(_cursorIndexOfEnvtemp);
        _item.setEnvtemp(_tmpEnvtemp);
        final int _tmpHeartrate;
        _tmpHeartrate = _cursor.getInt(_cursorIndexOfHeartrate);
        _item.setHeartrate(_tmpHeartrate);
        final boolean _tmpResult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResult);
        // Same nonzero-is-true rule for the result column as in the one-argument reader.
        _tmpResult = _tmp != 0;
        _item.setResult(_tmpResult);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all HealthAllBean rows for the user, from every device.
  @Override
  public List<HealthAllBean> getHealthAllBeanList(final String userId) {
    final String _sql = "SELECT * FROM HealthAllBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Both filters of the two-argument overload below are missing here; only userId narrows the
    // rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "HealthAllBeanId");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<HealthAllBean> _result = new ArrayList<HealthAllBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthAllBean _item;
        _item = new HealthAllBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final long _tmpDate;
        // date and time are read as long, the same width they were bound with.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        _item.setHr(_tmpHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        _item.setHrv(_tmpHrv);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        _item.setBo(_tmpBo);
        final float _tmpTemp;
        // temp and envtp come back as floats from the stored doubles.
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item.setTemp(_tmpTemp);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        _item.setEnvtp(_tmpEnvtp);
        final long _tmpStep;
        // step is read with getLong, while calorie, distance and sos below use getInt.
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.setCalorie(_tmpCalorie);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        _item.setSos(_tmpSos);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the user's HealthAllBean rows for one device. Both values must be non-null for any row
  // to match.
  @Override
  public List<HealthAllBean> getHealthAllBeanList(final String userId, final String deviceMac) {
    final String _sql = "SELECT * FROM HealthAllBean WHERE userId = ? AND device = ?";
    // Pooled two-argument query: userId first, device second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Device goes to the second placeholder; a null deviceMac makes device = NULL, which matches
    // no row.
    _argIndex = 2;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    __db.assertNotSuspendingTransaction();
    // The mapping from here on is the same as in getHealthAllBeanList(userId).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "HealthAllBeanId");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<HealthAllBean> _result = new ArrayList<HealthAllBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthAllBean _item;
        _item = new HealthAllBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        _item.setHr(_tmpHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        _item.setHrv(_tmpHrv);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        _item.setBo(_tmpBo);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item.setTemp(_tmpTemp);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        _item.setEnvtp(_tmpEnvtp);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.setCalorie(_tmpCalorie);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        _item.setSos(_tmpSos);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every score row for the user. Each row keeps its own date, so callers looking for one
  // day must pick among the results or clear old rows with delHealthScoreBean(date, userId).
  @Override
  public List<HealthScoreBean> getHealthScoreList(final String userId) {
    final String _sql = "SELECT * FROM HealthScoreBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The key is read from SleepAllBeanId, the key column name this table uses in its insert and
      // delete too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SleepAllBeanId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
      final int _cursorIndexOfReadinessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "readinessScore");
      final List<HealthScoreBean> _result = new ArrayList<HealthScoreBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthScoreBean _item;
        _item = new HealthScoreBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepScore);
        }
        // Each score column is decoded by the matching to method of the HealthScoreBean converter,
        // the inverse of the from method used on insert. NULL text arrives as null.
        _item.setSleepScore(__healthScoreBean_converter.toSleepScore(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityScore)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityScore);
        }
        _item.setActivityScore(__healthScoreBean_converter.toActivityScore(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReadinessScore)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReadinessScore);
        }
        _item.setReadinessScore(__healthScoreBean_converter.toReadinessScore(_tmp_2));
        _result.add(_item);
      }
      // An empty list is returned when the user has no score rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the setter-based readers above, this one collects each column into a local and builds
  // the bean with its all-arguments constructor.
  @Override
  public List<SleepDataBean> getSleepDataBeanList(final String userId) {
    final String _sql = "SELECT * FROM SleepDataBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the userId-only query; the sleepType and device overloads below add filters to the same
    // mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Capacity comes from the cursor's row count, as in the other readers.
      final List<SleepDataBean> _result = new ArrayList<SleepDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpAwakeTimes;
        _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDeepDuration;
        _tmpDeepDuration = _cursor.getInt(_cursorIndexOfDeepDuration);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpLightDuration;
        _tmpLightDuration = _cursor.getInt(_cursorIndexOfLightDuration);
        final int _tmpMeasureType;
        _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
        final int _tmpRemDuration;
        _tmpRemDuration = _cursor.getInt(_cursorIndexOfRemDuration);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepDetails);
        }
        // The stage list is decoded before the bean exists, because it is passed as a constructor
        // argument.
        final List<SleepDataBean.SleepStageBean> _tmpSleepDetails;
        _tmpSleepDetails = __sleepDataBean_listConverter.toDetailList(_tmp);
        final long _tmpSleepId;
        _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // The sixteen arguments follow the insert column order. Swapping two of the same type,
        // such as two int durations, would still compile but put values into the wrong fields.
        _item = new SleepDataBean(_tmpId,_tmpAwakeDuration,_tmpAwakeTimes,_tmpDate,_tmpDeepDuration,_tmpDevice,_tmpEndTime,_tmpLightDuration,_tmpMeasureType,_tmpRemDuration,_tmpSleepDetails,_tmpSleepId,_tmpSleepType,_tmpStartTime,_tmpTotalDuration,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the user's sleep rows of one sleepType. The int parameter is always bound as a number,
  // so this overload never binds NULL for the type.
  @Override
  public List<SleepDataBean> getSleepDataBeanList(final String userId, final int sleepType) {
    final String _sql = "SELECT * FROM SleepDataBean WHERE userId = ? AND sleepType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Bound as a long into the second placeholder; an int such as 2 is stored and compared as the
    // integer 2.
    _statement.bindLong(_argIndex, sleepType);
    __db.assertNotSuspendingTransaction();
    // From here on the mapping is identical to getSleepDataBeanList(userId).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SleepDataBean> _result = new ArrayList<SleepDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpAwakeTimes;
        _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDeepDuration;
        _tmpDeepDuration = _cursor.getInt(_cursorIndexOfDeepDuration);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpLightDuration;
        _tmpLightDuration = _cursor.getInt(_cursorIndexOfLightDuration);
        final int _tmpMeasureType;
        _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
        final int _tmpRemDuration;
        _tmpRemDuration = _cursor.getInt(_cursorIndexOfRemDuration);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepDetails);
        }
        final List<SleepDataBean.SleepStageBean> _tmpSleepDetails;
        _tmpSleepDetails = __sleepDataBean_listConverter.toDetailList(_tmp);
        final long _tmpSleepId;
        _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Same constructor argument order as the one-argument reader; both must change together if
        // SleepDataBean's constructor changes.
        _item = new SleepDataBean(_tmpId,_tmpAwakeDuration,_tmpAwakeTimes,_tmpDate,_tmpDeepDuration,_tmpDevice,_tmpEndTime,_tmpLightDuration,_tmpMeasureType,_tmpRemDuration,_tmpSleepDetails,_tmpSleepId,_tmpSleepType,_tmpStartTime,_tmpTotalDuration,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters the user's sleep rows by device text as well. A null deviceMac yields an empty list.
  @Override
  public List<SleepDataBean> getSleepDataBeanList(final String userId, final String deviceMac) {
    final String _sql = "SELECT * FROM SleepDataBean WHERE userId = ? AND device = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The device value goes to placeholder 2 after the user value.
    _argIndex = 2;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SleepDataBean> _result = new ArrayList<SleepDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpAwakeTimes;
        _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDeepDuration;
        _tmpDeepDuration = _cursor.getInt(_cursorIndexOfDeepDuration);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpLightDuration;
        _tmpLightDuration = _cursor.getInt(_cursorIndexOfLightDuration);
        final int _tmpMeasureType;
        _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
        final int _tmpRemDuration;
        _tmpRemDuration = _cursor.getInt(_cursorIndexOfRemDuration);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepDetails);
        }
        final List<SleepDataBean.SleepStageBean> _tmpSleepDetails;
        _tmpSleepDetails = __sleepDataBean_listConverter.toDetailList(_tmp);
        final long _tmpSleepId;
        _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Row mapping matches the other SleepDataBean readers argument for argument.
        _item = new SleepDataBean(_tmpId,_tmpAwakeDuration,_tmpAwakeTimes,_tmpDate,_tmpDeepDuration,_tmpDevice,_tmpEndTime,_tmpLightDuration,_tmpMeasureType,_tmpRemDuration,_tmpSleepDetails,_tmpSleepId,_tmpSleepType,_tmpStartTime,_tmpTotalDuration,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Here sleepType is an Integer. A null type is bound as NULL, and sleepType =? then matches no
  // row, so a null filter yields an empty list rather than ignoring the filter.
  @Override
  public List<SleepDataBean> getSleepDataBeanList(final String userId, final String deviceMac,
      final Integer sleepType) {
    final String _sql = "SELECT * FROM SleepDataBean WHERE userId = ? AND device = ? AND sleepType =?";
    // Three placeholders in order: userId, device, sleepType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    // The index moves to 3 for sleepType, after the user and device values.
    _argIndex = 3;
    if (sleepType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sleepType);
    }
    __db.assertNotSuspendingTransaction();
    // Every one of the three conditions must hold for a row to be returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
      final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<SleepDataBean> _result = new ArrayList<SleepDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpAwakeTimes;
        _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpDeepDuration;
        _tmpDeepDuration = _cursor.getInt(_cursorIndexOfDeepDuration);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpLightDuration;
        _tmpLightDuration = _cursor.getInt(_cursorIndexOfLightDuration);
        final int _tmpMeasureType;
        _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
        final int _tmpRemDuration;
        _tmpRemDuration = _cursor.getInt(_cursorIndexOfRemDuration);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepDetails);
        }
        final List<SleepDataBean.SleepStageBean> _tmpSleepDetails;
        _tmpSleepDetails = __sleepDataBean_listConverter.toDetailList(_tmp);
        final long _tmpSleepId;
        _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Built with the same sixteen-argument constructor as the other sleep readers.
        _item = new SleepDataBean(_tmpId,_tmpAwakeDuration,_tmpAwakeTimes,_tmpDate,_tmpDeepDuration,_tmpDevice,_tmpEndTime,_tmpLightDuration,_tmpMeasureType,_tmpRemDuration,_tmpSleepDetails,_tmpSleepId,_tmpSleepType,_tmpStartTime,_tmpTotalDuration,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the user's sport rows of one sportType. The SQL says userId while the table column is
  // userID, and SQLite matches column names without regard to case, so both name the same column.
  @Override
  public List<SportBean> getSportBeanList(final String userId, final int sportType) {
    final String _sql = "SELECT * FROM SportBean WHERE userId = ? AND sportType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // sportType is a primitive int bound as a long, so it is never NULL here.
    _statement.bindLong(_argIndex, sportType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      // The cursor lookup uses userID, the spelling of the column in this table.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
      final int _cursorIndexOfSportDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDetails");
      final List<SportBean> _result = new ArrayList<SportBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        final int _tmpMinCadence;
        _tmpMinCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        final int _tmpAvgCadence;
        _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        final int _tmpMaxCadence;
        _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        final float _tmpMaxSpeed;
        // The float columns, from maxSpeed through calorie, are read with getFloat, narrowing the
        // stored doubles.
        _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        final float _tmpMinSpeed;
        _tmpMinSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        final float _tmpAvgSpeed;
        _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        final float _tmpMinPace;
        _tmpMinPace = _cursor.getFloat(_cursorIndexOfMinPace);
        final float _tmpMaxPace;
        _tmpMaxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        final float _tmpAvgPace;
        _tmpAvgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final float _tmpCalorie;
        _tmpCalorie = _cursor.getFloat(_cursorIndexOfCalorie);
        final long _tmpSteps;
        _tmpSteps = _cursor.getLong(_cursorIndexOfSteps);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final long _tmpSportId;
        _tmpSportId = _cursor.getLong(_cursorIndexOfSportId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpExpand;
        if (_cursor.isNull(_cursorIndexOfExpand)) {
          _tmpExpand = null;
        } else {
          _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSportDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSportDetails);
        }
        // The details list is decoded before construction because the constructor takes it as its
        // last argument.
        final List<SportBean.SportDetailsBean> _tmpSportDetails;
        _tmpSportDetails = __sportDataBean_listConverter.toDetailList(_tmp);
        // Twenty-seven arguments in the order of the insert column list; reordering SportBean's
        // constructor requires changing this call and the one in getSportBeanAllList.
        _item = new SportBean(_tmpId,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpMinCadence,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxSpeed,_tmpMinSpeed,_tmpAvgSpeed,_tmpMinPace,_tmpMaxPace,_tmpAvgPace,_tmpDistance,_tmpCalorie,_tmpSteps,_tmpInterval,_tmpDuration,_tmpEndTime,_tmpStartTime,_tmpSportType,_tmpSportId,_tmpDate,_tmpDevice,_tmpUserID,_tmpExpand,_tmpSportDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getSportBeanList, without the sportType filter, so it returns every sport row
  // for the user.
  @Override
  public List<SportBean> getSportBeanAllList(final String userId) {
    final String _sql = "SELECT * FROM SportBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the userId-only query; the case-insensitive column match applies here too.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
      final int _cursorIndexOfSportDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDetails");
      final List<SportBean> _result = new ArrayList<SportBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        final int _tmpMinCadence;
        _tmpMinCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        final int _tmpAvgCadence;
        _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        final int _tmpMaxCadence;
        _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        final float _tmpMaxSpeed;
        _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        final float _tmpMinSpeed;
        _tmpMinSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        final float _tmpAvgSpeed;
        _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        final float _tmpMinPace;
        _tmpMinPace = _cursor.getFloat(_cursorIndexOfMinPace);
        final float _tmpMaxPace;
        _tmpMaxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        final float _tmpAvgPace;
        _tmpAvgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final float _tmpCalorie;
        _tmpCalorie = _cursor.getFloat(_cursorIndexOfCalorie);
        final long _tmpSteps;
        _tmpSteps = _cursor.getLong(_cursorIndexOfSteps);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpSportType;
        _tmpSportType = _cursor.getInt(_cursorIndexOfSportType);
        final long _tmpSportId;
        _tmpSportId = _cursor.getLong(_cursorIndexOfSportId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpExpand;
        if (_cursor.isNull(_cursorIndexOfExpand)) {
          _tmpExpand = null;
        } else {
          _tmpExpand = _cursor.getString(_cursorIndexOfExpand);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSportDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSportDetails);
        }
        final List<SportBean.SportDetailsBean> _tmpSportDetails;
        _tmpSportDetails = __sportDataBean_listConverter.toDetailList(_tmp);
        // Same constructor call as in getSportBeanList, with the same argument order.
        _item = new SportBean(_tmpId,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpMinCadence,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxSpeed,_tmpMinSpeed,_tmpAvgSpeed,_tmpMinPace,_tmpMaxPace,_tmpAvgPace,_tmpDistance,_tmpCalorie,_tmpSteps,_tmpInterval,_tmpDuration,_tmpEndTime,_tmpStartTime,_tmpSportType,_tmpSportId,_tmpDate,_tmpDevice,_tmpUserID,_tmpExpand,_tmpSportDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the first matching row, or null when the user has none. With no ORDER BY, which
  // matching row comes first is left to SQLite when several exist.
  @Override
  public SportScoreBean getSportScoreBean(final String userId) {
    final String _sql = "SELECT * FROM SportScoreBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The key column here is SportScoreBeanId, unlike the SleepAllBeanId key of the health score
      // table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SportScoreBeanId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
      final int _cursorIndexOfReadinessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "readinessScore");
      final SportScoreBean _result;
      // moveToFirst is false on an empty cursor, which sends control to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new SportScoreBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepScore);
        }
        // Scores are decoded with the SportScoreBean converter, the one the insert adapter encoded
        // them with.
        _result.setSleepScore(__sportScoreBean_converter.toSleepScore(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityScore)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityScore);
        }
        _result.setActivityScore(__sportScoreBean_converter.toActivityScore(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReadinessScore)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReadinessScore);
        }
        _result.setReadinessScore(__sportScoreBean_converter.toReadinessScore(_tmp_2));
      } else {
        // Callers must handle null, since the method returns it rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all sport score rows for the user as a list. Unlike getSportScoreBean, it is empty
  // rather than null when nothing matches.
  @Override
  public List<SportScoreBean> getSportScoreList(final String userId) {
    final String _sql = "SELECT * FROM SportScoreBean WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "SportScoreBeanId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
      final int _cursorIndexOfReadinessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "readinessScore");
      // The list is sized from the row count; the mapping below matches getSportScoreBean row for
      // row.
      final List<SportScoreBean> _result = new ArrayList<SportScoreBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportScoreBean _item;
        _item = new SportScoreBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepScore);
        }
        _item.setSleepScore(__sportScoreBean_converter.toSleepScore(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfActivityScore)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfActivityScore);
        }
        _item.setActivityScore(__sportScoreBean_converter.toActivityScore(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReadinessScore)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReadinessScore);
        }
        // Readiness is decoded last, with the same null-in, converter-decides behaviour as the
        // other two scores.
        _item.setReadinessScore(__sportScoreBean_converter.toReadinessScore(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes that must be supplied from outside. All converters this class
  // uses are created by its own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
