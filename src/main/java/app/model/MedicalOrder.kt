/*
 * Wraps a single order name, which can be reassigned after creation.
 */
package app.model

data class MedicalOrder(
    var name: String
)
