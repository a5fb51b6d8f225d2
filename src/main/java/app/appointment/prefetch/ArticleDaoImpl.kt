package app.appointment.prefetch

import androidx.room.RoomDatabase
import app.dialog.ConfirmationDialogCompanion
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleDeleteAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleDeleteAllStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.ArticleUpdateAdapter

class ArticleDaoImpl(
    db: AppDatabase_Impl,
) : ArticleDaoProvider {

    companion object {
        @JvmField
        val TABLE_VERSION: ConfirmationDialogCompanion =
            ConfirmationDialogCompanion(27, 0)
    }

    @JvmField
    val `__db`: RoomDatabase = db

    @JvmField
    val `__insertAdapterOfArticleEntity`: ArticleInsertAdapter

    @JvmField
    val `__deleteAdapterOfArticleEntity`: ArticleDeleteAdapter

    @JvmField
    val `__updateAdapterOfArticleEntity`: ArticleUpdateAdapter

    /**
     * Each lazy builds its own ConverterProvider from the same db on first access, so the two
     * fields never share an instance.
     */
    @JvmField
    val `__converterProvider`: Lazy<ConverterProvider?> =
        kotlin.lazy(fun(): ConverterProvider {
            return ConverterProvider(db)
        })

    @JvmField
    val `__secondConverterProvider`: Lazy<ConverterProvider?> =
        kotlin.lazy(fun(): ConverterProvider {
            return ConverterProvider(db)
        })

    init {
        // The insert adapter receives this. The lazy fields are declared above this block, so they
        // are already assigned when this is handed out.
        this.`__insertAdapterOfArticleEntity` = ArticleInsertAdapter(db, this)
        this.`__deleteAdapterOfArticleEntity` = ArticleDeleteAdapter(db)
        this.`__updateAdapterOfArticleEntity` = ArticleUpdateAdapter(db)
        // Created for its side effects only; the instance is not kept.
        ArticleDeleteAllStatement(db)
    }
}
