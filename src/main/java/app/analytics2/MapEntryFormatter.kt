/*
 * Formats a map entry as "key: value", so an entry a=1 becomes "a: 1".
 */
package app.analytics2

internal val mapEntryFormatter: (Map.Entry<*, *>) -> String = { (k, v) -> "$k: $v" }
