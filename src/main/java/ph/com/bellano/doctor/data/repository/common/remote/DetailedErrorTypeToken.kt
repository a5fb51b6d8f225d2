/*
 * Captures the full generic type DetailedBaseResponse<Int, String, Any> as a Gson TypeToken, so
 * the type arguments are still known at runtime despite erasure.
 */
package ph.com.bellano.doctor.data.repository.common.remote

import com.google.gson.reflect.TypeToken
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse

class DetailedErrorTypeToken : TypeToken<DetailedBaseResponse<Int, String, Any>>()
