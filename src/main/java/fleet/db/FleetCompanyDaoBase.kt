package fleet.db

/** The fleet database's DAO of FleetCompany rows, which the generated [FleetCompanyDao] implements. */
interface FleetCompanyDaoBase
