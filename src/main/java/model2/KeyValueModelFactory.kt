/*
 * Creates a new KeyValueModel on each invocation.
 */
package model2

object KeyValueModelFactory : () -> KeyValueModel {
  override fun invoke(): KeyValueModel {
    return KeyValueModel()
  }
}
