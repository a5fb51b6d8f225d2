/*
 * Wraps one Room database operation as a Callable, with kind choosing which DAO owner is cast to,
 * what argument must be, and what work runs. call handles kinds 0, 2, 6 and 8 itself: it runs a
 * RoomSQLiteQuery and maps the first cursor row to a LeaveEntity, MedicalNoteDetailsEntity,
 * ReferralDetailsEntity or Int. Every other kind goes to runInsert, which writes entities through
 * a DAO adapter, and call then returns Unit. Each branch begins a transaction on the DAO's
 * database, marks it successful only after all work finishes, and ends it in a finally block, so
 * an exception rolls the work back. owner and argument must match the types each kind casts them
 * to, or a ClassCastException is thrown.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.entity.DoctorEntity
import app.entity.LeaveEntity
import app.entity.MedicalNoteDetailsEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalIcd10Entity
import app.entity.MedicalOrderEntity
import app.entity.PatientEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.TaxFileEntity
import app.entity.ReferralDetailsEntity
import app.entity.ReferralEntity
import java.util.ArrayList
import java.util.concurrent.Callable

/** Runs one Room DAO operation, chosen by [kind], on [owner] with [argument] inside a transaction. */
class RoomTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val argument: Any
) : Callable<Any?> {

    /**
     * Returns the mapped entity or null for query kinds and Unit for write kinds. An exception
     * from a cast, the query or the row mapping propagates after the transaction has been ended
     * without being marked successful.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a LeaveDao owner and a RoomSQLiteQuery argument. The DAO cast
                // happens before the transaction opens, but the query cast happens inside it, so a
                // wrong argument type is still followed by endTransaction.
                val dao = owner as LeaveDao
                // From here on, the outer finally must end this transaction whatever happens,
                // because every later step can throw.
                dao.__db.beginTransaction()
                try {
                    val q = argument as androidx.room.RoomSQLiteQuery
                    val c = DBUtil.query(dao.__db, q, false, null)
                    try {
                        // Columns are resolved by name once, before any row is read.
                        // getColumnIndexOrThrow throws if the result set lacks any of these ten
                        // names, so the query has to select all of them.
                        val iId = CursorUtil.getColumnIndexOrThrow(c, "id")
                        val iType = CursorUtil.getColumnIndexOrThrow(c, "type")
                        val iStatus = CursorUtil.getColumnIndexOrThrow(c, "status")
                        val iStart = CursorUtil.getColumnIndexOrThrow(c, "start_date")
                        val iEnd = CursorUtil.getColumnIndexOrThrow(c, "end_date")
                        val iCreatedAt = CursorUtil.getColumnIndexOrThrow(c, "created_at")
                        val iDuration = CursorUtil.getColumnIndexOrThrow(c, "duration")
                        val iReason = CursorUtil.getColumnIndexOrThrow(c, "reason")
                        val iDecline = CursorUtil.getColumnIndexOrThrow(c, "declineReason")
                        val iAtt = CursorUtil.getColumnIndexOrThrow(c, "attachment")

                        var result: LeaveEntity? = null
                        // Only the first row is mapped and later rows are ignored. An empty result
                        // leaves result null, which call returns as is.
                        if (c.moveToFirst()) {
                            val _tmpId = c.getString(iId)
                            val _tmpType = c.getString(iType)
                            val _tmpStatus = c.getString(iStatus)
                            // start_date, end_date and created_at are read as longs with no isNull
                            // check, unlike the nullable columns in kind 2.
                            val _tmpStart = c.getLong(iStart)
                            val _tmpEnd = c.getLong(iEnd)
                            val _tmpCreatedAt = c.getLong(iCreatedAt)
                            val _tmpDuration = c.getString(iDuration)
                            val _tmpReason = c.getString(iReason)
                            val _tmpDecline = c.getString(iDecline)
                            val _tmpAtt = c.getString(iAtt)
                            // The attachment column holds text that fromJson, on the object held
                            // in dao.__converters.value, turns into the value LeaveEntity takes as
                            // its last argument.
                            val uploadFileParser = dao.__converters.value
                            val _tmpAttachment = uploadFileParser.fromJson(_tmpAtt)
                            result = LeaveEntity(
                                _tmpId,
                                _tmpType,
                                _tmpStatus,
                                _tmpStart,
                                _tmpEnd,
                                _tmpCreatedAt,
                                _tmpDuration,
                                _tmpReason,
                                _tmpDecline,
                                _tmpAttachment
                            )
                        }
                        // This runs only after fromJson and every getter have succeeded, so a
                        // failure in the mapping leaves the transaction unmarked and it rolls
                        // back.
                        dao.__db.setTransactionSuccessful()
                        return result
                    } finally {
                        // The cursor is closed and the query released before the outer finally
                        // ends the transaction, so both are freed even when mapping throws.
                        c.close()
                        q.release()
                    }
                } finally {
                    dao.__db.endTransaction()
                }
            }
            1 -> {
                // Write kinds reuse runInsert, which dispatches on the same kind value. Unit is
                // returned so call still yields a value for these kinds.
                runInsert()
                return Unit
            }
            2 -> {
                // Kind 2 builds one MedicalNoteDetailsEntity: a MedicalNoteEntity plus the orders,
                // prescriptions, Icd10 entries and downloadable note linked to it by
                // appointment_id.
                val dao = owner as MedicalNoteDao
                dao.__db.beginTransaction()
                try {
                    val q = argument as androidx.room.RoomSQLiteQuery
                    val c = DBUtil.query(dao.__db, q, true, null)
                    try {
                        // All twenty-two names must be present in the result set, or
                        // getColumnIndexOrThrow throws before any row or relation is read.
                        val iAppointmentId = CursorUtil.getColumnIndexOrThrow(c, "appointment_id")
                        val iNote = CursorUtil.getColumnIndexOrThrow(c, "note")
                        val iAssessment = CursorUtil.getColumnIndexOrThrow(c, "assessment")
                        val iPatientInstruction =
                            CursorUtil.getColumnIndexOrThrow(c, "patient_instruction")
                        val iFollowUp = CursorUtil.getColumnIndexOrThrow(c, "follow_up_schedule")
                        val iIsCovidRelated = CursorUtil.getColumnIndexOrThrow(c, "is_covid_related")
                        val iIsCovidInquiry =
                            CursorUtil.getColumnIndexOrThrow(c, "is_covid_inquiry_consultation")
                        val iCovidAssessment =
                            CursorUtil.getColumnIndexOrThrow(c, "covid_assessment")
                        val iIsDohEr = CursorUtil.getColumnIndexOrThrow(c, "is_doh_for_er_referral")
                        val iIsDohSpecialist =
                            CursorUtil.getColumnIndexOrThrow(c, "is_doh_for_specialist_referral")
                        val iConsultationFindings =
                            CursorUtil.getColumnIndexOrThrow(c, "consultation_findings")
                        val iRecommendation =
                            CursorUtil.getColumnIndexOrThrow(c, "recommendation")
                        val iFitToWorkStatus =
                            CursorUtil.getColumnIndexOrThrow(c, "fit_to_work_status")
                        val iFitToWorkOthers =
                            CursorUtil.getColumnIndexOrThrow(c, "fit_to_work_others")
                        val iIsIssueOrder = CursorUtil.getColumnIndexOrThrow(c, "is_issue_order")
                        val iIsIssuePrescription =
                            CursorUtil.getColumnIndexOrThrow(c, "is_issue_prescription")
                        val iIsIssueMedicalCertificate =
                            CursorUtil.getColumnIndexOrThrow(c, "is_issue_medical_certificate")
                        val iSignature = CursorUtil.getColumnIndexOrThrow(c, "signature")
                        val iEndCallReason = CursorUtil.getColumnIndexOrThrow(c, "end_call_reason")
                        val iEndCallNotes = CursorUtil.getColumnIndexOrThrow(c, "end_call_notes")
                        val iCreatedAt = CursorUtil.getColumnIndexOrThrow(c, "created_at")
                        val iUpdateAt = CursorUtil.getColumnIndexOrThrow(c, "update_at")

                        // Four maps keyed by appointment_id gather every id in the result before
                        // any related rows are loaded, so each DAO loader below is handed the full
                        // set of ids in one call.
                        val _collectionOrders = ArrayMap<String, ArrayList<MedicalOrderEntity>>()
                        val _collectionPrescriptions =
                            ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>()
                        val _collectionIcds =
                            ArrayMap<String, ArrayList<MedicalIcd10Entity>>()
                        val _collectionDownloads =
                            ArrayMap<String, MedicalNoteDownloadableEntity?>()

                        // This is the first pass over all rows. It only records keys, and the
                        // entity mapping happens in a second pass after the loaders have run.
                        while (c.moveToNext()) {
                            val k1 = c.getString(iAppointmentId)
                            // containsKey keeps the list made for an earlier row with the same id.
                            // For example, two rows with appointment_id A give one key A holding
                            // one empty list, and an id with no related rows still ends up mapped
                            // to a list.
                            if (!_collectionOrders.containsKey(k1)) {
                                _collectionOrders[k1] = ArrayList()
                            }
                            val k2 = c.getString(iAppointmentId)
                            if (!_collectionPrescriptions.containsKey(k2)) {
                                _collectionPrescriptions[k2] = ArrayList()
                            }
                            val k3 = c.getString(iAppointmentId)
                            if (!_collectionIcds.containsKey(k3)) {
                                _collectionIcds[k3] = ArrayList()
                            }
                            val k4 = c.getString(iAppointmentId)
                            // put needs no containsKey check, because each key is seeded with null
                            // and a duplicate id just writes null again.
                            _collectionDownloads.put(k4, null)
                        }

                        // Rewinds the cursor to before the first row once the key pass has reached
                        // the end.
                        c.moveToPosition(-1)
                        // The maps are passed to the DAO loaders and read again afterwards, so the
                        // collections used below are whatever the maps hold after these four
                        // calls.
                        dao.loadOrders(_collectionOrders)
                        dao.loadPrescriptions(_collectionPrescriptions)
                        dao.loadIcd10(_collectionIcds)
                        dao.loadDownloadableNotes(_collectionDownloads)

                        var result: MedicalNoteDetailsEntity? = null
                        // As in kind 0, only the first row becomes the result, and an empty cursor
                        // gives null.
                        if (c.moveToFirst()) {
                            val _tmpAppointmentId = c.getString(iAppointmentId)
                            val _tmpNote = c.getString(iNote)
                            val _tmpAssessment = c.getString(iAssessment)
                            val _tmpPatientInstruction = c.getString(iPatientInstruction)
                            // Nullable columns are checked with isNull before they are read, so
                            // SQL NULL becomes Kotlin null instead of a number.
                            val _tmpFollowUpSchedule =
                                if (c.isNull(iFollowUp)) null else c.getLong(iFollowUp)
                            val _tmpIsCovidRelated =
                                if (c.isNull(iIsCovidRelated)) null else c.getInt(iIsCovidRelated)
                            // Integer flags become Boolean? values: null stays null, 0 gives
                            // false, and any other value, such as 1 or 2, gives true.
                            val _tmpIsCovidRelated2 =
                                if (_tmpIsCovidRelated == null) null else _tmpIsCovidRelated != 0
                            val _tmpIsCovidInquiryConsultation =
                                if (c.isNull(iIsCovidInquiry)) null else c.getInt(iIsCovidInquiry)
                            val _tmpIsCovidInquiryConsultation2 =
                                if (_tmpIsCovidInquiryConsultation == null) null else _tmpIsCovidInquiryConsultation != 0
                            val _tmpCovidAssessment = c.getString(iCovidAssessment)
                            val _tmpIsDohForERReferral =
                                if (c.isNull(iIsDohEr)) null else c.getInt(iIsDohEr)
                            val _tmpIsDohForERReferral2 =
                                if (_tmpIsDohForERReferral == null) null else _tmpIsDohForERReferral != 0
                            val _tmpIsDohForSpecialistReferral =
                                if (c.isNull(iIsDohSpecialist)) null else c.getInt(
                                    iIsDohSpecialist
                                )
                            val _tmpIsDohForSpecialistReferral2 =
                                if (_tmpIsDohForSpecialistReferral == null) null else _tmpIsDohForSpecialistReferral != 0
                            val _tmpConsultationFindings = c.getString(iConsultationFindings)
                            val _tmpRecommendation = c.getString(iRecommendation)
                            val _tmpFitToWorkStatus = c.getString(iFitToWorkStatus)
                            val _tmpFitToWorkOthers = c.getString(iFitToWorkOthers)
                            // These three flags are read with no isNull check and compared with 0,
                            // so MedicalNoteEntity always gets a plain true or false for them.
                            val _tmpIsIssueOrder = c.getInt(iIsIssueOrder) != 0
                            val _tmpIsIssuePrescription = c.getInt(iIsIssuePrescription) != 0
                            val _tmpIsIssueMedicalCertificate =
                                c.getInt(iIsIssueMedicalCertificate) != 0
                            // signature, the end-call fields and both timestamps are read only
                            // when non-null, matching the nullable parameters they fill.
                            val _tmpSignature =
                                if (c.isNull(iSignature)) null else c.getString(iSignature)
                            val _tmpEndCallReason =
                                if (c.isNull(iEndCallReason)) null else c.getString(iEndCallReason)
                            val _tmpEndCallNotes =
                                if (c.isNull(iEndCallNotes)) null else c.getString(iEndCallNotes)
                            val _tmpCreatedAt =
                                if (c.isNull(iCreatedAt)) null else c.getLong(iCreatedAt)
                            val _tmpUpdateAt =
                                if (c.isNull(iUpdateAt)) null else c.getLong(iUpdateAt)

                            val _tmpNote2 = MedicalNoteEntity(
                                _tmpAppointmentId,
                                _tmpNote,
                                _tmpAssessment,
                                _tmpPatientInstruction,
                                _tmpFollowUpSchedule,
                                _tmpIsCovidRelated2,
                                _tmpIsCovidInquiryConsultation2,
                                _tmpCovidAssessment,
                                _tmpIsDohForERReferral2,
                                _tmpIsDohForSpecialistReferral2,
                                _tmpConsultationFindings,
                                _tmpRecommendation,
                                _tmpFitToWorkStatus,
                                _tmpFitToWorkOthers,
                                _tmpIsIssueOrder,
                                _tmpIsIssuePrescription,
                                _tmpIsIssueMedicalCertificate,
                                _tmpSignature,
                                _tmpEndCallReason,
                                _tmpEndCallNotes,
                                _tmpCreatedAt,
                                _tmpUpdateAt
                            )

                            // getValue throws when a key is absent. The first pass added a list
                            // for every appointment_id in the cursor, including the first row's,
                            // so this lookup finds one.
                            val _tmpOrdersCollection =
                                _collectionOrders.getValue(c.getString(iAppointmentId))
                            val _tmpPrescriptionsCollection =
                                _collectionPrescriptions.getValue(c.getString(iAppointmentId))
                            val _tmpIcds10Collection =
                                _collectionIcds.getValue(c.getString(iAppointmentId))
                            // This is a plain indexed lookup, so a missing key or a null value
                            // gives null instead of throwing.
                            val _tmpDownloadableImagesCollection =
                                _collectionDownloads[c.getString(iAppointmentId)]

                            result = MedicalNoteDetailsEntity(
                                _tmpNote2,
                                _tmpOrdersCollection,
                                _tmpPrescriptionsCollection,
                                _tmpIcds10Collection,
                                _tmpDownloadableImagesCollection
                            )
                        }

                        // Marked successful only after the note and all four relation lookups have
                        // been built.
                        dao.__db.setTransactionSuccessful()
                        return result
                    } finally {
                        c.close()
                        q.release()
                    }
                } finally {
                    dao.__db.endTransaction()
                }
            }
            3 -> {
                runInsert()
                return Unit
            }
            4 -> {
                runInsert()
                return Unit
            }
            5 -> {
                runInsert()
                return Unit
            }
            6 -> {
                // Kind 6 expects a ReferralDaoImpl owner. It builds one ReferralDetailsEntity from
                // a ReferralEntity row plus the patient and the referred doctor looked up by id.
                val dao = owner as ReferralDaoImpl
                dao.__db.beginTransaction()
                try {
                    val q = argument as androidx.room.RoomSQLiteQuery
                    val c = DBUtil.query(dao.__db, q, true, null)
                    try {
                        // The query must select all fourteen of these columns, or
                        // getColumnIndexOrThrow throws before the relation maps are filled.
                        val iId = CursorUtil.getColumnIndexOrThrow(c, "id")
                        val iType = CursorUtil.getColumnIndexOrThrow(c, "type")
                        val iDoctorId = CursorUtil.getColumnIndexOrThrow(c, "referred_doctor_id")
                        val iDoctorName = CursorUtil.getColumnIndexOrThrow(c, "referred_doctor_name")
                        val iDoctorSpecialty =
                            CursorUtil.getColumnIndexOrThrow(c, "referred_specialty")
                        val iPatientId = CursorUtil.getColumnIndexOrThrow(c, "patient_id")
                        val iPatientName = CursorUtil.getColumnIndexOrThrow(c, "patient_name")
                        val iPatientImg = CursorUtil.getColumnIndexOrThrow(c, "patient_image")
                        val iStatus = CursorUtil.getColumnIndexOrThrow(c, "status")
                        val iPertinent =
                            CursorUtil.getColumnIndexOrThrow(c, "pertinent_information")
                        val iReason = CursorUtil.getColumnIndexOrThrow(c, "reason_for_referral")
                        val iComplaint = CursorUtil.getColumnIndexOrThrow(c, "chief_complaint")
                        val iCreatedAt = CursorUtil.getColumnIndexOrThrow(c, "created_at")
                        val iUpdatedAt = CursorUtil.getColumnIndexOrThrow(c, "updated_at")

                        // Maps keyed by patient_id and referred_doctor_id. Each id in the result
                        // is seeded with null, and duplicate ids collapse to a single key.
                        val _collectionPatient = ArrayMap<String, PatientEntity?>()
                        val _collectionDoctor = ArrayMap<String, DoctorEntity?>()
                        // Key pass over every row. The referral itself is mapped later, from the
                        // first row only.
                        while (c.moveToNext()) {
                            val k1 = c.getString(iPatientId)
                            _collectionPatient.put(k1, null)
                            val k2 = c.getString(iDoctorId)
                            _collectionDoctor.put(k2, null)
                        }

                        // Rewinds the cursor after the key pass. The DAO fetch methods then get
                        // both maps, and the mapping below reads whatever the maps hold after
                        // these calls.
                        c.moveToPosition(-1)
                        dao.__fetchRelationshippatientsAsdomainPatient(_collectionPatient)
                        dao.__fetchRelationshipdoctorsAsdomainDoctor(_collectionDoctor)

                        var result: ReferralDetailsEntity? = null
                        if (c.moveToFirst()) {
                            val _tmpId = c.getString(iId)
                            val _tmpType = c.getString(iType)
                            val _tmpDoctorId = c.getString(iDoctorId)
                            val _tmpDoctorName = c.getString(iDoctorName)
                            val _tmpDoctorSpecialty = c.getString(iDoctorSpecialty)
                            val _tmpPatientId = c.getString(iPatientId)
                            val _tmpPatientName = c.getString(iPatientName)
                            val _tmpPatientImg = c.getString(iPatientImg)
                            val _tmpStatus = c.getString(iStatus)
                            val _tmpPertinent = c.getString(iPertinent)
                            val _tmpReason = c.getString(iReason)
                            val _tmpComplaint = c.getString(iComplaint)
                            // created_at and updated_at are read as longs with no null check.
                            val _tmpCreatedAt = c.getLong(iCreatedAt)
                            val _tmpUpdatedAt = c.getLong(iUpdatedAt)

                            val _tmpReferral = ReferralEntity(
                                _tmpId,
                                _tmpType,
                                _tmpDoctorId,
                                _tmpDoctorName,
                                _tmpDoctorSpecialty,
                                _tmpPatientId,
                                _tmpPatientName,
                                _tmpPatientImg,
                                _tmpStatus,
                                _tmpPertinent,
                                _tmpReason,
                                _tmpComplaint,
                                _tmpCreatedAt,
                                _tmpUpdatedAt
                            )

                            // A plain lookup, so an id the maps hold no entity for gives null, and
                            // the referral is returned with a null patient or doctor.
                            val _tmpPatient = _collectionPatient[c.getString(iPatientId)]
                            val _tmpDoctor = _collectionDoctor[c.getString(iDoctorId)]

                            result = ReferralDetailsEntity(
                                _tmpReferral,
                                _tmpPatient,
                                _tmpDoctor
                            )
                        }
                        // The transaction is marked successful only after the referral and both
                        // lookups are built, so a failed getter rolls back.
                        dao.__db.setTransactionSuccessful()
                        return result
                    } finally {
                        c.close()
                        q.release()
                    }
                } finally {
                    dao.__db.endTransaction()
                }
            }
            7 -> {
                // Kind 7 inserts a list of ReferralEntity through runInsert and returns Unit.
                runInsert()
                return Unit
            }
            8 -> {
                // Kind 8 expects a TaxFileDaoImpl owner and reads a single nullable Int from
                // column 0 of the first row.
                val dao = owner as TaxFileDaoImpl
                dao.__db.beginTransaction()
                try {
                    val q = argument as androidx.room.RoomSQLiteQuery
                    val c = DBUtil.query(dao.__db, q, false, null)
                    try {
                        // No row and a NULL value both give null. A first row whose column 0 holds
                        // 5 gives 5.
                        var result: Int? = null
                        if (c.moveToFirst()) {
                            if (!c.isNull(0)) {
                                result = c.getInt(0)
                            }
                        }
                        dao.__db.setTransactionSuccessful()
                        return result
                    } finally {
                        // Only the cursor is closed here. The query for this kind is released in
                        // finalize, not in this finally.
                        c.close()
                    }
                } finally {
                    dao.__db.endTransaction()
                }
            }
            else -> {
                // Any kind outside 0–8 falls through to runInsert's else branch, which treats
                // owner as TaxFileDaoImpl and argument as a List of TaxFileEntity.
                runInsert()
                return Unit
            }
        }
    }

    /** inserts are executed inside a transaction without returning values */
    fun runInsert() {
        // Each write branch casts owner to one DAO and argument to its entity type, then makes one
        // adapter call inside a transaction. Any kind without its own branch reaches else,
        // including 0, 2, 6 and 8 when runInsert is called directly.
        when (kind) {
            1 -> {
                // Kind 1 writes a list of LeaveEntity through the insert adapter on LeaveDao.
                val dao = owner as LeaveDao
                dao.__db.beginTransaction()
                try {
                    // Only List itself is checked by this cast; its element type is not checked,
                    // because generic types are erased at runtime.
                    @Suppress("UNCHECKED_CAST")
                    dao.__insertAdapterOfEntityLeaveEntity.insert(argument as List<LeaveEntity>)
                    // Marked successful only when insert returns normally, so an exception from
                    // the adapter leaves the transaction to roll back in the finally.
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            }

            3 -> {
                // Kind 3 writes a single MedicalNoteEntity, not a list, through the insert adapter
                // on MedicalNoteDao.
                val dao = owner as MedicalNoteDao
                dao.__db.beginTransaction()
                try {
                    dao.__insertAdapterOfEntityMedicalNoteEntity.insert(argument as MedicalNoteEntity)
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            }

            4 -> {
                // Kind 4 takes a single MedicalNoteDownloadableEntity and passes it to insert on
                // __updateAdapterOfEntityMedicalNoteEntity.
                val dao = owner as MedicalNoteDao
                dao.__db.beginTransaction()
                try {
                    dao.__updateAdapterOfEntityMedicalNoteEntity.insert(argument as MedicalNoteDownloadableEntity)
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            }

            5 -> {
                // Kind 5 takes a single PatientEntity and writes it through __insertAdapter1 on
                // PatientDaoImpl.
                val dao = owner as PatientDaoImpl
                // This DAO exposes its database as db, so begin, success and end must all use
                // that same field to pair up.
                dao.db.beginTransaction()
                try {
                    dao.__insertAdapter1.insert(argument as PatientEntity)
                    dao.db.setTransactionSuccessful()
                } finally {
                    dao.db.endTransaction()
                }
            }

            7 -> {
                // Kind 7 takes a list of ReferralEntity and writes it through the insertion
                // adapter on ReferralDaoImpl.
                val dao = owner as ReferralDaoImpl
                dao.__db.beginTransaction()
                try {
                    @Suppress("UNCHECKED_CAST")
                    dao.__insertionAdapterOfReferralEntity.insert(argument as List<ReferralEntity>)
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            }

            else -> {
                // Reached for every kind not matched above. owner must be a TaxFileDaoImpl and
                // argument a list of TaxFileEntity.
                val dao = owner as TaxFileDaoImpl
                dao.__db.beginTransaction()
                try {
                    @Suppress("UNCHECKED_CAST")
                    dao.__insertionAdapterOfTaxFileEntity.insert(argument as List<TaxFileEntity>)
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            }
        }
    }

    /**
     * Only kind 8 releases its query here. Kinds 0, 2 and 6 release theirs in call's inner
     * finally, and the write kinds hold no query at all.
     */
    fun finalize() {
        when (kind) {
            // The cast throws a ClassCastException if argument is not a RoomSQLiteQuery, so a kind
            // 8 task must always carry one.
            8 -> (argument as androidx.room.RoomSQLiteQuery).release()
        }
    }
}
