/*
 * Runs the app's Room database over SQLite: it creates, drops, validates and empties 29 tables,
 * and it hands out DAO objects. Room calls createOpenHelper while initializing. Its RoomOpenHelper
 * delegate creates the tables in a new file, drops them on a destructive migration, checks the
 * live schema against the expected columns after migrating, and starts invalidation tracking when
 * the file opens. The same 29 table names, in one order, recur in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a table change must be made
 * in all five. Each DAO is built on its first request and then reused for this instance's life.
 */
package ph.com.bellano.doctor.data.repository.common.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.appointment.prefetch.AppointmentDao
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AttendanceDao
import app.appointment.prefetch.AttendanceDaoImpl
import app.appointment.prefetch.AzureCommunicationDao
import app.appointment.prefetch.AzureCommunicationDaoImpl
import app.appointment.prefetch.DoctorDao
import app.appointment.prefetch.DoctorDaoImpl
import dao.MedicalFileDao
import dao.MedicalFileDao_Impl
import app.appointment.prefetch.MedicalNoteDao
import app.appointment.prefetch.MedicalNoteDataSource
import app.appointment.prefetch.PatientDao
import app.appointment.prefetch.PatientDaoImpl
import dao.PatientHistoryDao
import dao.PatientHistoryDao_Impl
import app.appointment.prefetch.ReferralDao
import app.appointment.prefetch.ReferralDaoImpl
import app.appointment.prefetch.CmsDao
import app.appointment.prefetch.CmsDaoImpl
import app.appointment.prefetch.TaxFileDao
import app.appointment.prefetch.TaxFileDaoImpl
import app.appointment.prefetch.ArticleDaoImpl
import app.appointment.prefetch.ArticleDaoProvider
import app.appointment.prefetch.LeaveDao
import app.appointment.prefetch.LeaveDao2
import app.appointment.prefetch.RoomMarker

/**
 * Concrete subclass of AppDatabase. Each abstract accessor is answered from one of the lazy fields
 * below, and each table is declared by the SQL in createOpenHelper. Every DAO constructor here
 * takes this database instance as its sole argument.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default, so AppointmentRelations is
   * constructed exactly once per database instance even when several threads call appointmentDao()
   * at the same moment. Nothing is constructed until that first call, so a DAO that is never
   * requested costs nothing.
   */
  private val appointmentDaoLazy: Lazy<AppointmentDao> = lazy {
    // The field is typed as AppointmentDao but holds an AppointmentRelations.
    // getRequiredTypeConverters lists AppointmentRelations.getRequiredConverters() under
    // AppointmentDao, so if the implementation class here changes, that entry must name the same
    // class.
    AppointmentRelations(this)
  }

  /**
   * Backs attendanceDao(). Its entry in getRequiredTypeConverters is a plain empty list rather
   * than a call on AttendanceDaoImpl, so an implementation that needed converters would also need
   * that entry changed.
   */
  private val attendanceDaoLazy: Lazy<AttendanceDao> = lazy {
    AttendanceDaoImpl(this)
  }

  /**
   * Backs referralDao(). ReferralDaoImpl.getRequiredConverters() is registered for ReferralDao in
   * getRequiredTypeConverters, and that entry pairs with this field.
   */
  private val referralDaoLazy: Lazy<ReferralDao> = lazy {
    ReferralDaoImpl(this)
  }

  /**
   * Declared as Lazy<MedicalNoteDao>, yet the only accessor that reads it,
   * medicalNoteDataSource(), returns the value as a MedicalNoteDataSource. That compiles only
   * while MedicalNoteDao is a MedicalNoteDataSource. The class is constructed directly here, not
   * through an Impl class, and its converter entry is an empty list.
   */
  private val medicalNoteDaoLazy: Lazy<MedicalNoteDao> = lazy {
    MedicalNoteDao(this)
  }

  /**
   * Backs patientDao(). PatientDaoImpl.getRequiredConverters() is registered under PatientDao, so
   * both places name the same implementation class.
   */
  private val patientDaoLazy: Lazy<PatientDao> = lazy {
    PatientDaoImpl(this)
  }

  /**
   * Backs azureCommunicationDao(). It is built on first use, and its converter list comes from
   * AzureCommunicationDaoImpl.getRequiredConverters().
   */
  private val azureCommunicationDaoLazy: Lazy<AzureCommunicationDao> = lazy {
    AzureCommunicationDaoImpl(this)
  }

  /**
   * Backs taxFileDao(). Its entry in getRequiredTypeConverters is an empty list.
   */
  private val taxFileDaoLazy: Lazy<TaxFileDao> = lazy {
    TaxFileDaoImpl(this)
  }

  /**
   * Backs medicalFileDao(). MedicalFileDao and MedicalFileDao_Impl are imported from the dao
   * package rather than from the package most DAOs here use. The converter map gives this DAO an
   * empty list.
   */
  private val medicalFileDaoLazy: Lazy<MedicalFileDao> = lazy {
    MedicalFileDao_Impl(this)
  }

  /**
   * Backs doctorDao(). DoctorDaoImpl.getRequiredConverters() is registered under DoctorDao.
   */
  private val doctorDaoLazy: Lazy<DoctorDao> = lazy {
    DoctorDaoImpl(this)
  }

  /**
   * Despite its name, this field is typed as CmsDao and holds a CmsDaoImpl. It is served by
   * cmsDao(), so no accessor named after specializations exists to find it by.
   */
  private val specializationDaoLazy: Lazy<CmsDao> = lazy {
    CmsDaoImpl(this)
  }

  /**
   * One PatientHistoryDao_Impl serves two accessors. patientHistoryDao() and roomMarker() both
   * return this lazy value, so whichever is called first constructs the object, and both then
   * return that identical instance.
   */
  private val patientHistoryDaoLazy: Lazy<PatientHistoryDao> = lazy {
    PatientHistoryDao_Impl(this)
  }

  /**
   * Same single-instance lazy pattern, backing articleDaoProvider().
   */
  private val articleDaoLazy: Lazy<ArticleDaoProvider> = lazy {
    // ArticleDaoImpl is stored under the ArticleDaoProvider type. getRequiredTypeConverters keys
    // ArticleDaoImpl's converter list by ArticleDaoProvider::class to match.
    ArticleDaoImpl(this)
  }

  /**
   * Same single-instance lazy pattern, backing leaveDao().
   */
  private val leaveDaoLazy: Lazy<LeaveDao2> = lazy {
    // Constructs LeaveDao but stores it as LeaveDao2, the type that leaveDao() returns.
    // getRequiredTypeConverters likewise lists LeaveDao.getRequiredConverters() under
    // LeaveDao2::class, so these two names travel together.
    LeaveDao(this)
  }

  /**
   * Room calls this while setting up the database, passing the builder's settings in config: the
   * context, file name, open-helper factory and callbacks. It wraps a RoomOpenHelper around the
   * schema delegate below and installs it as the SQLite callback, so every create, upgrade and
   * open of the file passes through the delegate. The helper it returns does not open the file
   * itself; the first request for a readable or writable database does.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration):
      SupportSQLiteOpenHelper {
    // Delegate(45) sets the schema version that the file is created at or migrated to. The first
    // hash after the delegate is the identity hash that createAllTables writes into
    // room_master_table. On open, RoomOpenHelper compares the stored hash with this one and throws
    // when they differ, so the two literal copies must be identical. The second string is the
    // legacy hash RoomOpenHelper also accepts for older files.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(45) {
      // Runs when RoomOpenHelper sees a new file. It creates all 29 tables plus room_master_table.
      // IF NOT EXISTS lets the statement pass over a table that is already present, but it also
      // keeps such a table in whatever shape it has, and only onValidateSchema would catch a
      // difference.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The NOT NULL columns here must carry true in onValidateSchema, and the nullable ones
        // false. Of the 18 appointments columns, nine are NOT NULL and nine are nullable,
        // including completed_at, cancelled_at, created_at and updated_at. The validation map for
        // this table is sized 18. Timestamps are INTEGER columns and earnings is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `appointments` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `doctor_id` TEXT NOT NULL, `schedule_start_at` INTEGER NOT NULL, `schedule_end_at` INTEGER NOT NULL, `completed_at` INTEGER, `cancelled_at` INTEGER, `reason` TEXT NOT NULL, `status` TEXT NOT NULL, `status_description` TEXT NOT NULL, `patient_attended` INTEGER, `doctor_attended` INTEGER, `earnings` REAL, `created_at` INTEGER, `updated_at` INTEGER, `encounter_completed` TEXT, `cancellation_reason` TEXT, `consultation_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // doctors has five columns, all NOT NULL, with id as the TEXT primary key. A row therefore
        // needs prefix, both names and profile_picture_path present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `doctors` (`id` TEXT NOT NULL, `profile_picture_path` TEXT NOT NULL, `prefix` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Of the 17 patients columns, only id, first_name, middle_name and last_name are NOT NULL.
        // user_id, birthdate, the REAL height and weight, and the remaining profile fields may all
        // be null, and onValidateSchema expects exactly that split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patients` (`id` TEXT NOT NULL, `user_id` TEXT, `first_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `gender` TEXT, `birthdate` INTEGER, `height` REAL, `weight` REAL, `profile_picture_path` TEXT, `phone_number` TEXT, `email` TEXT, `advance_profile_picture` TEXT, `suffix` TEXT, `nationality` TEXT, `religion` TEXT, `civil_status` TEXT, PRIMARY KEY(`id`))")
        // The five patient_profile_* tables hold patient_id as an ordinary TEXT column with no
        // FOREIGN KEY clause. SQLite therefore does not remove a patient's address, contact,
        // emergency-contact, identifier or occupation rows when that patient row is deleted. The
        // expected foreign-key sets in validation are empty to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_profile_address` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `type_code` TEXT NOT NULL, `country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `province` TEXT NOT NULL, `region` TEXT NOT NULL, `city` TEXT NOT NULL, `barangay` TEXT NOT NULL, `zip_code` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_profile_contact` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `type_code` TEXT NOT NULL, `contact_details` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_profile_emergency_contact` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `name` TEXT NOT NULL, `contact_details` TEXT NOT NULL, `relationship` TEXT NOT NULL, `purpose` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_profile_identifier` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_path` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_profile_occupation` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `occupation` TEXT NOT NULL, `industry` TEXT NOT NULL, `employer` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Every patient_history_* table ends with created_at and updated_at as INTEGER NOT NULL,
        // unlike appointments, where those same two columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_allergy` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `substance` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_family` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `relationship_name` TEXT NOT NULL, `condition` TEXT NOT NULL, `remarks` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // next_dose_on is stored as TEXT, not as an INTEGER timestamp like created_at.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_immunization` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `vaccine` TEXT NOT NULL, `brand_name` TEXT NOT NULL, `series` TEXT NOT NULL, `site_given` TEXT NOT NULL, `route` TEXT NOT NULL, `next_dose_on` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_medical` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `condition` TEXT NOT NULL, `confinement_date` TEXT NOT NULL, `hospital` TEXT NOT NULL, `remarks` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_medication` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `generic_name` TEXT NOT NULL, `dosage` TEXT NOT NULL, `signa` TEXT NOT NULL, `date_prescribed` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `brand_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // is_smoker, sticks_day and years_of_smoking are all INTEGER NOT NULL, so every row must
        // carry numbers for all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_personal_social` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `is_smoker` INTEGER NOT NULL, `sticks_day` INTEGER NOT NULL, `years_of_smoking` INTEGER NOT NULL, `alcohol` TEXT NOT NULL, `drugs` TEXT NOT NULL, `diet` TEXT NOT NULL, `physical_activity` TEXT NOT NULL, `remarks` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `patient_history_surgical` (`id` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `operation_illness` TEXT NOT NULL, `date` TEXT NOT NULL, `indication` TEXT NOT NULL, `hospital` TEXT NOT NULL, `remarks` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // medical_note is keyed by appointment_id, so an appointment has at most one note row. A
        // second insert for the same appointment_id violates the key unless it replaces the first
        // row. The last timestamp column is spelled update_at, not updated_at, and queries must
        // use that spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_note` (`appointment_id` TEXT NOT NULL, `note` TEXT NOT NULL, `assessment` TEXT NOT NULL, `patient_instruction` TEXT NOT NULL, `follow_up_schedule` INTEGER, `is_covid_related` INTEGER, `is_covid_inquiry_consultation` INTEGER, `covid_assessment` TEXT NOT NULL, `is_doh_for_er_referral` INTEGER, `is_doh_for_specialist_referral` INTEGER, `consultation_findings` TEXT NOT NULL, `recommendation` TEXT NOT NULL, `fit_to_work_status` TEXT NOT NULL, `fit_to_work_others` TEXT NOT NULL, `is_issue_order` INTEGER NOT NULL, `is_issue_prescription` INTEGER NOT NULL, `is_issue_medical_certificate` INTEGER NOT NULL, `signature` TEXT, `end_call_reason` TEXT, `end_call_notes` TEXT, `created_at` INTEGER, `update_at` INTEGER, PRIMARY KEY(`appointment_id`))")
        // medical_note_downloadable is also keyed by appointment_id alone, giving at most one row
        // per appointment, and all four document columns may be null. The column named order is an
        // SQL keyword, so it must stay backtick-quoted in any hand-written SQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_note_downloadable` (`appointment_id` TEXT NOT NULL, `medical_certificate` TEXT, `clinical_note` TEXT, `prescription` TEXT, `order` TEXT, PRIMARY KEY(`appointment_id`))")
        // The primary key of medical_order is name alone, and appointment_id is an ordinary
        // column. Two orders with the same name therefore cannot coexist, even under different
        // appointments.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_order` (`name` TEXT NOT NULL, `appointment_id` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // medical_prescription is keyed by medication alone in the same way, giving one row per
        // medication text across all appointments. brandName keeps its camel-case spelling as a
        // column name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_prescription` (`medication` TEXT NOT NULL, `number` INTEGER NOT NULL, `notes` TEXT NOT NULL, `brandName` TEXT NOT NULL, `appointment_id` TEXT NOT NULL, PRIMARY KEY(`medication`))")
        // medical_icd10 has its own id key, so the same code can appear in several rows as long as
        // each row has a distinct id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_icd10` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `appointment_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // download_id and download_local_path may be null, while download_bytes and
        // download_bytes_total are INTEGER NOT NULL. A file row therefore needs numeric byte
        // counts even before any download exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_file` (`id` TEXT NOT NULL, `appointment_id` TEXT NOT NULL, `type` TEXT NOT NULL, `filename` TEXT NOT NULL, `remote_path` TEXT NOT NULL, `download_id` INTEGER, `download_bytes` INTEGER NOT NULL, `download_bytes_total` INTEGER NOT NULL, `download_local_path` TEXT, PRIMARY KEY(`id`))")
        // time_out is the only nullable attendance column; date and time_in are required INTEGER
        // values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attendance` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `time_in` INTEGER NOT NULL, `time_out` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `referral` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `referred_doctor_id` TEXT NOT NULL, `referred_doctor_name` TEXT NOT NULL, `referred_specialty` TEXT NOT NULL, `patient_id` TEXT NOT NULL, `patient_name` TEXT NOT NULL, `patient_image` TEXT NOT NULL, `status` TEXT NOT NULL, `pertinent_information` TEXT NOT NULL, `reason_for_referral` TEXT NOT NULL, `chief_complaint` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Every leave column is NOT NULL. declineReason is camel-case among snake-case names and
        // must be spelled that way in queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leave` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `duration` TEXT NOT NULL, `reason` TEXT NOT NULL, `declineReason` TEXT NOT NULL, `attachment` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // local_path is the only nullable tax_file column; remote_path and the other four columns
        // are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tax_file` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `filename` TEXT NOT NULL, `remote_path` TEXT NOT NULL, `local_path` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `categories` TEXT NOT NULL, `content` TEXT NOT NULL, `status` TEXT NOT NULL, `declined_reason` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `attachment` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `specialization` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `label` TEXT NOT NULL, `image_path` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // user_access_token and both identity columns are NOT NULL TEXT stored as ordinary columns
        // in the database file.
        db.execSQL("CREATE TABLE IF NOT EXISTS `azure_communication` (`id` TEXT NOT NULL, `user_access_token` TEXT NOT NULL, `patient_identity` TEXT NOT NULL, `doctor_identity` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is not part of dropAllTables, clearAllTables or the invalidation
        // tracker list. It therefore keeps its row through a destructive migration and through
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the identity hash into the row with id 42. INSERT OR REPLACE overwrites that row
        // instead of failing when createAllTables runs again after a destructive migration. The
        // string must equal the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac234e650442554b2d4d96a8f4df1019')")
      }

      // RoomOpenHelper calls this when an upgrade has no migration path and destructive fallback
      // is allowed, then calls createAllTables again. All data in the 29 tables is lost. IF EXISTS
      // keeps a drop from failing on a table that was never created.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `appointments`")
        db.execSQL("DROP TABLE IF EXISTS `doctors`")
        db.execSQL("DROP TABLE IF EXISTS `patients`")
        db.execSQL("DROP TABLE IF EXISTS `patient_profile_address`")
        db.execSQL("DROP TABLE IF EXISTS `patient_profile_contact`")
        db.execSQL("DROP TABLE IF EXISTS `patient_profile_emergency_contact`")
        db.execSQL("DROP TABLE IF EXISTS `patient_profile_identifier`")
        db.execSQL("DROP TABLE IF EXISTS `patient_profile_occupation`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_allergy`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_family`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_immunization`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_medical`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_medication`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_personal_social`")
        db.execSQL("DROP TABLE IF EXISTS `patient_history_surgical`")
        db.execSQL("DROP TABLE IF EXISTS `medical_note`")
        db.execSQL("DROP TABLE IF EXISTS `medical_note_downloadable`")
        db.execSQL("DROP TABLE IF EXISTS `medical_order`")
        db.execSQL("DROP TABLE IF EXISTS `medical_prescription`")
        db.execSQL("DROP TABLE IF EXISTS `medical_icd10`")
        db.execSQL("DROP TABLE IF EXISTS `medical_file`")
        db.execSQL("DROP TABLE IF EXISTS `attendance`")
        db.execSQL("DROP TABLE IF EXISTS `referral`")
        db.execSQL("DROP TABLE IF EXISTS `leave`")
        db.execSQL("DROP TABLE IF EXISTS `tax_file`")
        db.execSQL("DROP TABLE IF EXISTS `article`")
        db.execSQL("DROP TABLE IF EXISTS `article_category`")
        db.execSQL("DROP TABLE IF EXISTS `specialization`")
        db.execSQL("DROP TABLE IF EXISTS `azure_communication`")
        // Callbacks are notified only after all 29 drops, so an onDestructiveMigration handler
        // sees no user tables. The null check skips the loop when no callback list exists, and the
        // callbacks run in list order.
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after the tables of a new file have been created. It only forwards onCreate to each
      // registered callback in list order; the tables themselves come from createAllTables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      // Runs each time the file is opened, after RoomOpenHelper has checked the identity hash.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored in RoomDatabase before anything else, so later steps and any
        // callback that queries through this database find it set.
        mDatabase = db
        // Prepares the invalidation tracker on this connection. It must come after mDatabase is
        // set and before the open callbacks run.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Runs before the migrations of an upgrade. DBUtil.dropFtsSyncTriggers removes Room's
      // full-text-search sync triggers so that migrations can alter tables. This schema creates no
      // FTS tables, which matches the empty shadow-table map in createInvalidationTracker.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Empty body. RoomOpenHelper calls it after onValidateSchema has passed for the migrated
      // file, and nothing further is done then.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks that each of the 29 tables has exactly the expected columns, foreign keys and
      // indices, after migrations or when a new file already held tables. Tables are checked in
      // creation order, and the method returns at the first mismatch, so one failure hides any
      // later ones. A true result comes only after all 29 tables pass.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Capacity 18 equals the number of appointments columns; it only sizes the map. Keys are
        // column names, so putting the same name twice would replace the earlier expectation
        // without error.
        val _columnsAppointments: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(18)
        // The arguments are the column name, declared type, NOT NULL flag, primary-key position,
        // default value and the source of the expectation. Position 1 marks id as the first and
        // only key column, 0 means the column is not part of the key, and null means no DEFAULT
        // clause, as in the CREATE statement.
        _columnsAppointments.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("patient_id", TableInfo.Column("patient_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("doctor_id", TableInfo.Column("doctor_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("schedule_start_at", TableInfo.Column("schedule_start_at",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("schedule_end_at", TableInfo.Column("schedule_end_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("completed_at", TableInfo.Column("completed_at", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("cancelled_at", TableInfo.Column("cancelled_at", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("reason", TableInfo.Column("reason", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("status_description", TableInfo.Column("status_description",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("patient_attended", TableInfo.Column("patient_attended", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("doctor_attended", TableInfo.Column("doctor_attended", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("earnings", TableInfo.Column("earnings", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("created_at", TableInfo.Column("created_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("encounter_completed", TableInfo.Column("encounter_completed",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("cancellation_reason", TableInfo.Column("cancellation_reason",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppointments.put("consultation_type", TableInfo.Column("consultation_type", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because the CREATE statements declare no FOREIGN KEY clauses and the
        // schema creates no indices. Adding either in SQL without adding it here makes this table
        // fail validation.
        val _foreignKeysAppointments: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAppointments: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // Groups the expected name, columns, foreign keys and indices so they can be compared as
        // one value against what SQLite reports.
        val _infoAppointments: TableInfo = TableInfo("appointments", _columnsAppointments,
            _foreignKeysAppointments, _indicesAppointments)
        val _existingAppointments: TableInfo = read(db, "appointments")
        // Equality compares the table name, columns, foreign keys and indices. For example, if a
        // migration left completed_at as NOT NULL, that one flag makes the whole appointments
        // table unequal and stops validation here.
        if (!_infoAppointments.equals(_existingAppointments)) {
          // RoomOpenHelper throws with this text when the result is invalid. trimMargin strips
          // each line up to its leading '|', so the message shows the table and entity names, then
          // "Expected:" and "Found:" each followed by a TableInfo dump.
          return RoomOpenHelper.ValidationResult(false, """
              |appointments(ph.com.bellano.doctor.data.repository.common.local.entity.AppointmentEntity).
              | Expected:
              |${_infoAppointments}
              | Found:
              |${_existingAppointments}
              """.trimMargin())
        }
        // doctors: five columns, each flagged true, with id at key position 1. The same build,
        // read and compare steps as for appointments follow.
        val _columnsDoctors: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsDoctors.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDoctors.put("profile_picture_path", TableInfo.Column("profile_picture_path", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDoctors.put("prefix", TableInfo.Column("prefix", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDoctors.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDoctors.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDoctors: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDoctors: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDoctors: TableInfo = TableInfo("doctors", _columnsDoctors, _foreignKeysDoctors,
            _indicesDoctors)
        val _existingDoctors: TableInfo = read(db, "doctors")
        if (!_infoDoctors.equals(_existingDoctors)) {
          return RoomOpenHelper.ValidationResult(false, """
              |doctors(ph.com.bellano.doctor.data.repository.common.local.entity.DoctorEntity).
              | Expected:
              |${_infoDoctors}
              | Found:
              |${_existingDoctors}
              """.trimMargin())
        }
        // patients: 17 columns. Only id, first_name, middle_name and last_name are flagged true;
        // the other 13 are false, matching their nullable SQL.
        val _columnsPatients: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(17)
        _columnsPatients.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("birthdate", TableInfo.Column("birthdate", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("height", TableInfo.Column("height", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("weight", TableInfo.Column("weight", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("profile_picture_path", TableInfo.Column("profile_picture_path",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("advance_profile_picture", TableInfo.Column("advance_profile_picture",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("suffix", TableInfo.Column("suffix", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("religion", TableInfo.Column("religion", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatients.put("civil_status", TableInfo.Column("civil_status", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatients: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatients: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatients: TableInfo = TableInfo("patients", _columnsPatients, _foreignKeysPatients,
            _indicesPatients)
        val _existingPatients: TableInfo = read(db, "patients")
        if (!_infoPatients.equals(_existingPatients)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patients(ph.com.bellano.doctor.data.repository.common.local.entity.PatientEntity).
              | Expected:
              |${_infoPatients}
              | Found:
              |${_existingPatients}
              """.trimMargin())
        }
        // patient_profile_address: ten columns, every one flagged true, matching the SQL in which
        // each part of the address, down to barangay and zip_code, is NOT NULL.
        val _columnsPatientProfileAddress: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(10)
        _columnsPatientProfileAddress.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("patient_id", TableInfo.Column("patient_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("type_code", TableInfo.Column("type_code", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("country_code", TableInfo.Column("country_code", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("country_name", TableInfo.Column("country_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("province", TableInfo.Column("province", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("region", TableInfo.Column("region", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("barangay", TableInfo.Column("barangay", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileAddress.put("zip_code", TableInfo.Column("zip_code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientProfileAddress: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientProfileAddress: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientProfileAddress: TableInfo = TableInfo("patient_profile_address",
            _columnsPatientProfileAddress, _foreignKeysPatientProfileAddress,
            _indicesPatientProfileAddress)
        val _existingPatientProfileAddress: TableInfo = read(db, "patient_profile_address")
        if (!_infoPatientProfileAddress.equals(_existingPatientProfileAddress)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_profile_address(ph.com.bellano.doctor.data.repository.common.local.entity.PatientProfileAddressEntity).
              | Expected:
              |${_infoPatientProfileAddress}
              | Found:
              |${_existingPatientProfileAddress}
              """.trimMargin())
        }
        // patient_profile_contact: four columns, all required, with id as the only key column and
        // patient_id as an ordinary required column.
        val _columnsPatientProfileContact: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsPatientProfileContact.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileContact.put("patient_id", TableInfo.Column("patient_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileContact.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileContact.put("contact_details", TableInfo.Column("contact_details",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientProfileContact: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientProfileContact: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientProfileContact: TableInfo = TableInfo("patient_profile_contact",
            _columnsPatientProfileContact, _foreignKeysPatientProfileContact,
            _indicesPatientProfileContact)
        val _existingPatientProfileContact: TableInfo = read(db, "patient_profile_contact")
        if (!_infoPatientProfileContact.equals(_existingPatientProfileContact)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_profile_contact(ph.com.bellano.doctor.data.repository.common.local.entity.PatientProfileContactEntity).
              | Expected:
              |${_infoPatientProfileContact}
              | Found:
              |${_existingPatientProfileContact}
              """.trimMargin())
        }
        // patient_profile_emergency_contact: six required columns. The expected foreign-key set is
        // empty, so patient_id links to patients only by matching value.
        val _columnsPatientProfileEmergencyContact: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(6)
        _columnsPatientProfileEmergencyContact.put("id", TableInfo.Column("id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileEmergencyContact.put("patient_id", TableInfo.Column("patient_id",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileEmergencyContact.put("name", TableInfo.Column("name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileEmergencyContact.put("contact_details", TableInfo.Column(
            "contact_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileEmergencyContact.put("relationship", TableInfo.Column("relationship",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileEmergencyContact.put("purpose", TableInfo.Column("purpose", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientProfileEmergencyContact: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientProfileEmergencyContact: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoPatientProfileEmergencyContact: TableInfo = TableInfo(
            "patient_profile_emergency_contact", _columnsPatientProfileEmergencyContact,
            _foreignKeysPatientProfileEmergencyContact,
            _indicesPatientProfileEmergencyContact)
        val _existingPatientProfileEmergencyContact: TableInfo = read(db,
            "patient_profile_emergency_contact")
        if (!_infoPatientProfileEmergencyContact.equals(_existingPatientProfileEmergencyContact)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_profile_emergency_contact(ph.com.bellano.doctor.data.repository.common.local.entity.PatientProfileEmergencyContactEntity).
              | Expected:
              |${_infoPatientProfileEmergencyContact}
              | Found:
              |${_existingPatientProfileEmergencyContact}
              """.trimMargin())
        }
        // patient_profile_identifier: four required columns. file_name and file_path are both NOT
        // NULL TEXT.
        val _columnsPatientProfileIdentifier: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsPatientProfileIdentifier.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileIdentifier.put("patient_id", TableInfo.Column("patient_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileIdentifier.put("file_name", TableInfo.Column("file_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileIdentifier.put("file_path", TableInfo.Column("file_path", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientProfileIdentifier: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientProfileIdentifier: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientProfileIdentifier: TableInfo = TableInfo("patient_profile_identifier",
            _columnsPatientProfileIdentifier, _foreignKeysPatientProfileIdentifier,
            _indicesPatientProfileIdentifier)
        val _existingPatientProfileIdentifier: TableInfo = read(db, "patient_profile_identifier")
        if (!_infoPatientProfileIdentifier.equals(_existingPatientProfileIdentifier)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_profile_identifier(ph.com.bellano.doctor.data.repository.common.local.entity.PatientProfileIdentifierEntity).
              | Expected:
              |${_infoPatientProfileIdentifier}
              | Found:
              |${_existingPatientProfileIdentifier}
              """.trimMargin())
        }
        // patient_profile_occupation: five required columns, including occupation, industry and
        // employer.
        val _columnsPatientProfileOccupation: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsPatientProfileOccupation.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileOccupation.put("patient_id", TableInfo.Column("patient_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileOccupation.put("occupation", TableInfo.Column("occupation", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileOccupation.put("industry", TableInfo.Column("industry", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientProfileOccupation.put("employer", TableInfo.Column("employer", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientProfileOccupation: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientProfileOccupation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientProfileOccupation: TableInfo = TableInfo("patient_profile_occupation",
            _columnsPatientProfileOccupation, _foreignKeysPatientProfileOccupation,
            _indicesPatientProfileOccupation)
        val _existingPatientProfileOccupation: TableInfo = read(db, "patient_profile_occupation")
        if (!_infoPatientProfileOccupation.equals(_existingPatientProfileOccupation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_profile_occupation(ph.com.bellano.doctor.data.repository.common.local.entity.PatientProfileOccupationEntity).
              | Expected:
              |${_infoPatientProfileOccupation}
              | Found:
              |${_existingPatientProfileOccupation}
              """.trimMargin())
        }
        // patient_history_allergy: six columns. created_at and updated_at are required INTEGER
        // columns here, as in every patient_history_* table.
        val _columnsPatientHistoryAllergy: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(6)
        _columnsPatientHistoryAllergy.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryAllergy.put("patient_id", TableInfo.Column("patient_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryAllergy.put("category_name", TableInfo.Column("category_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryAllergy.put("substance", TableInfo.Column("substance", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryAllergy.put("created_at", TableInfo.Column("created_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryAllergy.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistoryAllergy: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistoryAllergy: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientHistoryAllergy: TableInfo = TableInfo("patient_history_allergy",
            _columnsPatientHistoryAllergy, _foreignKeysPatientHistoryAllergy,
            _indicesPatientHistoryAllergy)
        val _existingPatientHistoryAllergy: TableInfo = read(db, "patient_history_allergy")
        if (!_infoPatientHistoryAllergy.equals(_existingPatientHistoryAllergy)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_allergy(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistoryAllergyEntity).
              | Expected:
              |${_infoPatientHistoryAllergy}
              | Found:
              |${_existingPatientHistoryAllergy}
              """.trimMargin())
        }
        // patient_history_family: seven required columns. Its condition and remarks columns are
        // both NOT NULL TEXT.
        val _columnsPatientHistoryFamily: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(7)
        _columnsPatientHistoryFamily.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryFamily.put("patient_id", TableInfo.Column("patient_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryFamily.put("relationship_name", TableInfo.Column("relationship_name",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryFamily.put("condition", TableInfo.Column("condition", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryFamily.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryFamily.put("created_at", TableInfo.Column("created_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryFamily.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistoryFamily: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistoryFamily: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientHistoryFamily: TableInfo = TableInfo("patient_history_family",
            _columnsPatientHistoryFamily, _foreignKeysPatientHistoryFamily,
            _indicesPatientHistoryFamily)
        val _existingPatientHistoryFamily: TableInfo = read(db, "patient_history_family")
        if (!_infoPatientHistoryFamily.equals(_existingPatientHistoryFamily)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_family(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistoryFamilyEntity).
              | Expected:
              |${_infoPatientHistoryFamily}
              | Found:
              |${_existingPatientHistoryFamily}
              """.trimMargin())
        }
        // patient_history_immunization: ten required columns. next_dose_on is expected as TEXT, so
        // storing it as INTEGER in a migration would fail this check.
        val _columnsPatientHistoryImmunization: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(10)
        _columnsPatientHistoryImmunization.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("patient_id", TableInfo.Column("patient_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("vaccine", TableInfo.Column("vaccine", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("brand_name", TableInfo.Column("brand_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("series", TableInfo.Column("series", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("site_given", TableInfo.Column("site_given", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("route", TableInfo.Column("route", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("next_dose_on", TableInfo.Column("next_dose_on",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("created_at", TableInfo.Column("created_at",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryImmunization.put("updated_at", TableInfo.Column("updated_at",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistoryImmunization: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistoryImmunization: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientHistoryImmunization: TableInfo = TableInfo("patient_history_immunization",
            _columnsPatientHistoryImmunization, _foreignKeysPatientHistoryImmunization,
            _indicesPatientHistoryImmunization)
        val _existingPatientHistoryImmunization: TableInfo = read(db,
            "patient_history_immunization")
        if (!_infoPatientHistoryImmunization.equals(_existingPatientHistoryImmunization)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_immunization(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistoryImmunizationEntity).
              | Expected:
              |${_infoPatientHistoryImmunization}
              | Found:
              |${_existingPatientHistoryImmunization}
              """.trimMargin())
        }
        // patient_history_medical: eight required columns. confinement_date is expected as TEXT
        // rather than INTEGER.
        val _columnsPatientHistoryMedical: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(8)
        _columnsPatientHistoryMedical.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("patient_id", TableInfo.Column("patient_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("condition", TableInfo.Column("condition", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("confinement_date", TableInfo.Column("confinement_date",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("hospital", TableInfo.Column("hospital", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("created_at", TableInfo.Column("created_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedical.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistoryMedical: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistoryMedical: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientHistoryMedical: TableInfo = TableInfo("patient_history_medical",
            _columnsPatientHistoryMedical, _foreignKeysPatientHistoryMedical,
            _indicesPatientHistoryMedical)
        val _existingPatientHistoryMedical: TableInfo = read(db, "patient_history_medical")
        if (!_infoPatientHistoryMedical.equals(_existingPatientHistoryMedical)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_medical(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistoryMedicalEntity).
              | Expected:
              |${_infoPatientHistoryMedical}
              | Found:
              |${_existingPatientHistoryMedical}
              """.trimMargin())
        }
        // patient_history_medication: ten required columns. quantity is INTEGER while
        // date_prescribed is TEXT.
        val _columnsPatientHistoryMedication: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(10)
        _columnsPatientHistoryMedication.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("patient_id", TableInfo.Column("patient_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("generic_name", TableInfo.Column("generic_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("dosage", TableInfo.Column("dosage", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("signa", TableInfo.Column("signa", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("date_prescribed", TableInfo.Column("date_prescribed",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("quantity", TableInfo.Column("quantity", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("brand_name", TableInfo.Column("brand_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("created_at", TableInfo.Column("created_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryMedication.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistoryMedication: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistoryMedication: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientHistoryMedication: TableInfo = TableInfo("patient_history_medication",
            _columnsPatientHistoryMedication, _foreignKeysPatientHistoryMedication,
            _indicesPatientHistoryMedication)
        val _existingPatientHistoryMedication: TableInfo = read(db, "patient_history_medication")
        if (!_infoPatientHistoryMedication.equals(_existingPatientHistoryMedication)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_medication(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistoryMedicationEntity).
              | Expected:
              |${_infoPatientHistoryMedication}
              | Found:
              |${_existingPatientHistoryMedication}
              """.trimMargin())
        }
        // patient_history_personal_social: twelve required columns, with the three smoking fields
        // as INTEGER and the lifestyle fields as TEXT.
        val _columnsPatientHistoryPersonalSocial: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(12)
        _columnsPatientHistoryPersonalSocial.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("patient_id", TableInfo.Column("patient_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("is_smoker", TableInfo.Column("is_smoker", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("sticks_day", TableInfo.Column("sticks_day",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("years_of_smoking",
            TableInfo.Column("years_of_smoking", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("alcohol", TableInfo.Column("alcohol", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("drugs", TableInfo.Column("drugs", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("diet", TableInfo.Column("diet", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("physical_activity",
            TableInfo.Column("physical_activity", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("remarks", TableInfo.Column("remarks", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("created_at", TableInfo.Column("created_at",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistoryPersonalSocial.put("updated_at", TableInfo.Column("updated_at",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistoryPersonalSocial: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistoryPersonalSocial: HashSet<TableInfo.Index> =
            HashSet<TableInfo.Index>(0)
        val _infoPatientHistoryPersonalSocial: TableInfo = TableInfo("patient_history_personal_social",
            _columnsPatientHistoryPersonalSocial, _foreignKeysPatientHistoryPersonalSocial,
            _indicesPatientHistoryPersonalSocial)
        val _existingPatientHistoryPersonalSocial: TableInfo = read(db,
            "patient_history_personal_social")
        if (!_infoPatientHistoryPersonalSocial.equals(_existingPatientHistoryPersonalSocial)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_personal_social(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistoryPersonalSocialEntity).
              | Expected:
              |${_infoPatientHistoryPersonalSocial}
              | Found:
              |${_existingPatientHistoryPersonalSocial}
              """.trimMargin())
        }
        // patient_history_surgical: nine required columns. Its date column is TEXT.
        val _columnsPatientHistorySurgical: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(9)
        _columnsPatientHistorySurgical.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("patient_id", TableInfo.Column("patient_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("operation_illness",
            TableInfo.Column("operation_illness", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("indication", TableInfo.Column("indication", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("hospital", TableInfo.Column("hospital", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("created_at", TableInfo.Column("created_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPatientHistorySurgical.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPatientHistorySurgical: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesPatientHistorySurgical: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPatientHistorySurgical: TableInfo = TableInfo("patient_history_surgical",
            _columnsPatientHistorySurgical, _foreignKeysPatientHistorySurgical,
            _indicesPatientHistorySurgical)
        val _existingPatientHistorySurgical: TableInfo = read(db, "patient_history_surgical")
        if (!_infoPatientHistorySurgical.equals(_existingPatientHistorySurgical)) {
          return RoomOpenHelper.ValidationResult(false, """
              |patient_history_surgical(ph.com.bellano.doctor.data.repository.common.local.entity.PatientHistorySurgicalEntity).
              | Expected:
              |${_infoPatientHistorySurgical}
              | Found:
              |${_existingPatientHistorySurgical}
              """.trimMargin())
        }
        // medical_note: 22 columns keyed by appointment_id. Twelve are required, including the
        // three is_issue_* flags. Ten may be null: follow_up_schedule, the four COVID and referral
        // flags, signature, the two end_call_* fields, created_at and update_at.
        val _columnsMedicalNote: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(22)
        _columnsMedicalNote.put("appointment_id", TableInfo.Column("appointment_id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("note", TableInfo.Column("note", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("assessment", TableInfo.Column("assessment", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("patient_instruction", TableInfo.Column("patient_instruction",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("follow_up_schedule", TableInfo.Column("follow_up_schedule",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_covid_related", TableInfo.Column("is_covid_related", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_covid_inquiry_consultation",
            TableInfo.Column("is_covid_inquiry_consultation", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("covid_assessment", TableInfo.Column("covid_assessment", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_doh_for_er_referral", TableInfo.Column("is_doh_for_er_referral",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_doh_for_specialist_referral",
            TableInfo.Column("is_doh_for_specialist_referral", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("consultation_findings", TableInfo.Column("consultation_findings",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("recommendation", TableInfo.Column("recommendation", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("fit_to_work_status", TableInfo.Column("fit_to_work_status", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("fit_to_work_others", TableInfo.Column("fit_to_work_others", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_issue_order", TableInfo.Column("is_issue_order", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_issue_prescription", TableInfo.Column("is_issue_prescription",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("is_issue_medical_certificate",
            TableInfo.Column("is_issue_medical_certificate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("signature", TableInfo.Column("signature", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("end_call_reason", TableInfo.Column("end_call_reason", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("end_call_notes", TableInfo.Column("end_call_notes", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNote.put("created_at", TableInfo.Column("created_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The key update_at matches the SQL spelling. Renaming it to updated_at in only one of the
        // two places would make medical_note fail validation.
        _columnsMedicalNote.put("update_at", TableInfo.Column("update_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedicalNote: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedicalNote: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMedicalNote: TableInfo = TableInfo("medical_note", _columnsMedicalNote,
            _foreignKeysMedicalNote, _indicesMedicalNote)
        val _existingMedicalNote: TableInfo = read(db, "medical_note")
        if (!_infoMedicalNote.equals(_existingMedicalNote)) {
          return RoomOpenHelper.ValidationResult(false, """
              |medical_note(ph.com.bellano.doctor.data.repository.common.local.entity.MedicalNoteEntity).
              | Expected:
              |${_infoMedicalNote}
              | Found:
              |${_existingMedicalNote}
              """.trimMargin())
        }
        // medical_note_downloadable: five columns. Only appointment_id, at key position 1, is
        // required.
        val _columnsMedicalNoteDownloadable: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsMedicalNoteDownloadable.put("appointment_id",
            TableInfo.Column("appointment_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNoteDownloadable.put("medical_certificate",
            TableInfo.Column("medical_certificate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNoteDownloadable.put("clinical_note", TableInfo.Column("clinical_note", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNoteDownloadable.put("prescription", TableInfo.Column("prescription", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalNoteDownloadable.put("order", TableInfo.Column("order", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedicalNoteDownloadable: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedicalNoteDownloadable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMedicalNoteDownloadable: TableInfo = TableInfo("medical_note_downloadable",
            _columnsMedicalNoteDownloadable, _foreignKeysMedicalNoteDownloadable,
            _indicesMedicalNoteDownloadable)
        val _existingMedicalNoteDownloadable: TableInfo = read(db, "medical_note_downloadable")
        if (!_infoMedicalNoteDownloadable.equals(_existingMedicalNoteDownloadable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |medical_note_downloadable(ph.com.bellano.doctor.data.repository.common.local.entity.MedicalNoteDownloadableEntity).
              | Expected:
              |${_infoMedicalNoteDownloadable}
              | Found:
              |${_existingMedicalNoteDownloadable}
              """.trimMargin())
        }
        // medical_order: two required columns, with name at key position 1 and appointment_id
        // outside the key.
        val _columnsMedicalOrder: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsMedicalOrder.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalOrder.put("appointment_id", TableInfo.Column("appointment_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedicalOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedicalOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMedicalOrder: TableInfo = TableInfo("medical_order", _columnsMedicalOrder,
            _foreignKeysMedicalOrder, _indicesMedicalOrder)
        val _existingMedicalOrder: TableInfo = read(db, "medical_order")
        if (!_infoMedicalOrder.equals(_existingMedicalOrder)) {
          return RoomOpenHelper.ValidationResult(false, """
              |medical_order(ph.com.bellano.doctor.data.repository.common.local.entity.MedicalOrderEntity).
              | Expected:
              |${_infoMedicalOrder}
              | Found:
              |${_existingMedicalOrder}
              """.trimMargin())
        }
        // medical_prescription: five required columns. medication is at key position 1, and number
        // is INTEGER.
        val _columnsMedicalPrescription: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsMedicalPrescription.put("medication", TableInfo.Column("medication", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalPrescription.put("number", TableInfo.Column("number", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalPrescription.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalPrescription.put("brandName", TableInfo.Column("brandName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalPrescription.put("appointment_id", TableInfo.Column("appointment_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedicalPrescription: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedicalPrescription: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMedicalPrescription: TableInfo = TableInfo("medical_prescription",
            _columnsMedicalPrescription, _foreignKeysMedicalPrescription,
            _indicesMedicalPrescription)
        val _existingMedicalPrescription: TableInfo = read(db, "medical_prescription")
        if (!_infoMedicalPrescription.equals(_existingMedicalPrescription)) {
          return RoomOpenHelper.ValidationResult(false, """
              |medical_prescription(ph.com.bellano.doctor.data.repository.common.local.entity.MedicalPrescriptionEntity).
              | Expected:
              |${_infoMedicalPrescription}
              | Found:
              |${_existingMedicalPrescription}
              """.trimMargin())
        }
        // medical_icd10: four required columns, keyed by its own id rather than by code.
        val _columnsMedicalIcd10: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsMedicalIcd10.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalIcd10.put("code", TableInfo.Column("code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalIcd10.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalIcd10.put("appointment_id", TableInfo.Column("appointment_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedicalIcd10: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedicalIcd10: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMedicalIcd10: TableInfo = TableInfo("medical_icd10", _columnsMedicalIcd10,
            _foreignKeysMedicalIcd10, _indicesMedicalIcd10)
        val _existingMedicalIcd10: TableInfo = read(db, "medical_icd10")
        if (!_infoMedicalIcd10.equals(_existingMedicalIcd10)) {
          return RoomOpenHelper.ValidationResult(false, """
              |medical_icd10(ph.com.bellano.doctor.data.repository.common.local.entity.MedicalIcd10Entity).
              | Expected:
              |${_infoMedicalIcd10}
              | Found:
              |${_existingMedicalIcd10}
              """.trimMargin())
        }
        // medical_file: nine columns. download_id and download_local_path are false; the byte
        // counters are true.
        val _columnsMedicalFile: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsMedicalFile.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("appointment_id", TableInfo.Column("appointment_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("remote_path", TableInfo.Column("remote_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("download_id", TableInfo.Column("download_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("download_bytes", TableInfo.Column("download_bytes", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("download_bytes_total", TableInfo.Column("download_bytes_total",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedicalFile.put("download_local_path", TableInfo.Column("download_local_path",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedicalFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedicalFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMedicalFile: TableInfo = TableInfo("medical_file", _columnsMedicalFile,
            _foreignKeysMedicalFile, _indicesMedicalFile)
        val _existingMedicalFile: TableInfo = read(db, "medical_file")
        if (!_infoMedicalFile.equals(_existingMedicalFile)) {
          return RoomOpenHelper.ValidationResult(false, """
              |medical_file(ph.com.bellano.doctor.data.repository.common.local.entity.MedicalFileEntity).
              | Expected:
              |${_infoMedicalFile}
              | Found:
              |${_existingMedicalFile}
              """.trimMargin())
        }
        // attendance: four columns. Only time_out is flagged false.
        val _columnsAttendance: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsAttendance.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendance.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendance.put("time_in", TableInfo.Column("time_in", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttendance.put("time_out", TableInfo.Column("time_out", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttendance: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAttendance: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAttendance: TableInfo = TableInfo("attendance", _columnsAttendance,
            _foreignKeysAttendance, _indicesAttendance)
        val _existingAttendance: TableInfo = read(db, "attendance")
        if (!_infoAttendance.equals(_existingAttendance)) {
          return RoomOpenHelper.ValidationResult(false, """
              |attendance(ph.com.bellano.doctor.data.repository.common.local.entity.AttendanceEntity).
              | Expected:
              |${_infoAttendance}
              | Found:
              |${_existingAttendance}
              """.trimMargin())
        }
        // referral: 14 columns, all flagged true, including the INTEGER created_at and updated_at.
        val _columnsReferral: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsReferral.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("referred_doctor_id", TableInfo.Column("referred_doctor_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("referred_doctor_name", TableInfo.Column("referred_doctor_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("referred_specialty", TableInfo.Column("referred_specialty", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("patient_id", TableInfo.Column("patient_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("patient_name", TableInfo.Column("patient_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("patient_image", TableInfo.Column("patient_image", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("pertinent_information",
            TableInfo.Column("pertinent_information", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("reason_for_referral",
            TableInfo.Column("reason_for_referral", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("chief_complaint", TableInfo.Column("chief_complaint", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferral.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReferral: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReferral: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReferral: TableInfo = TableInfo("referral", _columnsReferral, _foreignKeysReferral,
            _indicesReferral)
        val _existingReferral: TableInfo = read(db, "referral")
        if (!_infoReferral.equals(_existingReferral)) {
          return RoomOpenHelper.ValidationResult(false, """
              |referral(ph.com.bellano.doctor.data.repository.common.local.entity.ReferralEntity).
              | Expected:
              |${_infoReferral}
              | Found:
              |${_existingReferral}
              """.trimMargin())
        }
        // leave: ten columns, all flagged true, with the dates and created_at as INTEGER.
        val _columnsLeave: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsLeave.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("duration", TableInfo.Column("duration", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("reason", TableInfo.Column("reason", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The key is the camel-case declineReason, exactly as in the CREATE statement.
        _columnsLeave.put("declineReason", TableInfo.Column("declineReason", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeave.put("attachment", TableInfo.Column("attachment", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeave: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLeave: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLeave: TableInfo = TableInfo("leave", _columnsLeave, _foreignKeysLeave,
            _indicesLeave)
        val _existingLeave: TableInfo = read(db, "leave")
        if (!_infoLeave.equals(_existingLeave)) {
          return RoomOpenHelper.ValidationResult(false, """
              |leave(ph.com.bellano.doctor.data.repository.common.local.entity.LeaveEntity).
              | Expected:
              |${_infoLeave}
              | Found:
              |${_existingLeave}
              """.trimMargin())
        }
        // tax_file: six columns. Only local_path is flagged false.
        val _columnsTaxFile: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsTaxFile.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTaxFile.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTaxFile.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTaxFile.put("remote_path", TableInfo.Column("remote_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTaxFile.put("local_path", TableInfo.Column("local_path", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTaxFile.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaxFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTaxFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTaxFile: TableInfo = TableInfo("tax_file", _columnsTaxFile, _foreignKeysTaxFile,
            _indicesTaxFile)
        val _existingTaxFile: TableInfo = read(db, "tax_file")
        if (!_infoTaxFile.equals(_existingTaxFile)) {
          return RoomOpenHelper.ValidationResult(false, """
              |tax_file(ph.com.bellano.doctor.data.repository.common.local.entity.TaxFileEntity).
              | Expected:
              |${_infoTaxFile}
              | Found:
              |${_existingTaxFile}
              """.trimMargin())
        }
        // article: eight columns, all flagged true. categories is a single TEXT column.
        val _columnsArticle: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsArticle.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("categories", TableInfo.Column("categories", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("declined_reason", TableInfo.Column("declined_reason", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("attachment", TableInfo.Column("attachment", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArticle: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesArticle: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoArticle: TableInfo = TableInfo("article", _columnsArticle, _foreignKeysArticle,
            _indicesArticle)
        val _existingArticle: TableInfo = read(db, "article")
        if (!_infoArticle.equals(_existingArticle)) {
          return RoomOpenHelper.ValidationResult(false, """
              |article(ph.com.bellano.doctor.data.repository.common.local.entity.ArticleEntity).
              | Expected:
              |${_infoArticle}
              | Found:
              |${_existingArticle}
              """.trimMargin())
        }
        // article_category: two required columns, id and name.
        val _columnsArticleCategory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        _columnsArticleCategory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticleCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArticleCategory: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesArticleCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoArticleCategory: TableInfo = TableInfo("article_category", _columnsArticleCategory,
            _foreignKeysArticleCategory, _indicesArticleCategory)
        val _existingArticleCategory: TableInfo = read(db, "article_category")
        if (!_infoArticleCategory.equals(_existingArticleCategory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |article_category(ph.com.bellano.doctor.data.repository.common.local.entity.ArticleCategoryEntity).
              | Expected:
              |${_infoArticleCategory}
              | Found:
              |${_existingArticleCategory}
              """.trimMargin())
        }
        // specialization: four required columns, with code, label and image_path as TEXT.
        val _columnsSpecialization: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsSpecialization.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecialization.put("code", TableInfo.Column("code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecialization.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpecialization.put("image_path", TableInfo.Column("image_path", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSpecialization: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesSpecialization: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSpecialization: TableInfo = TableInfo("specialization", _columnsSpecialization,
            _foreignKeysSpecialization, _indicesSpecialization)
        val _existingSpecialization: TableInfo = read(db, "specialization")
        if (!_infoSpecialization.equals(_existingSpecialization)) {
          return RoomOpenHelper.ValidationResult(false, """
              |specialization(ph.com.bellano.doctor.data.repository.common.local.entity.SpecializationEntity).
              | Expected:
              |${_infoSpecialization}
              | Found:
              |${_existingSpecialization}
              """.trimMargin())
        }
        // azure_communication: four required TEXT columns keyed by id.
        val _columnsAzureCommunication: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsAzureCommunication.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAzureCommunication.put("user_access_token",
            TableInfo.Column("user_access_token", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAzureCommunication.put("patient_identity",
            TableInfo.Column("patient_identity", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAzureCommunication.put("doctor_identity",
            TableInfo.Column("doctor_identity", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAzureCommunication: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesAzureCommunication: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAzureCommunication: TableInfo = TableInfo("azure_communication",
            _columnsAzureCommunication, _foreignKeysAzureCommunication,
            _indicesAzureCommunication)
        val _existingAzureCommunication: TableInfo = read(db, "azure_communication")
        if (!_infoAzureCommunication.equals(_existingAzureCommunication)) {
          return RoomOpenHelper.ValidationResult(false, """
              |azure_communication(ph.com.bellano.doctor.data.repository.common.local.entity.AzureCommunicationEntity).
              | Expected:
              |${_infoAzureCommunication}
              | Found:
              |${_existingAzureCommunication}
              """.trimMargin())
        }
        // Reached only when all 29 tables matched. The null message means there is nothing to
        // report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ac234e650442554b2d4d96a8f4df1019", "28047da930165c0c88fc1a635c6012f3")
    // Builds the SQLite configuration from the builder's context and file name, with the
    // RoomOpenHelper as its callback. A null name gives an in-memory database on the platform
    // helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder, and Room uses the framework-backed factory unless
    // another was supplied. The returned helper becomes Room's openHelper, which clearAllTables
    // later uses.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Registers the 29 tables with Room's invalidation tracker, which records writes to them so that
   * observable queries over those tables can run again. A table left out of this list would still
   * work but would never report its changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty: no table has FTS shadow tables and no views are declared. Otherwise
    // each map would link a name to the tables behind it.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "appointments","doctors","patients","patient_profile_address","patient_profile_contact","patient_profile_emergency_contact","patient_profile_identifier","patient_profile_occupation","patient_history_allergy","patient_history_family","patient_history_immunization","patient_history_medical","patient_history_medication","patient_history_personal_social","patient_history_surgical","medical_note","medical_note_downloadable","medical_order","medical_prescription","medical_icd10","medical_file","attendance","referral","leave","tax_file","article","article_category","specialization","azure_communication")
  }

  /**
   * Deletes every row from all 29 tables in one transaction, keeping the tables themselves and
   * room_master_table. assertNotMainThread throws on the main thread unless the builder allowed
   * main-thread queries, because the work below blocks on disk.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // Takes the writable database from the helper built in createOpenHelper, opening the file
    // first if needed.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes share this transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so the tables are never left half
      // cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `appointments`")
      _db.execSQL("DELETE FROM `doctors`")
      _db.execSQL("DELETE FROM `patients`")
      _db.execSQL("DELETE FROM `patient_profile_address`")
      _db.execSQL("DELETE FROM `patient_profile_contact`")
      _db.execSQL("DELETE FROM `patient_profile_emergency_contact`")
      _db.execSQL("DELETE FROM `patient_profile_identifier`")
      _db.execSQL("DELETE FROM `patient_profile_occupation`")
      _db.execSQL("DELETE FROM `patient_history_allergy`")
      _db.execSQL("DELETE FROM `patient_history_family`")
      _db.execSQL("DELETE FROM `patient_history_immunization`")
      _db.execSQL("DELETE FROM `patient_history_medical`")
      _db.execSQL("DELETE FROM `patient_history_medication`")
      _db.execSQL("DELETE FROM `patient_history_personal_social`")
      _db.execSQL("DELETE FROM `patient_history_surgical`")
      _db.execSQL("DELETE FROM `medical_note`")
      _db.execSQL("DELETE FROM `medical_note_downloadable`")
      _db.execSQL("DELETE FROM `medical_order`")
      _db.execSQL("DELETE FROM `medical_prescription`")
      _db.execSQL("DELETE FROM `medical_icd10`")
      _db.execSQL("DELETE FROM `medical_file`")
      _db.execSQL("DELETE FROM `attendance`")
      _db.execSQL("DELETE FROM `referral`")
      _db.execSQL("DELETE FROM `leave`")
      _db.execSQL("DELETE FROM `tax_file`")
      _db.execSQL("DELETE FROM `article`")
      _db.execSQL("DELETE FROM `article_category`")
      _db.execSQL("DELETE FROM `specialization`")
      _db.execSQL("DELETE FROM `azure_communication`")
      // Marks the transaction for commit only after all 29 deletes have succeeded.
      super.setTransactionSuccessful()
    } finally {
      // Runs in finally whether or not the deletes succeeded. It commits only when
      // setTransactionSuccessful was reached, and otherwise rolls back.
      super.endTransaction()
      // A FULL checkpoint copies write-ahead-log pages back into the main file. The cursor is
      // closed at once because only the side effect is wanted. This runs after a rollback as well.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above ended only the nested level, inTransaction() is still
      // true, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Returns a new empty list, so no auto-migrations exist. Upgrades to version 45 depend on
   * migrations added through the builder or on destructive fallback, and the spec map argument is
   * not read.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Returns an empty set, so the builder need not be given any AutoMigrationSpec instances.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO type to the converter classes its implementation requires, and Room checks this
   * map against the converters given to the builder. There are thirteen entries, one for each lazy
   * field; an empty list marks a DAO that needs no converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each entry is keyed by the declared type and filled from the class the matching lazy field
    // constructs, here AppointmentDao with AppointmentRelations.
    _typeConvertersMap.put(AppointmentDao::class.java, AppointmentRelations.getRequiredConverters())
    // The four empty-list entries (attendance, medical note, tax file, medical file) name no
    // implementation class at all.
    _typeConvertersMap.put(AttendanceDao::class.java, emptyList())
    _typeConvertersMap.put(ReferralDao::class.java, ReferralDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(MedicalNoteDao::class.java, emptyList())
    _typeConvertersMap.put(PatientDao::class.java, PatientDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(AzureCommunicationDao::class.java,
        AzureCommunicationDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(TaxFileDao::class.java, emptyList())
    _typeConvertersMap.put(MedicalFileDao::class.java, emptyList())
    _typeConvertersMap.put(DoctorDao::class.java, DoctorDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(CmsDao::class.java,
        CmsDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PatientHistoryDao::class.java,
        PatientHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArticleDaoProvider::class.java, ArticleDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(LeaveDao2::class.java, LeaveDao.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the cached value of its lazy field. The first call constructs the DAO,
   * and later calls return the same object.
   */
  public override fun appointmentDao(): AppointmentDao = appointmentDaoLazy.value

  public override fun doctorDao(): DoctorDao = doctorDaoLazy.value

  public override fun patientDao(): PatientDao = patientDaoLazy.value

  public override fun patientHistoryDao(): PatientHistoryDao = patientHistoryDaoLazy.value

  /**
   * cmsDao() reads the field named specializationDaoLazy.
   */
  public override fun cmsDao(): CmsDao = specializationDaoLazy.value

  public override fun referralDao(): ReferralDao = referralDaoLazy.value

  public override fun azureCommunicationDao(): AzureCommunicationDao =
      azureCommunicationDaoLazy.value

  /**
   * Returns the MedicalNoteDao instance typed as MedicalNoteDataSource, the same object on every
   * call.
   */
  public override fun medicalNoteDataSource(): MedicalNoteDataSource = medicalNoteDaoLazy.value

  public override fun attendanceDao(): AttendanceDao = attendanceDaoLazy.value

  public override fun medicalFileDao(): MedicalFileDao = medicalFileDaoLazy.value

  public override fun taxFileDao(): TaxFileDao = taxFileDaoLazy.value

  public override fun articleDaoProvider(): ArticleDaoProvider = articleDaoLazy.value

  /**
   * Returns the LeaveDao instance through its LeaveDao2 type.
   */
  public override fun leaveDao(): LeaveDao2 = leaveDaoLazy.value

  /**
   * Returns the same PatientHistoryDao_Impl object as patientHistoryDao(), typed as a RoomMarker.
   * Whichever of the two accessors runs first constructs it.
   */
  public override fun roomMarker(): RoomMarker = patientHistoryDaoLazy.value
}
