/*
 * Holds a database handle and builds helpers for inserting, updating and deleting article rows and
 * for inserting article category rows. It also keeps two converter fields that are only created on
 * first use.
 */
package app.appointment.prefetch

import androidx.room.RoomDatabase
import converters.ArticleCategoryParser
import converters.UploadFileParser
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleDeleteByIdStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleDeleteAllStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleCategoryInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleUpdateAdapter

class ArticleDaoImpl(
    db: AppDatabase_Impl,
) : ArticleDaoProvider {

    @JvmField
    val `__db`: RoomDatabase = db

    @JvmField
    val `__insertAdapterOfArticleEntity`: ArticleInsertionAdapter

    @JvmField
    val `__deleteAdapterOfArticleEntity`: ArticleDeleteByIdStatement

    @JvmField
    val `__updateAdapterOfArticleEntity`: ArticleUpdateAdapter

    @JvmField
    val `__insertAdapterOfArticleCategoryEntity`: ArticleCategoryInsertionAdapter

    @JvmField
    val `articleCategoryConverter`: Lazy<ArticleCategoryParser> =
        kotlin.lazy(fun(): ArticleCategoryParser {
            // The provider is only invoked when this lazy value is first read. The default
            // kotlin.lazy mode synchronizes that first read. A result of another type makes the
            // cast throw ClassCastException.
            return ConverterProvider(db, 0)() as ArticleCategoryParser
        })

    @JvmField
    val `attachmentConverter`: Lazy<UploadFileParser> =
        kotlin.lazy(fun(): UploadFileParser {
            return ConverterProvider(db, 1)() as UploadFileParser
        })

    /**
     * Property initializers above run before this block in declaration order, so `__db` and both
     * lazy fields already exist when `this` is handed to the insertion and update adapters.
     */
    init {
        this.`__insertAdapterOfArticleEntity` = ArticleInsertionAdapter(db, this)
        this.`__deleteAdapterOfArticleEntity` = ArticleDeleteByIdStatement(db)
        this.`__updateAdapterOfArticleEntity` = ArticleUpdateAdapter(db, this)
        this.`__insertAdapterOfArticleCategoryEntity` = ArticleCategoryInsertionAdapter(db)
        // Created for its side effects only; the instance is not kept.
        ArticleDeleteAllStatement(db)
    }

    companion object {
        /**
         * Lists the same two converter classes that the lazy fields cast to, with
         * ArticleCategoryParser first.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> =
            listOf(ArticleCategoryParser::class.java, UploadFileParser::class.java)
    }
}
