/*
 * Immutable specialization with a code, a label and an image path, all non-null strings.
 */
package app.entity

data class SpecializationEntity(
    val id: String,
    val code: String,
    val label: String,
    val imagePath: String,
)
