/*
 * Returns the type converter registered on the database: the category parser for kind 0 and the
 * upload-file parser for any other kind. It throws IllegalStateException when no converter of that
 * class is registered.
 */
package app.appointment.prefetch

import androidx.room.RoomDatabase
import converters.ArticleCategoryParser
import converters.UploadFileParser
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl

internal class ConverterProvider(database: AppDatabase_Impl, private val kind: Int) : Function0<Any> {

    private val database: RoomDatabase = database

    override operator fun invoke(): Any = when(kind) {
        0 -> database.getTypeConverter(ArticleCategoryParser::class.java) ?: throw IllegalStateException("Required value was null.")
        // Kind 1 and every other kind return the same parser.
        1 -> attachmentConverter()
        else -> attachmentConverter()
    }

    private fun attachmentConverter(): UploadFileParser
            = database.getTypeConverter(UploadFileParser::class.java) ?: throw IllegalStateException("Required value was null.")
}
