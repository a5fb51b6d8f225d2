/*
 * Holds a language or dialect name, with an id defaulting to empty.
 */
package app.model

data class LanguageDialect(val id: String = "", val name: String)
