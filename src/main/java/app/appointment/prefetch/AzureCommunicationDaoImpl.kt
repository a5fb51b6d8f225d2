package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationDaoImplInsertAdapter1
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationDaoImplInsertAdapter2

/**
 * Both insert adapters are built from the database instance passed in.
 */
public class AzureCommunicationDaoImpl(
  __db: AppDatabase_Impl,
) : AzureCommunicationDao {
  private val db: RoomDatabase
  private val __insertAdapter1: AzureCommunicationDaoImplInsertAdapter1

  private val __insertAdapter2: AzureCommunicationDaoImplInsertAdapter2
  init {
    this.db = __db
    this.__insertAdapter1 = AzureCommunicationDaoImplInsertAdapter1(__db)
    this.__insertAdapter2 = AzureCommunicationDaoImplInsertAdapter2(__db)
  }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
