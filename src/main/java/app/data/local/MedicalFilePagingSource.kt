package app.data.local

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.entity.MedicalFileEntity
import app.util.toMedicalFile
import ph.com.bellano.doctor.data.model.MedicalFile

/**
 * The stored files of one appointment as models: each page of the Room source ([factory] kind 0,
 * medical_file rows), every row mapped. A write to medical_file invalidates the Room source and
 * so this one.
 */
internal class MedicalFilePagingSource(factory: AppointmentPagingSourceFactory) : PagingSource<Int, MedicalFile>() {
    @Suppress("UNCHECKED_CAST")
    private val source = factory() as PagingSource<Int, MedicalFileEntity>

    init {
        source.registerInvalidatedCallback { invalidate() }
        registerInvalidatedCallback { source.invalidate() }
    }

    override val jumpingSupported: Boolean
        get() = source.jumpingSupported

    override fun getRefreshKey(state: PagingState<Int, MedicalFile>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MedicalFile> =
        when (val result = source.load(params)) {
            is LoadResult.Page -> LoadResult.Page(
                result.data.map { it.toMedicalFile() }, result.prevKey, result.nextKey, result.itemsBefore, result.itemsAfter
            )
            is LoadResult.Error -> LoadResult.Error(result.throwable)
            is LoadResult.Invalid -> LoadResult.Invalid()
        }
}
