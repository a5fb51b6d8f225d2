/*
 * Holds a hospital's id, name and address as plain strings.
 */
package app.model

data class Hospital(val id: String, val name: String, val address: String)
