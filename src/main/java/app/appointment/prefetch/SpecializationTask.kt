/*
 * Runs one specialization write for CmsDaoImpl as a Callable, chosen by kind. Kind 0 deletes rows
 * by id and returns the number removed; any other kind inserts the items through the owner's
 * insertion adapter and returns Unit. Both paths wrap the work in a transaction on the owner's
 * database, so a throw before setTransactionSuccessful rolls it back.
 */
package app.appointment.prefetch

import androidx.room.RoomDatabase
import app.entity.SpecializationEntity
import androidx.room.util.StringUtil.appendPlaceholders
import androidx.room.util.StringUtil.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * The two public constructors differ only in parameter order, and that order is how a caller picks
 * delete or insert.
 */
class SpecializationTask private constructor(private val kind: Int, private val owner: CmsDaoImpl, private val items: List<Any?>) : Callable<Any> {
        // Inserts the given specializations
        constructor(owner: CmsDaoImpl, items: ArrayList<Any?>) : this(1, owner, items)

        // Deletes the specializations with the given ids
        constructor(items: List<Any?>, owner: CmsDaoImpl) : this(0, owner, items)

        override fun call(): Any {
            when (kind) {
                0 -> {
                    val _stringBuilder = newStringBuilder()
                    _stringBuilder.append("DELETE FROM specialization WHERE id IN (")
                    // Example: ids a and b give DELETE FROM specialization WHERE id IN (?,?), with
                    // a bound at 1 and b at 2. Every item must be a String or the cast throws.
                    val _inputSize: Int = items.size
                    appendPlaceholders(_stringBuilder, _inputSize)
                    _stringBuilder.append(")")
                    val _sql: kotlin.String = _stringBuilder.toString()
                    val _stmt: SupportSQLiteStatement = owner.__db.compileStatement(_sql)
                    var _argIndex: Int = 1
                    for (_item in items) {
                        _stmt.bindString(_argIndex, _item as kotlin.String)
                        _argIndex++
                    }
                    val _db: RoomDatabase = owner.__db
                    _db.beginTransaction()
                    try {
                        // The statement is compiled before the transaction begins and is closed
                        // only after endTransaction.
                        val _result: Int = _stmt.executeUpdateDelete()
                        _db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _db.endTransaction()
                        _stmt.close()
                    }
                }
                else -> {
                    val _db: RoomDatabase = owner.__db
                    _db.beginTransaction()
                    try {
                        owner.`__insertionAdapterOfSpecializationEntity`.insert(items as List<SpecializationEntity>)
                        _db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        _db.endTransaction()
                    }
                }
            }
        }
}
