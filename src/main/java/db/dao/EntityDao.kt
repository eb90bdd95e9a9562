package db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import java.lang.reflect.ParameterizedType

/**
 * Concrete DAOs must extend EntityDao<Entity> directly, because the table-name lookup reads that
 * type argument two superclass levels up.
 */
abstract class EntityDao<T : Any> {

    /**
     * Rows whose primary key already exists are replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(vararg items: T)

    @Update
    abstract suspend fun update(item: T)

    @Delete
    abstract suspend fun delete(vararg items: T)

    // Raw query, so the table name can be filled in at runtime.
    @RawQuery
    abstract suspend fun getAll(query: SimpleSQLiteQuery): List<T>

    suspend fun get(): List<T> {
        // The table name is the entity class's simple name, so each table must be named exactly
        // after its class.
        val query = SimpleSQLiteQuery("SELECT * FROM ${getTableName()}")
        return getAll(query)
    }

    // The entity class is the first type argument of the DAO's generic superclass.
    private fun getTableName(): String =
        ((javaClass.superclass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>)
            .simpleName
}
