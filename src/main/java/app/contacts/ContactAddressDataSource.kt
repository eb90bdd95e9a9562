/*
 * Reads postal addresses from the Android contacts provider on the IO dispatcher. It returns rows
 * whose display name matches the search string through SQL LIKE, sorted by name and capped at a
 * caller-given count. Any exception from the query comes back as a failed Result instead of being
 * thrown.
 */
package app.contacts

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactAddressDataSource(private val context: Context) {
    private val resolver: ContentResolver
        get() = context.contentResolver

    suspend fun getContactAddressData(searchString: String, maxResults: Int): Result<List<ContactAddressData>> = runCatching {
        withContext(Dispatchers.IO) {
            val results = arrayListOf<ContactAddressData>()
            val cursor = resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, PROJECTION, "display_name LIKE ?", arrayOf(searchString), "display_name ASC")
            cursor?.use { c ->
                if (c.moveToFirst()) {
                    while(true) {
                        // Columns are read by their position in PROJECTION, so the order there
                        // must stay id, name, street, city; a null street or city column stays
                        // null.
                        results.add(ContactAddressData(c.getLong(0), c.getString(1), if (c.isNull(2)) null else c.getString(2), if (c.isNull(3)) null else c.getString(3)))
                        // The cap is checked after each add, so with maxResults 2 and three
                        // matching rows, rows one and two are added and the loop stops before the
                        // third.
                        if (!c.moveToNext() || results.size >= maxResults) {
                            break
                        }
                    }
                }
            }

            return@withContext results
        }
    }

    companion object {
        private val PROJECTION = arrayOf(ContactsContract.CommonDataKinds.StructuredPostal._ID, ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME, ContactsContract.CommonDataKinds.StructuredPostal.STREET, ContactsContract.CommonDataKinds.StructuredPostal.CITY)
    }
}
