/*
 * Builds the paged appointment stream for one list tab. Invoking the object picks a paging source
 * type from queryType and builds an AppointmentPagingSourceFactory over the view model's local
 * appointment data source and the current user's otherUserId. It passes that factory, with the
 * view model's paging config, to AppointmentLocalDataSource.createPager. The resulting flow is
 * cached in viewModelScope, so collectors share loaded pages until that scope is cleared. Because
 * the class is a no-argument function type, an instance can be handed to anything expecting a flow
 * supplier, such as Kotlin's lazy.
 */
package appointment

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.local.AppointmentLocalDataSource
import app.data.local.AppointmentPagingSourceFactory
import kotlinx.coroutines.flow.Flow
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentViewModel

// The paging source type passed on is always one above the query type; anything past 4 uses 6.
class AppointmentPagerLazyInitializer(
    private val viewModel: AppointmentViewModel,
    private val queryType: Int
) : () -> Flow<PagingData<Appointment>> {
    /**
     * Each call builds a new pager and a separate cachedIn flow, and it reads
     * currentUser.otherUserId at that moment, so callers should invoke once and keep the result
     * rather than calling again per collection.
     */
    override fun invoke(): Flow<PagingData<Appointment>> {
        // Negative values also reach the else branch, so queryType 2 gives type 3, while 7 or -1
        // gives 6.
        return when (queryType) {
            0 ->
                AppointmentLocalDataSource.createPager(
                    viewModel.pagingConfig,
                    AppointmentPagingSourceFactory(
                        viewModel.appointmentRepository.localDataSource,
                        viewModel.authRepository.currentUser.otherUserId,
                        1
                    )
                ).cachedIn(viewModel.viewModelScope)
            1 ->
                AppointmentLocalDataSource.createPager(
                    viewModel.pagingConfig,
                    AppointmentPagingSourceFactory(
                        viewModel.appointmentRepository.localDataSource,
                        viewModel.authRepository.currentUser.otherUserId,
                        2
                    )
                ).cachedIn(viewModel.viewModelScope)
            2 ->
                AppointmentLocalDataSource.createPager(
                    viewModel.pagingConfig,
                    AppointmentPagingSourceFactory(
                        viewModel.appointmentRepository.localDataSource,
                        viewModel.authRepository.currentUser.otherUserId,
                        3
                    )
                ).cachedIn(viewModel.viewModelScope)
            3 ->
                AppointmentLocalDataSource.createPager(
                    viewModel.pagingConfig,
                    AppointmentPagingSourceFactory(
                        viewModel.appointmentRepository.localDataSource,
                        viewModel.authRepository.currentUser.otherUserId,
                        4
                    )
                ).cachedIn(viewModel.viewModelScope)
            // Every branch differs only in the type number, so adding a tab means adding a branch
            // here.
            4 ->
                AppointmentLocalDataSource.createPager(
                    viewModel.pagingConfig,
                    AppointmentPagingSourceFactory(
                        viewModel.appointmentRepository.localDataSource,
                        viewModel.authRepository.currentUser.otherUserId,
                        5
                    )
                ).cachedIn(viewModel.viewModelScope)
            else ->
                AppointmentLocalDataSource.createPager(
                    viewModel.pagingConfig,
                    AppointmentPagingSourceFactory(
                        viewModel.appointmentRepository.localDataSource,
                        viewModel.authRepository.currentUser.otherUserId,
                        6
                    )
                ).cachedIn(viewModel.viewModelScope)
        }
    }
}
