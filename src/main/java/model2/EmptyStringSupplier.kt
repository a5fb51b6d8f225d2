/*
 * Supplies an empty string, which KeyValueModel uses as the default for key.
 */
package model2

object EmptyStringSupplier : () -> String {
  override fun invoke(): String {
    return ""
  }
}
