/*
 * A Gson TypeToken subclass that keeps the full generic type DetailedBaseResponse<Int, String,
 * AppointmentDeleteCancelBaseResponse> at runtime despite erasure, so this response can be
 * deserialized.
 */
package ph.com.bellano.doctor.data.repository.auth.remote

import com.google.gson.reflect.TypeToken

import ph.com.bellano.doctor.data.repository.auth.remote.response.AppointmentDeleteCancelBaseResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse

class DeleteUserResponseType : TypeToken<DetailedBaseResponse<Int, String, AppointmentDeleteCancelBaseResponse>>()
