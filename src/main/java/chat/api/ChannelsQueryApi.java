/*
 * Declares a channel query taking a type, id, FilterObject, sort field and item list, returning an
 * ApiCall.
 */
package chat.api;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.querysort.QuerySortByField;

import java.util.List;

import network.ApiCall;
import network.AppointmentCountProvider;

public interface ChannelsQueryApi {
   ApiCall queryChannels(AppointmentCountProvider appointmentCountProvider, String type, String id, FilterObject filter, QuerySortByField sort, List items);
}
