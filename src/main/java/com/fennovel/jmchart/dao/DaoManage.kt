/*
 * Holds one repository per stored data kind, each built over the DAO from the shared MyAppDatabase
 * singleton. Every property is created when DaoManage is first used, so that first access also
 * builds the database. Each repository keeps its own userId.
 */
package com.fennovel.jmchart.dao

object DaoManage {

    val healthAllRep: HealthAllRepository = HealthAllRepository(MyAppDatabase.getInstance().daoUtils())

    val sleepAllRep: SleepAllRepository = SleepAllRepository(MyAppDatabase.getInstance().daoUtils())

    val sleepDetailRep: SleepDetailRepository = SleepDetailRepository(MyAppDatabase.getInstance().daoUtils())

    val sleepDataReq: SleepDataRepository = SleepDataRepository(MyAppDatabase.getInstance().daoUtils())

    val measurementRep: MeasurementRepository = MeasurementRepository(MyAppDatabase.getInstance().daoUtils())

    val healthScoreRep: HealthScoreRepository = HealthScoreRepository(MyAppDatabase.getInstance().daoUtils())

    val sportRep: SportRepository = SportRepository(MyAppDatabase.getInstance().daoUtils())

    val sportScoreRep: SportScoreRepository = SportScoreRepository(MyAppDatabase.getInstance().daoUtils())
}
