/*
 * Captures DetailedBaseResponse<Int, String, Any> as a full generic type that Gson can read at
 * runtime.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote

import com.google.gson.reflect.TypeToken
import ph.com.bellano.doctor.data.repository.common.remote.response.DetailedBaseResponse

class SaveSlotsTypeToken : TypeToken<DetailedBaseResponse<Int, String, Any>>()
