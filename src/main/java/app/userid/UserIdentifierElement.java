/*
 * Coroutine context element keyed by one shared UserIdentifierKey. It carries a MutableStateFlow
 * holding a user identifier that starts as null. toString renders the current value.
 */
package app.userid;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserIdentifierElement extends AbstractCoroutineContextElement {
   public static final UserIdentifierKey KEY;
   public final MutableStateFlow userIdentifier;

   public UserIdentifierElement() {
      super(KEY);
      this.userIdentifier = StateFlowKt.MutableStateFlow(null);
   }

   public final String toString() {
      // Casts the flow's value to String: null prints as "null", and a non-String value would
      // throw ClassCastException.
      return "UserIdentifier(" + (String) this.userIdentifier.getValue() + ")";
   }

   static {
      KEY = new UserIdentifierKey();
   }
}
