/*
 * A Gson TypeToken that keeps DetailedBaseResponse<Int, String, Any?> at runtime, so its third
 * argument can hold any value or null.
 */
package ph.com.bellano.doctor.data.repository.auth.remote

import com.google.gson.reflect.TypeToken

import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse

class ErrorMessageResponseType : TypeToken<DetailedBaseResponse<Int, String, Any?>>()
