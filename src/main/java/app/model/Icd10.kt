/*
 * Holds one Icd10 entry: its id, code and description text.
 */
package app.model

data class Icd10(val id: String, val code: String, val description: String)
