package ph.com.bellano.doctor.data.repository.appointment.remote

import com.google.gson.reflect.TypeToken
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse

/**
 * Type token for the incoming JSON data
 */
class DoUpdateMedicalNoteTypeToken : TypeToken<DetailedBaseResponse<Int, String, Any>>()
