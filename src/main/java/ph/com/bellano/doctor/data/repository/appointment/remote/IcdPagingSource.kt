/*
 * Loads ICD search results page by page for the Paging library, with page numbers as keys starting
 * at 1. load sends the requested size, page and query to the appointment API's ICD search. It maps
 * each entry to an Icd10 and passes the response's previous and next page numbers on as keys. IO
 * and HTTP failures become LoadResult.Error.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.remote.AppointmentApi
import app.model.Icd10
import java.io.IOException
import app.coroutine.ApiClient
import ph.com.bellano.doctor.data.repository.appointment.remote.response.IcdBaseResponse
import ph.com.bellano.doctor.data.repository.appointment.remote.response.IcdResponse
import retrofit2.HttpException

/**
 * A [PagingSource] that is responsible for loading and fetching [IcdResponse] with pagination
 * @param service Service client API endpoint
 * @param query Search query text
 */
class IcdPagingSource(private val service: ApiClient, val query: String) :
    PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // A nearby page with prevKey 2 gives refresh key 3; failing that, nextKey 4 also gives 3.
        // No anchor gives null, so reloading starts again at page 1.
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageNumber = params.key ?: 1
        try {
            val response = (service.service as AppointmentApi).searchIcdCodes(params.loadSize, pageNumber, query)!!
            val result = response.body()
            val data = result?.data as IcdBaseResponse?
            var mapped: List<Any>? = null
            data?.list?.apply { mapped = map { Icd10(it.id, it.code, it.description) } }

            // A missing body or list yields an empty page, and its null keys stop paging in that
            // direction.
            val list: List<Any> = mapped ?: emptyList()
            return LoadResult.Page(list, data?.prevPage, data?.nextPage)
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
