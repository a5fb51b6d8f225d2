/*
 * Declares a fetch by type and id, returning an ApiCall.
 */
package chat.api;

import network.ApiCall;
import network.AppointmentCountProvider;

public interface MessageFetchApi {

   ApiCall fetchMessage(AppointmentCountProvider appointmentCountProvider, String type, String id);
}
