/*
 * Holds the database and, in init, builds an insertion adapter and a delete-all statement bound to
 * that same database; the companion reports an empty list of required type converters.
 */
package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationDeleteAllStatement

public class AzureCommunicationDaoImpl(
  __db: AppDatabase_Impl,
) : AzureCommunicationDao {
  private val db: RoomDatabase
  private val __insertAdapter1: AzureCommunicationInsertionAdapter

  /**
   * Despite its name, this field holds the delete-all statement, not an insertion adapter.
   */
  private val __insertAdapter2: AzureCommunicationDeleteAllStatement
  init {
    this.db = __db
    this.__insertAdapter1 = AzureCommunicationInsertionAdapter(__db)
    this.__insertAdapter2 = AzureCommunicationDeleteAllStatement(__db)
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
