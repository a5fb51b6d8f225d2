/*
 * Holds a banner's image URL, placement section and action details.
 */
package app.model

data class Banner(
    val imageUrl: String,
    val section: String,
    val actionType: String,
    val actionLink: String
)
