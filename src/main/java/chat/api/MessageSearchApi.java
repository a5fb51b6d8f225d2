/*
 * Declares a search taking a type, id, value list and options map, returning an ApiCall.
 */
package chat.api;

import java.util.ArrayList;
import java.util.Map;

import network.ApiCall;
import network.AppointmentCountProvider;

public interface MessageSearchApi {
    ApiCall searchMessages(AppointmentCountProvider appointmentCountProvider, String type, String id, ArrayList values, Map options);
}
