package nl.talririx.account.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import javax.`annotation`.processing.Generated
import nl.talririx.account.data.db.dao.AccountDao
import nl.talririx.account.data.db.dao.AccountDao_Impl
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AccountDatabase_Impl : AccountDatabase() {
  private val _accountDao: Lazy<AccountDao> = lazy {
    AccountDao_Impl(this)
  }


  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "dc30171addb5ec051c330c184a5332e3", "aca09d3f06f0ed216dbb39e0a2c9aaba") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `firstName` TEXT, `gender` INTEGER, `locale` TEXT, `countryCode` TEXT, `linkedTalririxTWO` INTEGER, `authProvider` TEXT NOT NULL, `authProviders` TEXT NOT NULL, `acceptedTermsOctober16th2019` INTEGER NOT NULL, `acceptedPolicyOctober16th2019` INTEGER NOT NULL, `validated` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `insiderPartnerName` TEXT NOT NULL, `has4411Account` INTEGER, `parkingEnabled` INTEGER, `evEnabled` INTEGER, `tollEnabled` INTEGER, `lastParkingSession` TEXT, `paymentMethodSet` INTEGER, `picture` BLOB, `birthday` TEXT, `sessionToken` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `vehicleType` INTEGER, `fuelType` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AccountSettingsEntity` (`accountId` TEXT NOT NULL, PRIMARY KEY(`accountId`), FOREIGN KEY(`accountId`) REFERENCES `AccountEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AccountStatisticsEntity` (`accountId` TEXT NOT NULL, `topSprint` INTEGER, `topSpeed` INTEGER, PRIMARY KEY(`accountId`), FOREIGN KEY(`accountId`) REFERENCES `AccountEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc30171addb5ec051c330c184a5332e3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `AccountEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `AccountSettingsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `AccountStatisticsEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAccountEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAccountEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("gender", TableInfo.Column("gender", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("linkedTalririxTWO", TableInfo.Column("linkedTalririxTWO",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("authProvider", TableInfo.Column("authProvider", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("authProviders", TableInfo.Column("authProviders", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("acceptedTermsOctober16th2019",
            TableInfo.Column("acceptedTermsOctober16th2019", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("acceptedPolicyOctober16th2019",
            TableInfo.Column("acceptedPolicyOctober16th2019", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("validated", TableInfo.Column("validated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("insiderPartnerName", TableInfo.Column("insiderPartnerName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("has4411Account", TableInfo.Column("has4411Account", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("parkingEnabled", TableInfo.Column("parkingEnabled", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("evEnabled", TableInfo.Column("evEnabled", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("tollEnabled", TableInfo.Column("tollEnabled", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("lastParkingSession", TableInfo.Column("lastParkingSession", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("paymentMethodSet", TableInfo.Column("paymentMethodSet", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("picture", TableInfo.Column("picture", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("sessionToken", TableInfo.Column("sessionToken", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("vehicleType", TableInfo.Column("vehicleType", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountEntity.put("fuelType", TableInfo.Column("fuelType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccountEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccountEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountEntity: TableInfo = TableInfo("AccountEntity", _columnsAccountEntity,
            _foreignKeysAccountEntity, _indicesAccountEntity)
        val _existingAccountEntity: TableInfo = read(connection, "AccountEntity")
        if (!_infoAccountEntity.equals(_existingAccountEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AccountEntity(nl.talririx.account.data.db.model.AccountEntity).
              | Expected:
              |""".trimMargin() + _infoAccountEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAccountEntity)
        }
        val _columnsAccountSettingsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAccountSettingsEntity.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccountSettingsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAccountSettingsEntity.add(TableInfo.ForeignKey("AccountEntity", "CASCADE",
            "NO ACTION", listOf("accountId"), listOf("id")))
        val _indicesAccountSettingsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountSettingsEntity: TableInfo = TableInfo("AccountSettingsEntity",
            _columnsAccountSettingsEntity, _foreignKeysAccountSettingsEntity,
            _indicesAccountSettingsEntity)
        val _existingAccountSettingsEntity: TableInfo = read(connection, "AccountSettingsEntity")
        if (!_infoAccountSettingsEntity.equals(_existingAccountSettingsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AccountSettingsEntity(nl.talririx.account.data.db.model.AccountSettingsEntity).
              | Expected:
              |""".trimMargin() + _infoAccountSettingsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAccountSettingsEntity)
        }
        val _columnsAccountStatisticsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAccountStatisticsEntity.put("accountId", TableInfo.Column("accountId", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountStatisticsEntity.put("topSprint", TableInfo.Column("topSprint", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountStatisticsEntity.put("topSpeed", TableInfo.Column("topSpeed", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccountStatisticsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAccountStatisticsEntity.add(TableInfo.ForeignKey("AccountEntity", "CASCADE",
            "NO ACTION", listOf("accountId"), listOf("id")))
        val _indicesAccountStatisticsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountStatisticsEntity: TableInfo = TableInfo("AccountStatisticsEntity",
            _columnsAccountStatisticsEntity, _foreignKeysAccountStatisticsEntity,
            _indicesAccountStatisticsEntity)
        val _existingAccountStatisticsEntity: TableInfo = read(connection,
            "AccountStatisticsEntity")
        if (!_infoAccountStatisticsEntity.equals(_existingAccountStatisticsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AccountStatisticsEntity(nl.talririx.account.data.db.model.AccountStatisticsEntity).
              | Expected:
              |""".trimMargin() + _infoAccountStatisticsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAccountStatisticsEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountEntity",
        "AccountSettingsEntity", "AccountStatisticsEntity")
  }

  public override fun clearAllTables() {
    super.performClear(true, "AccountEntity", "AccountSettingsEntity", "AccountStatisticsEntity")
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>>
      = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun accountDao(): AccountDao = _accountDao.value
}
