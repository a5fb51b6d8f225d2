/*
 * Declares the app's Room database. The annotation registers 29 entity classes as tables and fixes
 * the schema version, and Room generates the concrete subclass. That subclass implements each
 * abstract accessor to return a DAO bound to this database. Callers reach the tables only through
 * those DAO methods on one database instance. The two converter classes apply to every entity and
 * DAO registered here.
 */
package ph.com.bellano.doctor.data.repository.common.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.appointment.prefetch.AppointmentDao
import app.appointment.prefetch.ArticleDaoProvider
import app.appointment.prefetch.AttendanceDao
import app.appointment.prefetch.AzureCommunicationDao
import app.appointment.prefetch.CmsDao
import app.appointment.prefetch.DoctorDao
import app.appointment.prefetch.LeaveDao2
import app.appointment.prefetch.MedicalNoteDataSource
import app.appointment.prefetch.PatientDao
import app.appointment.prefetch.ReferralDao
import app.appointment.prefetch.RoomMarker
import app.appointment.prefetch.TaxFileDao
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import app.entity.AppointmentEntity
import app.entity.AttendanceEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.LeaveEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalIcd10Entity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.PatientEntity
import app.entity.PatientHistoryAllergyEntity
import app.entity.PatientHistoryFamilyEntity
import app.entity.PatientHistoryImmunizationEntity
import app.entity.PatientHistoryMedicalEntity
import app.entity.PatientHistoryMedicationEntity
import app.entity.PatientHistoryPersonalSocialEntity
import app.entity.PatientHistorySurgicalEntity
import app.entity.PatientProfileAddressEntity
import app.entity.PatientProfileContactEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity
import app.entity.ReferralEntity
import app.entity.SpecializationEntity
import app.entity.TaxFileEntity
import converters.ArticleCategoryParser
import converters.UploadFileParser
import dao.MedicalFileDao
import dao.PatientHistoryDao

/**
 * Each class listed here becomes a table, so adding or removing one changes the schema and needs a
 * version bump. Version 45 is the target of MIGRATION_44_45. An existing on-disk database at
 * version 44 can open only if that migration is given to the builder, unless destructive fallback
 * is configured. Without either, Room fails to open it.
 */
@Database(
    entities = [
        AppointmentEntity::class, DoctorEntity::class,
        PatientEntity::class, PatientProfileAddressEntity::class,
        PatientProfileContactEntity::class, PatientProfileEmergencyContactEntity::class,
        PatientProfileIdentifierEntity::class, PatientProfileOccupationEntity::class,
        PatientHistoryAllergyEntity::class, PatientHistoryFamilyEntity::class,
        PatientHistoryImmunizationEntity::class, PatientHistoryMedicalEntity::class,
        PatientHistoryMedicationEntity::class, PatientHistoryPersonalSocialEntity::class,
        PatientHistorySurgicalEntity::class, MedicalNoteEntity::class,
        MedicalNoteDownloadableEntity::class, MedicalOrderEntity::class,
        MedicalPrescriptionEntity::class, MedicalIcd10Entity::class,
        MedicalFileEntity::class, AttendanceEntity::class,
        ReferralEntity::class, LeaveEntity::class,
        TaxFileEntity::class, ArticleEntity::class,
        ArticleCategoryEntity::class, SpecializationEntity::class,
        AzureCommunicationEntity::class
    ],
    version = 45
)
/**
 * Room calls these classes' converter methods to store entity fields whose types SQLite cannot
 * hold directly. The methods turn those fields into column values and back.
 */
@TypeConverters(
    UploadFileParser::class, ArticleCategoryParser::class
)
/**
 * Abstract so Room can generate the implementation.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun appointmentDao(): AppointmentDao
    abstract fun articleDaoProvider(): ArticleDaoProvider
    abstract fun attendanceDao(): AttendanceDao
    abstract fun azureCommunicationDao(): AzureCommunicationDao
    abstract fun cmsDao(): CmsDao
    abstract fun doctorDao(): DoctorDao
    abstract fun leaveDao(): LeaveDao2
    abstract fun medicalNoteDataSource(): MedicalNoteDataSource
    abstract fun patientDao(): PatientDao
    abstract fun roomMarker(): RoomMarker
    abstract fun taxFileDao(): TaxFileDao
    abstract fun referralDao(): ReferralDao
    abstract fun patientHistoryDao(): PatientHistoryDao
    abstract fun medicalFileDao(): MedicalFileDao
}
