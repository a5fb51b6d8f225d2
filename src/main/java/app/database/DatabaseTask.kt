/*
 * Runs one of several database jobs picked by kind, either through call() or, for the plain update
 * kinds, through executeUpdate(). Kinds 2, 3 and 4 bind a key and a value into an update statement
 * borrowed from the owner and run it inside a transaction. Kind 1 prunes and then reads rows of
 * the trigger_uris table for one app id. The catch-all kind, which the ArrayList constructor
 * always sets to 5, deletes an appointment's medical_file rows whose ids are not in a given list.
 * Kind 0 checks that it is on the worker thread and then always throws.
 */
package app.database

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle

import androidx.room.util.StringUtil

import app.appointment.prefetch.AppointmentRelations
import channel.ChannelStateDao
import storage.ChatTables
import app.chat.bridge.ChatViewUtils

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzo

import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable

class DatabaseTask : Callable<Any?> {
    /**
     * Chooses the branch in both call() and executeUpdate(). The first two constructors take it
     * from the caller, and the third fixes it at 5.
     */
    @JvmField val kind: Int
    /**
     * What this holds depends on kind: a Date for kinds 2 and 3, a String for kind 4, the app info
     * object for kind 1, and the list of ids to keep for kind 5.
     */
    @JvmField val payload: Any?
    @JvmField val key: Any?
    @JvmField val owner: Any?

    constructor(owner: Any?, payload: Any?, kind: Int, key: Any?) {
        this.kind = kind
        this.payload = payload
        this.key = key
        this.owner = owner
    }

    /**
     * Fills the same fields as the first constructor in a different parameter order, with the
     * owner typed as ChatTables, so it suits kinds 3 and 4.
     */
    constructor(owner: ChatTables?, key: String?, payload: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.key = key
        this.payload = payload
    }

    /**
     * Builds the medical_file cleanup job: payload holds the ids to keep and key holds the
     * appointment id.
     */
    constructor(payload: ArrayList<*>?, owner: AppointmentRelations?, key: String?) {
        this.kind = 5
        this.payload = payload
        this.owner = owner
        this.key = key
    }

    /**
     * Callable from outside as well as from call(). Any kind other than 2 or 3 takes the
     * value-update branch, so the kind must match the owner's type or the cast throws.
     */
    fun executeUpdate(): Unit {
        when (this.kind) {
            2 -> {
                val dao = owner as ChannelStateDao
                val updateStatement = dao.dateUpdateStatement
                // The statement is borrowed from the owner's shared update statement. It is handed
                // back in the finally block so that a failed update still returns it for reuse.
                val statement = updateStatement.acquire()
                val millis = ChatViewUtils.dateToMillis(payload as Date?)
                // A null result from dateToMillis binds SQL NULL rather than failing.
                if (millis == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, millis)
                }
                val value = key as String?
                if (value == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value)
                }
                val database = dao.database
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                // endTransaction rolls the change back.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    updateStatement.release(statement)
                }
            }

            // Same steps as kind 2 but with the bind order reversed: the key goes to parameter 1
            // and the date to parameter 2, to match the owner's statement.
            3 -> {
                val tables = owner as ChatTables
                val updateStatement = tables.dateUpdateStatement
                val statement = updateStatement.acquire()
                val value = key as String?
                if (value == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value)
                }
                val millis = ChatViewUtils.dateToMillis(payload as Date?)
                if (millis == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, millis)
                }
                val database = tables.database
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    tables.database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    updateStatement.release(statement)
                }
            }

            else -> {
                // Binds two strings, key first and payload second, into the owner's
                // valueUpdateStatement. Either one may be null and is then bound as SQL NULL.
                val tables = owner as ChatTables
                val updateStatement = tables.valueUpdateStatement
                val statement = updateStatement.acquire()
                val value = key as String?
                if (value == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value)
                }
                val other = payload as String?
                if (other == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, other)
                }
                val database = tables.database
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    tables.database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    updateStatement.release(statement)
                }
            }
        }
    }

    /**
     * Kinds 2 to 4 return Unit from executeUpdate(). Kind 1 returns a list, and the catch-all kind
     * returns the deleted row count.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                // Never returns a value: after the running and thread checks pass, it throws
                // IllegalStateException.
                val binder = owner as ServiceBinder
                binder.manager.ensureRunning()
                val component = binder.manager.clientComponent
                MeasurementManager.checkComponent(component)
                component.checkOnWorkerThread()
                throw IllegalStateException("Unexpected call on client side")
            }

            1 -> {
                val binder = owner as ServiceBinder
                binder.manager.ensureRunning()
                val appInfo = payload as zzo
                val bundle = key as Bundle?
                val manager = binder.manager
                manager.scheduler().checkOnWorkerThread()
                w9_2.a()
                // If the flag is off for this app, or the app id is null, control falls through to
                // the empty list at the end.
                if (manager.config().isEnabled(appInfo.a, MeasurementFlags.triggerUris)) {
                    val appId = appInfo.a
                    if (appId != null) {
                        if (bundle != null) {
                            val intArray: IntArray? = bundle.getIntArray("uriSources")
                            val longArray: LongArray? = bundle.getLongArray("uriTimestamps")
                            if (intArray != null) {
                                // Pruning needs both arrays to be present and the same length. For
                                // example, sources [1, 2] with timestamps [100, 200] delete source
                                // 1 rows at or before 100 and source 2 rows at or before 200. A
                                // length mismatch only logs; the query below still runs.
                                if (longArray != null && longArray.size == intArray.size) {
                                    for (i in intArray.indices) {
                                        val store = manager.store
                                        MeasurementManager.checkComponent(store)
                                        val source = intArray[i]
                                        val timestamp = longArray[i]
                                        Preconditions.checkNotEmpty(appId)
                                        store.checkOnWorkerThread()
                                        store.checkInitialized()
                                        // A SQLite error on one pair is logged and the loop goes
                                        // on with the next pair.
                                        try {
                                            val deleted = store.writableDatabase().delete(
                                                "trigger_uris",
                                                "app_id=? and source=? and timestamp_millis<=?",
                                                arrayOf(appId, source.toString(), timestamp.toString())
                                            )
                                            store.log().verbose.log(
                                                "Pruned " + deleted + " trigger URIs. appId, source, timestamp",
                                                appId, source, timestamp
                                            )
                                        } catch (e: SQLiteException) {
                                            val log = store.log()
                                            val wrappedAppId = MeasurementLog.wrapAppId(appId)
                                            log.error.log("Error pruning trigger URIs. appId", wrappedAppId, e)
                                        }
                                    }
                                } else {
                                    manager.log().error.log("Uri sources and timestamps do not match")
                                }
                            }
                        }
                        val store = manager.store
                        MeasurementManager.checkComponent(store)
                        Preconditions.checkNotEmpty(appId)
                        store.checkOnWorkerThread()
                        store.checkInitialized()
                        val uris = ArrayList<zzmu>()
                        var cursor: Cursor? = null
                        try {
                            // Rows are ordered by rowid, so the results come back in insertion
                            // order.
                            cursor = store.writableDatabase().query(
                                "trigger_uris",
                                arrayOf("trigger_uri", "timestamp_millis", "source"),
                                "app_id=?", arrayOf(appId), null, null, "rowid", null
                            )
                            if (cursor.moveToFirst()) {
                                do {
                                    // A null trigger_uri column becomes an empty string.
                                    val uri = cursor.getString(0) ?: ""
                                    val timestamp = cursor.getLong(1)
                                    val source = cursor.getInt(2)
                                    uris.add(zzmu(source, uri, timestamp))
                                } while (cursor.moveToNext())
                            }
                            return uris
                        } catch (e: SQLiteException) {
                            store.log().error.log("Error querying trigger uris. appId", MeasurementLog.wrapAppId(appId), e)
                            // On a query error the result is an empty list instead of an
                            // exception. The cursor is still closed by finally.
                            return Collections.emptyList<zzmu>()
                        } finally {
                            cursor?.close()
                        }
                    }
                }
                return ArrayList<Any?>()
            }

            2, 3, 4 -> return executeUpdate()

            else -> {
                // Builds one placeholder per kept id. For example, three ids give "...
                // appointment_id = ? AND id NOT IN (?,?,?)", with the appointment id bound at
                // index 1 and the ids at indexes 2 to 4.
                val builder = StringUtil.newStringBuilder()
                builder.append("DELETE FROM medical_file WHERE appointment_id = ")
                builder.append("?")
                builder.append(" AND id NOT IN (")
                val ids = payload as List<*>
                StringUtil.appendPlaceholders(builder, ids.size)
                val sql = builder.append(")").toString()
                val relations = owner as AppointmentRelations
                // Compiled fresh on each call, because the placeholder count changes with the list
                // size.
                val statement = relations.database.compileStatement(sql)
                // Both key and every list element are cast to non-null String, so a null in either
                // throws before anything is deleted.
                statement.bindString(1, key as String)
                var index = 2
                for (id in ids) {
                    statement.bindString(index, id as String)
                    index++
                }
                val database = relations.database
                database.beginTransaction()
                try {
                    val count = statement.executeUpdateDelete()
                    relations.database.setTransactionSuccessful()
                    return count
                } finally {
                    database.endTransaction()
                }
            }
        }
    }
}
