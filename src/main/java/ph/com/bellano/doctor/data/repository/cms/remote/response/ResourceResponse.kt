package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fees of chat consultations, as app.model.ChatConfig holds them; every field is nullable.
 */
@JsonClass(generateAdapter = true)
class ResourceResponse(
    @Json(name = "bookingFee")
    val bookingFee: Double?,

    @Json(name = "transactionFee")
    val transactionFee: Double?,

    @Json(name = "minimumFee")
    val minimumFee: Double?,

    @Json(name = "maximumFee")
    val maximumFee: Double?,

    @Json(name = "chatHistory")
    val chatHistory: Double?,
)
