/*
 * Pairs an Hmo name with an id that defaults to empty.
 */
package app.model

data class Hmo(val id: String = "", val name: String)
