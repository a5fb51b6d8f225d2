/*
 * Turns paged entity and consultation results into display models by sitting between a flow and
 * its real collector. Each value emitted upstream is cast to the PagingData type chosen by the
 * integer mode, its items are mapped, and the mapped PagingData is emitted to the wrapped
 * collector in the same suspend call. The mode is fixed at construction, so one instance handles
 * one item type, and no state is kept between emissions.
 */
package app.article.flow

import androidx.paging.PagingData
import androidx.paging.map
import app.entity.PatientHistoryFamilyEntity
import app.entity.PatientHistoryImmunizationEntity
import app.entity.PatientHistoryMedicalEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.model.PatientHistoryFamily
import app.model.PatientHistoryImmunization
import app.model.PatientHistoryMedical
import app.model.PatientProfileEmergencyContact
import app.model.PatientProfileIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every item of an incoming [PagingData] to the model type selected by [mode]
 * and forwards the mapped page to [collector].
 */
class TransformingCollector(
    private val collector: FlowCollector<*>,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * Generic casts on PagingData are unchecked because of erasure, so a mode that does not match
     * the upstream item type is not caught here; it shows up only when an item reaches the mapping
     * lambda.
     */
    override suspend fun emit(value: Any?) {
        // Modes 0 to 7 pick explicit branches; any other value, negative ones included, falls to
        // the detail-consultation branch.
        when (mode) {
            // The collector is held as FlowCollector<*>, so each branch casts it to the matching
            // output type before emitting.
            0 -> @Suppress("UNCHECKED_CAST") (value as PagingData<PatientProfileEmergencyContactEntity>)
                .map {
                    // The entity's recordId becomes the model's id; the other fields copy across
                    // by name.
                    PatientProfileEmergencyContact(
                        id = it.recordId,
                        name = it.name,
                        contactDetails = it.contactDetails,
                        relationship = it.relationship,
                        purpose = it.purpose
                    )
                }
                .also { (collector as FlowCollector<PagingData<PatientProfileEmergencyContact>>).emit(it) }
            1 -> @Suppress("UNCHECKED_CAST") (value as PagingData<PatientHistoryFamilyEntity>)
                .map {
                    // Arguments are positional, so their order must follow the constructor's
                    // parameter order.
                    PatientHistoryFamily(
                        it.id, it.relationshipName, it.condition, it.remarks, it.createdAt, it.updatedAt
                    )
                }
                .also { (collector as FlowCollector<PagingData<PatientHistoryFamily>>).emit(it) }
            2 -> @Suppress("UNCHECKED_CAST") (value as PagingData<PatientProfileIdentifierEntity>)
                .map {
                    // Only recordId, fileName and filePath are carried over.
                    PatientProfileIdentifier(
                        it.recordId, it.fileName, it.filePath
                    )
                }
                .also { (collector as FlowCollector<PagingData<PatientProfileIdentifier>>).emit(it) }
            3 -> @Suppress("UNCHECKED_CAST") (value as PagingData<PatientHistoryImmunizationEntity>)
                .map {
                    PatientHistoryImmunization(
                        it.id, it.vaccine, it.brandName, it.series, it.siteGiven, it.route, it.nextDoseOn, it.createdAt, it.updatedAt
                    )
                }
                .also { (collector as FlowCollector<PagingData<PatientHistoryImmunization>>).emit(it) }
            4 -> @Suppress("UNCHECKED_CAST") (value as PagingData<PatientHistoryMedicalEntity>)
                .map {
                    PatientHistoryMedical(
                        it.id, it.condition, it.confinementDate, it.hospital, it.remarks, it.createdAt, it.updatedAt
                    )
                }
                .also { (collector as FlowCollector<PagingData<PatientHistoryMedical>>).emit(it) }
            // Modes 5 to 7 and the fallback map each item through a method reference on the state
            // type instead of a constructor.
            5 -> @Suppress("UNCHECKED_CAST") (value as PagingData<ConsultationState.StateResult>)
                .map(ConsultationState.StateResult::asViewState)
                .also { (collector as FlowCollector<PagingData<ConsultationViewState>>).emit(it) }
            6 -> @Suppress("UNCHECKED_CAST") (value as PagingData<ConsultationState.Result>)
                .map(ConsultationState.Result::asViewResult)
                .also { (collector as FlowCollector<PagingData<ConsultationViewResult>>).emit(it) }
            7 -> @Suppress("UNCHECKED_CAST") (value as PagingData<EditConsultationViewStateResult>)
                .map(EditConsultationViewStateResult::asEditResult)
                .also { (collector as FlowCollector<PagingData<EditConsultationViewState>>).emit(it) }
            else -> @Suppress("UNCHECKED_CAST") (value as PagingData<DetailConsultationViewStateResult>)
                .map(DetailConsultationViewStateResult::asDetailResult)
                .also { (collector as FlowCollector<PagingData<DetailConsultationViewState>>).emit(it) }
        }
    }
}
