/*
 * Implements AccountDao on Room's connection-based API. It writes account, statistics and settings
 * rows through prepared-statement adapters, and reads the first account together with its two
 * related rows. Writes run as blocking calls inside a write transaction. Reads run either once as
 * a suspend call or as a Flow that re-runs when any of the three tables changes. bindAccount maps
 * an AccountEntity to the 27 statement parameters shared by insert and upsert, and readAccount
 * does the reverse, joining the related rows by account id with one extra query per table.
 */
package nl.talririx.account.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.account.data.db.model.AccountEntity
import nl.talririx.account.data.db.model.AccountSettingsEntity
import nl.talririx.account.data.db.model.AccountStatisticsEntity
import nl.talririx.account.data.db.model.AccountWithMetadata
import nl.talririx.account.data.db.type_converter.StringListTypeConverter

/**
 * Builds every adapter once at construction and holds no connection of its own; each public method
 * gets a connection from db through Room's helpers and hands it to the adapters or to readAccount
 * for that call only.
 */
public class AccountDao_Impl(
  private val db: RoomDatabase,
) : AccountDao {
  private val insertAccountAdapter: EntityInsertAdapter<AccountEntity> = object :
      EntityInsertAdapter<AccountEntity>() {
    // OR ABORT means a constraint conflict, such as a row that already has the same key, fails the
    // statement and throws instead of replacing the row; the 27 placeholders must stay in the
    // order bindAccount binds them.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `AccountEntity` (`id`,`username`,`firstName`,`gender`,`locale`,`countryCode`,`linkedTalririxTWO`,`authProvider`,`authProviders`,`acceptedTermsOctober16th2019`,`acceptedPolicyOctober16th2019`,`validated`,`createdAt`,`updatedAt`,`insiderPartnerName`,`has4411Account`,`parkingEnabled`,`evEnabled`,`tollEnabled`,`lastParkingSession`,`paymentMethodSet`,`picture`,`birthday`,`sessionToken`,`accessToken`,`vehicleType`,`fuelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Shares bindAccount with the upsert insert, so both INSERT statements bind the same 27
    // parameters.
    protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
      bindAccount(statement, entity)
    }
  }

  /**
   * Deletes by id alone: only parameter 1 is bound, so every other field of the passed entity is
   * ignored, and an id with no row deletes nothing.
   */
  private val deleteAccountAdapter: EntityDeleteOrUpdateAdapter<AccountEntity> = object :
      EntityDeleteOrUpdateAdapter<AccountEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `AccountEntity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * Pairs a plain INSERT with an UPDATE: Room tries the insert first and, when it fails on a
   * uniqueness conflict, runs the update for the same entity, so an existing account is
   * overwritten in place rather than deleted and reinserted.
   */
  private val upsertAccountAdapter: EntityUpsertAdapter<AccountEntity> =
      EntityUpsertAdapter<AccountEntity>(
      object : EntityInsertAdapter<AccountEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `AccountEntity` (`id`,`username`,`firstName`,`gender`,`locale`,`countryCode`,`linkedTalririxTWO`,`authProvider`,`authProviders`,`acceptedTermsOctober16th2019`,`acceptedPolicyOctober16th2019`,`validated`,`createdAt`,`updatedAt`,`insiderPartnerName`,`has4411Account`,`parkingEnabled`,`evEnabled`,`tollEnabled`,`lastParkingSession`,`paymentMethodSet`,`picture`,`birthday`,`sessionToken`,`accessToken`,`vehicleType`,`fuelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
          bindAccount(statement, entity)
        }
      },
      object : EntityDeleteOrUpdateAdapter<AccountEntity>() {
        protected override fun createQuery(): String =
            "UPDATE `AccountEntity` SET `id` = ?,`username` = ?,`firstName` = ?,`gender` = ?,`locale` = ?,`countryCode` = ?,`linkedTalririxTWO` = ?,`authProvider` = ?,`authProviders` = ?,`acceptedTermsOctober16th2019` = ?,`acceptedPolicyOctober16th2019` = ?,`validated` = ?,`createdAt` = ?,`updatedAt` = ?,`insiderPartnerName` = ?,`has4411Account` = ?,`parkingEnabled` = ?,`evEnabled` = ?,`tollEnabled` = ?,`lastParkingSession` = ?,`paymentMethodSet` = ?,`picture` = ?,`birthday` = ?,`sessionToken` = ?,`accessToken` = ?,`vehicleType` = ?,`fuelType` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
          bindAccount(statement, entity)
          // Parameters 1 to 27 are the SET values from bindAccount and parameter 28 is the WHERE
          // id, so the row is found by the entity's own id; for example, upserting id "a" when row
          // "a" exists rewrites all 27 columns of that row.
          statement.bindText(28, entity.id)
        }
      }
      )

  /**
   * Same insert-then-update pattern for statistics, keyed by accountId; the two bind methods must
   * keep the same order of parameters 1 to 3.
   */
  private val upsertStatisticsAdapter: EntityUpsertAdapter<AccountStatisticsEntity> =
      EntityUpsertAdapter<AccountStatisticsEntity>(
      object : EntityInsertAdapter<AccountStatisticsEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `AccountStatisticsEntity` (`accountId`,`topSprint`,`topSpeed`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: AccountStatisticsEntity) {
          statement.bindText(1, entity.accountId)
          val _tmpTopSprint: Int? = entity.topSprint
          // A null topSprint is stored as SQL NULL rather than 0, and fetchStatisticsRelation
          // turns NULL back into null, so "no value" and zero stay distinct.
          if (_tmpTopSprint == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpTopSprint.toLong())
          }
          val _tmpTopSpeed: Int? = entity.topSpeed
          if (_tmpTopSpeed == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmpTopSpeed.toLong())
          }
        }
      },
      object : EntityDeleteOrUpdateAdapter<AccountStatisticsEntity>() {
        protected override fun createQuery(): String =
            "UPDATE `AccountStatisticsEntity` SET `accountId` = ?,`topSprint` = ?,`topSpeed` = ? WHERE `accountId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: AccountStatisticsEntity) {
          statement.bindText(1, entity.accountId)
          val _tmpTopSprint: Int? = entity.topSprint
          if (_tmpTopSprint == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpTopSprint.toLong())
          }
          val _tmpTopSpeed: Int? = entity.topSpeed
          if (_tmpTopSpeed == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmpTopSpeed.toLong())
          }
          // The fourth parameter is the WHERE accountId that picks the row to update.
          statement.bindText(4, entity.accountId)
        }
      }
      )

  /**
   * Settings hold only accountId, so the insert creates the row and the update writes the same key
   * back, leaving an existing row as it was; the net effect is that a settings row exists for the
   * account, which readAccount requires.
   */
  private val upsertSettingsAdapter: EntityUpsertAdapter<AccountSettingsEntity> =
      EntityUpsertAdapter<AccountSettingsEntity>(
      object : EntityInsertAdapter<AccountSettingsEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `AccountSettingsEntity` (`accountId`) VALUES (?)"

        protected override fun bind(statement: SQLiteStatement, entity: AccountSettingsEntity) {
          statement.bindText(1, entity.accountId)
        }
      },
      object : EntityDeleteOrUpdateAdapter<AccountSettingsEntity>() {
        protected override fun createQuery(): String =
            "UPDATE `AccountSettingsEntity` SET `accountId` = ? WHERE `accountId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: AccountSettingsEntity) {
          statement.bindText(1, entity.accountId)
          statement.bindText(2, entity.accountId)
        }
      }
      )

  /**
   * Fills map in place: keys are account ids, and each value starts as null and is replaced by a
   * settings entity for every id that has a row. Ids without a row keep null, which readAccount
   * turns into an error.
   */
  private fun fetchSettingsRelation(connection: SQLiteConnection, `map`: ArrayMap<String,
      AccountSettingsEntity?>) {
    val __mapKeySet: Set<String> = `map`.keys
    // No keys means no query is prepared at all.
    if (__mapKeySet.isEmpty()) return
    // Fetch in chunks to stay under SQLite's bound-variable limit.
    if (`map`.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps, calls this method on each and
      // copies the results back; with 2500 keys that means at least three queries of at most 999
      // placeholders each. readAccount's LIMIT 1 queries put at most one key here, so this branch
      // does not run from them.
      recursiveFetchArrayMap(`map`, false) { _tmpMap ->
        fetchSettingsRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `accountId` FROM `AccountSettingsEntity` WHERE `accountId` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one ? per key, separated by commas; for example, two keys give IN (?,?). The loop below
    // must bind the same number of values, starting at index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "accountId")
      // If the result has no accountId column, the map is left unchanged and every value stays
      // null.
      if (_itemKeyIndex == -1) {
        return
      }
      // Column 0 is accountId because it is the first and only column of the SELECT; it is read
      // separately from the key column found by name, and both hold the same value.
      val _cursorIndexOfAccountId: Int = 0
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose key is not in the map are skipped, and a repeated key would overwrite the
        // earlier entity.
        if (`map`.containsKey(_tmpKey)) {
          val _item_1: AccountSettingsEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          _item_1 = AccountSettingsEntity(_tmpAccountId)
          `map`.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // Closed on every path, including the early return when the column is missing.
      _stmt.close()
    }
  }

  /**
   * Same lookup as fetchSettingsRelation, but for statistics; each found id's value becomes an
   * entity with its accountId, topSprint and topSpeed.
   */
  private fun fetchStatisticsRelation(connection: SQLiteConnection, `map`: ArrayMap<String,
      AccountStatisticsEntity?>) {
    val __mapKeySet: Set<String> = `map`.keys
    if (__mapKeySet.isEmpty()) return
    // Fetch in chunks to stay under SQLite's bound-variable limit.
    if (`map`.size > 999) {
      recursiveFetchArrayMap(`map`, false) { _tmpMap ->
        fetchStatisticsRelation(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `accountId`,`topSprint`,`topSpeed` FROM `AccountStatisticsEntity` WHERE `accountId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "accountId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Indexes 0, 1 and 2 follow the column order of the SELECT built above, so reordering that
      // SELECT means changing these too.
      val _cursorIndexOfAccountId: Int = 0
      val _cursorIndexOfTopSprint: Int = 1
      val _cursorIndexOfTopSpeed: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (`map`.containsKey(_tmpKey)) {
          val _item_1: AccountStatisticsEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          val _tmpTopSprint: Int?
          if (_stmt.isNull(_cursorIndexOfTopSprint)) {
            // NULL stays null instead of becoming 0, mirroring how upsertStatisticsAdapter binds a
            // null value.
            _tmpTopSprint = null
          } else {
            _tmpTopSprint = _stmt.getLong(_cursorIndexOfTopSprint).toInt()
          }
          val _tmpTopSpeed: Int?
          if (_stmt.isNull(_cursorIndexOfTopSpeed)) {
            _tmpTopSpeed = null
          } else {
            _tmpTopSpeed = _stmt.getLong(_cursorIndexOfTopSpeed).toInt()
          }
          _item_1 = AccountStatisticsEntity(_tmpAccountId, _tmpTopSprint, _tmpTopSpeed)
          `map`.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds all 27 AccountEntity fields to parameters 1 to 27, in the column order of both INSERT
   * statements and the UPDATE's SET list. Adding or reordering a column means changing those three
   * queries and readAccount together. Nullable fields bind SQL NULL when absent; non-null fields
   * are bound directly.
   */
  private fun bindAccount(statement: SQLiteStatement, entity: AccountEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.username)
    val _tmpFirstName: String? = entity.firstName
    if (_tmpFirstName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpFirstName)
    }
    val _tmpGender: Int? = entity.gender
    if (_tmpGender == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpGender.toLong())
    }
    val _tmpLocale: String? = entity.locale
    if (_tmpLocale == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpLocale)
    }
    val _tmpCountryCode: String? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCountryCode)
    }
    // Nullable Booleans are stored as 1, 0 or NULL so that readAccount can return true, false or
    // null; the same pattern repeats for the other optional flags below.
    val _tmp: Int? = entity.linkedTalririxTWO?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp.toLong())
    }
    statement.bindText(8, entity.authProvider)
    // The list is stored as one text value produced by StringListTypeConverter and read back with
    // its toStringList, so both directions must use the same converter.
    statement.bindText(9, StringListTypeConverter.fromStringList(entity.authProviders))
    // Non-null Booleans always become 1 or 0, with no NULL case.
    statement.bindLong(10, if (entity.acceptedTermsOctober16th2019) 1L else 0L)
    statement.bindLong(11, if (entity.acceptedPolicyOctober16th2019) 1L else 0L)
    statement.bindLong(12, if (entity.validated) 1L else 0L)
    statement.bindText(13, entity.createdAt)
    statement.bindText(14, entity.updatedAt)
    statement.bindText(15, entity.insiderPartnerName)
    val _tmp_1: Int? = entity.has4411Account?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmp_1.toLong())
    }
    val _tmp_2: Int? = entity.parkingEnabled?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmp_2.toLong())
    }
    val _tmp_3: Int? = entity.evEnabled?.let { if (it) 1 else 0 }
    if (_tmp_3 == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmp_3.toLong())
    }
    val _tmp_4: Int? = entity.tollEnabled?.let { if (it) 1 else 0 }
    if (_tmp_4 == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp_4.toLong())
    }
    val _tmpLastParkingSession: String? = entity.lastParkingSession
    if (_tmpLastParkingSession == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpLastParkingSession)
    }
    val _tmp_5: Int? = entity.paymentMethodSet?.let { if (it) 1 else 0 }
    if (_tmp_5 == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmp_5.toLong())
    }
    val _tmpPicture: ByteArray? = entity.picture
    if (_tmpPicture == null) {
      statement.bindNull(22)
    } else {
      // The picture bytes go into a blob column and come back through getBlob in readAccount.
      statement.bindBlob(22, _tmpPicture)
    }
    val _tmpBirthday: String? = entity.birthday
    if (_tmpBirthday == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpBirthday)
    }
    statement.bindText(24, entity.sessionToken)
    statement.bindText(25, entity.accessToken)
    val _tmpVehicleType: Int? = entity.vehicleType
    if (_tmpVehicleType == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpVehicleType.toLong())
    }
    val _tmpFuelType: String? = entity.fuelType
    if (_tmpFuelType == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpFuelType)
    }
  }

  /**
   * Runs _query and builds an AccountWithMetadata from its first row, or returns null when the
   * query yields no rows. It makes two passes over the same statement. The first pass collects
   * every row's id, then the relation maps are filled from the other two tables. The second pass
   * reads the first row and attaches its statistics and settings from those maps.
   */
  private fun readAccount(_query: String, connection: SQLiteConnection): AccountWithMetadata? {
    val _stmt: SQLiteStatement = connection.prepare(_query)
    try {
      // getColumnIndexOrThrow makes the read fail at once if the result lacks any expected column,
      // instead of reading from a wrong index.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
      val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
      val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _cursorIndexOfLinkedTalririxTWO: Int = getColumnIndexOrThrow(_stmt, "linkedTalririxTWO")
      val _cursorIndexOfAuthProvider: Int = getColumnIndexOrThrow(_stmt, "authProvider")
      val _cursorIndexOfAuthProviders: Int = getColumnIndexOrThrow(_stmt, "authProviders")
      val _cursorIndexOfAcceptedTermsOctober162019: Int = getColumnIndexOrThrow(_stmt, "acceptedTermsOctober16th2019")
      val _cursorIndexOfAcceptedPolicyOctober162019: Int = getColumnIndexOrThrow(_stmt, "acceptedPolicyOctober16th2019")
      val _cursorIndexOfValidated: Int = getColumnIndexOrThrow(_stmt, "validated")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _cursorIndexOfInsiderPartnerName: Int = getColumnIndexOrThrow(_stmt, "insiderPartnerName")
      val _cursorIndexOfHas4411Account: Int = getColumnIndexOrThrow(_stmt, "has4411Account")
      val _cursorIndexOfParkingEnabled: Int = getColumnIndexOrThrow(_stmt, "parkingEnabled")
      val _cursorIndexOfEvEnabled: Int = getColumnIndexOrThrow(_stmt, "evEnabled")
      val _cursorIndexOfTollEnabled: Int = getColumnIndexOrThrow(_stmt, "tollEnabled")
      val _cursorIndexOfLastParkingSession: Int = getColumnIndexOrThrow(_stmt, "lastParkingSession")
      val _cursorIndexOfPaymentMethodSet: Int = getColumnIndexOrThrow(_stmt, "paymentMethodSet")
      val _cursorIndexOfPicture: Int = getColumnIndexOrThrow(_stmt, "picture")
      val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
      val _cursorIndexOfSessionToken: Int = getColumnIndexOrThrow(_stmt, "sessionToken")
      val _cursorIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
      val _cursorIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicleType")
      val _cursorIndexOfFuelType: Int = getColumnIndexOrThrow(_stmt, "fuelType")
      // Each map is keyed by account id and holds a null placeholder value until the fetch methods
      // fill it.
      val _collectionStatistics: ArrayMap<String, AccountStatisticsEntity?> = ArrayMap<String,
          AccountStatisticsEntity?>()
      val _collectionSettings: ArrayMap<String, AccountSettingsEntity?> = ArrayMap<String,
          AccountSettingsEntity?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_cursorIndexOfId)
        // Every id is registered in both maps; duplicate ids collapse into one key.
        _collectionStatistics.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_cursorIndexOfId)
        _collectionSettings.put(_tmpKey_1, null)
      }
      // reset rewinds the statement so the next step starts again at the first row; without it,
      // that step would continue past the last row and the account would never be read.
      _stmt.reset()
      // These lookups run on the same connection while _stmt is still open, before any row is
      // turned into an entity.
      fetchStatisticsRelation(connection, _collectionStatistics)
      fetchSettingsRelation(connection, _collectionSettings)
      val _result: AccountWithMetadata?
      if (_stmt.step()) {
        val _tmpStatistics: AccountStatisticsEntity?
        val _key: String
        _key = _stmt.getText(_cursorIndexOfId)
        _tmpStatistics = _collectionStatistics.get(_key)
        val _tmpSettings: AccountSettingsEntity?
        val _key_1: String
        _key_1 = _stmt.getText(_cursorIndexOfId)
        _tmpSettings = _collectionSettings.get(_key_1)
        val _tmpAccount: AccountEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_cursorIndexOfId)
        val _tmpUsername: String
        _tmpUsername = _stmt.getText(_cursorIndexOfUsername)
        val _tmpFirstName: String?
        if (_stmt.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName)
        }
        val _tmpGender: Int?
        if (_stmt.isNull(_cursorIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getLong(_cursorIndexOfGender).toInt()
        }
        val _tmpLocale: String?
        if (_stmt.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null
        } else {
          _tmpLocale = _stmt.getText(_cursorIndexOfLocale)
        }
        val _tmpCountryCode: String?
        if (_stmt.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_cursorIndexOfCountryCode)
        }
        val _tmpLinkedTalririxTWO: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_cursorIndexOfLinkedTalririxTWO)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_cursorIndexOfLinkedTalririxTWO).toInt()
        }
        // Any non-zero stored value reads as true (for example, 2 gives true), and NULL gives
        // null.
        _tmpLinkedTalririxTWO = _tmp?.let { it != 0 }
        val _tmpAuthProvider: String
        _tmpAuthProvider = _stmt.getText(_cursorIndexOfAuthProvider)
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_cursorIndexOfAuthProviders)
        val _tmpAuthProviders: List<String>
        _tmpAuthProviders = StringListTypeConverter.toStringList(_tmp_1)
        val _tmpAcceptedTermsOctober162019: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfAcceptedTermsOctober162019).toInt()
        // Non-null flag: 0 reads as false and any other value as true.
        _tmpAcceptedTermsOctober162019 = _tmp_2 != 0
        val _tmpAcceptedPolicyOctober162019: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfAcceptedPolicyOctober162019).toInt()
        _tmpAcceptedPolicyOctober162019 = _tmp_3 != 0
        val _tmpValidated: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfValidated).toInt()
        _tmpValidated = _tmp_4 != 0
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt)
        val _tmpInsiderPartnerName: String
        _tmpInsiderPartnerName = _stmt.getText(_cursorIndexOfInsiderPartnerName)
        val _tmpHas4411Account: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_cursorIndexOfHas4411Account)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_cursorIndexOfHas4411Account).toInt()
        }
        _tmpHas4411Account = _tmp_5?.let { it != 0 }
        val _tmpParkingEnabled: Boolean?
        val _tmp_6: Int?
        if (_stmt.isNull(_cursorIndexOfParkingEnabled)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getLong(_cursorIndexOfParkingEnabled).toInt()
        }
        _tmpParkingEnabled = _tmp_6?.let { it != 0 }
        val _tmpEvEnabled: Boolean?
        val _tmp_7: Int?
        if (_stmt.isNull(_cursorIndexOfEvEnabled)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getLong(_cursorIndexOfEvEnabled).toInt()
        }
        _tmpEvEnabled = _tmp_7?.let { it != 0 }
        val _tmpTollEnabled: Boolean?
        val _tmp_8: Int?
        if (_stmt.isNull(_cursorIndexOfTollEnabled)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_cursorIndexOfTollEnabled).toInt()
        }
        _tmpTollEnabled = _tmp_8?.let { it != 0 }
        val _tmpLastParkingSession: String?
        if (_stmt.isNull(_cursorIndexOfLastParkingSession)) {
          _tmpLastParkingSession = null
        } else {
          _tmpLastParkingSession = _stmt.getText(_cursorIndexOfLastParkingSession)
        }
        val _tmpPaymentMethodSet: Boolean?
        val _tmp_9: Int?
        if (_stmt.isNull(_cursorIndexOfPaymentMethodSet)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_cursorIndexOfPaymentMethodSet).toInt()
        }
        _tmpPaymentMethodSet = _tmp_9?.let { it != 0 }
        val _tmpPicture: ByteArray?
        if (_stmt.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null
        } else {
          _tmpPicture = _stmt.getBlob(_cursorIndexOfPicture)
        }
        val _tmpBirthday: String?
        if (_stmt.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null
        } else {
          _tmpBirthday = _stmt.getText(_cursorIndexOfBirthday)
        }
        val _tmpSessionToken: String
        _tmpSessionToken = _stmt.getText(_cursorIndexOfSessionToken)
        val _tmpAccessToken: String
        _tmpAccessToken = _stmt.getText(_cursorIndexOfAccessToken)
        val _tmpVehicleType: Int?
        if (_stmt.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null
        } else {
          _tmpVehicleType = _stmt.getLong(_cursorIndexOfVehicleType).toInt()
        }
        val _tmpFuelType: String?
        if (_stmt.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null
        } else {
          _tmpFuelType = _stmt.getText(_cursorIndexOfFuelType)
        }
        _tmpAccount =
            AccountEntity(_tmpId,_tmpUsername,_tmpFirstName,_tmpGender,_tmpLocale,_tmpCountryCode,_tmpLinkedTalririxTWO,_tmpAuthProvider,_tmpAuthProviders,_tmpAcceptedTermsOctober162019,_tmpAcceptedPolicyOctober162019,_tmpValidated,_tmpCreatedAt,_tmpUpdatedAt,_tmpInsiderPartnerName,_tmpHas4411Account,_tmpParkingEnabled,_tmpEvEnabled,_tmpTollEnabled,_tmpLastParkingSession,_tmpPaymentMethodSet,_tmpPicture,_tmpBirthday,_tmpSessionToken,_tmpAccessToken,_tmpVehicleType,_tmpFuelType)
        // Reading therefore requires a statistics row and a settings row for the account, such as
        // upsert writes. An account added only with insert, or a fetch that found no accountId
        // column, leaves null here and throws IllegalStateException.
        if (_tmpStatistics == null) {
          error("Relationship item 'statistics' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'accountId'.")
        }
        if (_tmpSettings == null) {
          error("Relationship item 'settings' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'accountId'.")
        }
        _result = AccountWithMetadata(_tmpAccount,_tmpStatistics,_tmpSettings)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closed whether a row was found, no row was found, or a relation check threw.
      _stmt.close()
    }
  }

  /**
   * Runs in a write transaction (the flags mean not read-only, in a transaction) and throws if the
   * insert conflicts with an existing row, as OR ABORT requires.
   */
  override fun insert(account: AccountEntity): Unit = performBlocking(db, false, true) {
      _connection ->
    insertAccountAdapter.insert(_connection, account)
  }

  /**
   * Deletes the account row matched by id in a write transaction.
   */
  override fun delete(account: AccountEntity): Unit = performBlocking(db, false, true) {
      _connection ->
    deleteAccountAdapter.handle(_connection, account)
  }

  /**
   * All three upserts share one write transaction, so if any of them throws, none of the changes
   * are kept. The account goes first, then statistics, then settings, giving every account both
   * related rows that readAccount needs.
   */
  override fun upsert(
    account: AccountEntity,
    statistics: AccountStatisticsEntity,
    settings: AccountSettingsEntity,
  ): Unit = performBlocking(db, false, true) { _connection ->
    upsertAccountAdapter.upsert(_connection, account)
    upsertStatisticsAdapter.upsert(_connection, statistics)
    upsertSettingsAdapter.upsert(_connection, settings)
  }

  /**
   * The Flow re-runs readAccount whenever any of the three listed tables changes, so a change to
   * only statistics or settings also emits a new value; it emits null while the account table is
   * empty.
   */
  public override fun observeAccount(): Flow<AccountWithMetadata?> {
    // SQLite matches the lowercase accountentity to the AccountEntity table because table names
    // ignore case. With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first.
    val _sql: String = "SELECT * FROM accountentity LIMIT 1"
    return createFlow(db, true, arrayOf(
        "AccountStatisticsEntity",
        "AccountSettingsEntity",
        "accountentity")) { _connection ->
      readAccount(_sql, _connection)
    }
  }

  /**
   * One-shot read of the same query, run as a suspend call in a read-only transaction so the
   * account query and its two relation queries see the same data.
   */
  public override suspend fun getAccount(): AccountWithMetadata? {
    val _sql: String = "SELECT * FROM accountentity LIMIT 1"
    return performSuspending(db, true, true) { _connection ->
      readAccount(_sql, _connection)
    }
  }

  /**
   * No converter instances are listed because StringListTypeConverter is called directly on its
   * name in bindAccount and readAccount.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
