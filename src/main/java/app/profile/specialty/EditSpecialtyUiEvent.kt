package app.profile.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization

/**
 * What the edit profile specialty step shows: loading while the options load or a file uploads,
 * its end, each options list, the stored details, and the errors cleared once all are shown.
 */
object EditSpecialtyLoadingShown

object EditSpecialtyErrorShown

object EditSpecialtyErrorRetry

object ClearErrorsState

data class EditSpecialtyListLoaded(val options: List<Specialization>)

data class EditHospitalOptionsLoaded(val options: List<Hospital>)

/**
 * Carries the medical association options (SpecialtyUiStateEmitter sends the association list).
 */
data class DialectsLoaded(val options: List<MedicalAssociation>)

data class EditLanguageOptionsLoaded(val options: List<LanguageDialect>)

data class EditHmoOptionsLoaded(val options: List<Hmo>)

data class EditSpecialtyDetailsLoaded(val specialty: EditProfileSpecialty)
