/*
 * Lets any QueryTarget run a table query with every clause optional, delivering the Cursor, which
 * may be null, to callback.
 */
package database

import android.database.Cursor
import storage.QueryImpl

/**
 * The receiver must be a QueryImpl, or the cast throws ClassCastException.
 */
fun QueryTarget.query(table: String,
    columns: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    groupBy: String? = null,
    having: String? = null,
    orderBy: String? = null,
    limit: String? = null, callback: (Cursor?) -> Unit) {
  (this as QueryImpl).query(table, columns, selection, selectionArgs, groupBy, having, orderBy,
      limit, callback)
}
