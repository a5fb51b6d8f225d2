/*
 * Describes a specialization; the companion lists a single default name.
 */
package app.model

data class Specialization(
    val id: String,
    val code: String,
    val label: String,
    val imagePath: String,
) {
    companion object {
        val defaultSpecializations = listOf(
            "Clinical Psychology",
        )
    }
}
