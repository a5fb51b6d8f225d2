/*
 * Exposes a model's "key" and "value" properties, each reading as an empty string by default.
 */
package model2

import com.onesignal.common.modeling.Model

class KeyValueModel : Model() {
  var key: String
    get() = getStringProperty("key", EmptyStringSupplier)
    set(value) {
      setStringProperty("key", value)
    }

  var value: Any
    get() = getAnyProperty("value", { "" })
    set(value) {
      // Unlike key, every write of value passes forceChange = true.
      setAnyProperty("value", value, forceChange = true)
    }
}
