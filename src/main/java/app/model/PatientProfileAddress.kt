/*
 * Holds a structured address and can format it as a single line.
 */
package app.model

data class PatientProfileAddress(
    val typeCode: String,
    val countryCode: String,
    val countryName: String,
    val province: String,
    val region: String,
    val city: String,
    val barangay: String,
    val zipCode: String

) {
    /**
     * Joins the parts from barangay to zip code with ", " and skips empty ones, so an empty
     * barangay and region give "C, P, N, Z", and all empty give "".
     */
    fun formatAddress(): String {
        return listOf(barangay, city, province, region, countryName, zipCode)
            .filter { it.isNotEmpty() }
            .joinToString(", ", transform = IdentityStringFunction.IDENTITY)
    }
}
