package ph.com.bellano.doctor.data.repository.appointment.remote

import com.google.gson.reflect.TypeToken
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.UpdateCallStatusResponse

/**
 * Type token for the incoming JSON data
 */
class DoUpdateStatusTypeToken : TypeToken<DetailedBaseResponse<Int, String, UpdateCallStatusResponse>>()
