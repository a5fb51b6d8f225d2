/*
 * Holds five nullable bank and account strings read from JSON under keys that match their property
 * names. A key absent from the reply yields null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FinancialInformationResponse(
    @field:Json(name = "bankName") val bankName: String?,
    @field:Json(name = "bankBranch") val bankBranch: String?,
    @field:Json(name = "bankAccountName") val bankAccountName: String?,
    @field:Json(name = "bankAccountNumber") val bankAccountNumber: String?,
    @field:Json(name = "mayaAccountNumber") val mayaAccountNumber: String?,
)
