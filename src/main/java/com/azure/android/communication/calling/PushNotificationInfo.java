/*
 * Turns the key/value data of a push notification into a native push-notification object. That
 * object exposes the call id, event type, caller, callee, caller display name and whether the call
 * includes video. fromMap loads the native libraries and rebuilds the flat string map as JSON text
 * of the form {"data":{...}}. The native parser reads that text, and the resulting pointer is
 * wrapped through getInstance. Getters read strings from the native object and convert them: the
 * call id to a UUID, from and to to CommunicationIdentifier.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import jsonstream.JsonTokenReader;
import jsontree.JsonTreeParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.UUID;

public final class PushNotificationInfo  {
    /**
     * Native pointer read by every getter; finalize sets it to 0 after releasing it.
     */
    long handle;
    public PushNotificationInfo(long value, boolean addRef) {
        handle = value;
        if (!addRef) {
            NativeLibrary.sam_push_notification_info_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * Builds one JSON member per map entry. Values containing '{' are parsed as nested JSON, the
     * eventType key (matched ignoring case) becomes an integer, and all others stay strings. For
     * example, {"eventType":"1","callId":"abc"} becomes {"data":{"eventType":1,"callId":"abc"}}. A
     * null value throws NullPointerException at the contains check.
     */
    private static String extractNotificationMessage(Map<String, String> pushNotificationData) {
        JsonObject data = new JsonObject();

        for (Map.Entry<String, String> entry: pushNotificationData.entrySet()) {
            String propertyName = entry.getKey();
            String propertyValue = entry.getValue();

            // The brace test comes before the eventType test, so an eventType value containing '{'
            // is parsed as JSON rather than as an integer.
            if (propertyValue.contains("{"))  {
                StringReader stringReader = new StringReader(propertyValue);
                JsonElement jsonElement;
                try {
                    JsonTokenReader jsonReader = new JsonTokenReader(stringReader);
                    // A value must hold exactly one JSON element; any token left after it is
                    // rejected as trailing text. A JsonNull result skips that check.
                    jsonElement = JsonTreeParser.parse(jsonReader);
                    // 10 is the token at the end of the document
                    if (!(jsonElement instanceof JsonNull) && jsonReader.peekToken() != 10) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
                data.add(propertyName, jsonElement);
            } else if (propertyName.equalsIgnoreCase("eventType")) {
                // int properties
                Integer jsonInteger = Integer.valueOf(propertyValue);
                // Integer.valueOf throws NumberFormatException for non-numeric text such as "abc",
                // so a bad eventType aborts fromMap.
                JsonElement jsonElement = (jsonInteger == null) ? JsonNull.INSTANCE
                        : new JsonPrimitive(jsonInteger);

                data.add(propertyName, jsonElement);
            } else {
                data.add(propertyName, new JsonPrimitive(propertyValue));
            }
        }

        // All members are nested under a single data key; this is the text parseInternal hands to
        // the native parser.
        JsonObject notification = new JsonObject();
        notification.add("data", data);

        return notification.toString();
    }


    /// <param name="pushNotificationData" type="Map<String, String>">map containing push notification data</param>
    public static PushNotificationInfo fromMap(Map<String, String> pushNotificationData)  {
        // Loads the native libraries before parseInternal calls into them.
        CallClient.loadNativeLibraries();
        return parseInternal(extractNotificationMessage(pushNotificationData));
    }


    private String  getCallIdInternal() {
        Out<String> result = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_call_id_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }

    private String  getFromInternal() {
        Out<String> result = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_from_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    /**
     * Returns the cached wrapper for cookie or builds one. With addRef true, a cache hit releases
     * the native reference passed in.
     */
    public static PushNotificationInfo getInstance(final long cookie, boolean addRef) {
        if (!addRef) {
            return (PushNotificationInfo)ProjectedObjectCache.getOrCreate(cookie, ModelClass.PushNotificationInfo, PushNotificationInfo.class, false);
        }
        else {
            return (PushNotificationInfo)ProjectedObjectCache.getOrCreate(cookie, ModelClass.PushNotificationInfo, PushNotificationInfo.class, true,
                    new ProjectedObjectCacheListener() {
                        // The cached object already holds a reference, so this one is released
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_push_notification_info_release(cookie);
                        }
            });
        }
    }

    private String  getToInternal() {
        Out<String> result = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_to_internal(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }



    /**
     * checkStatus takes only the status here because no handle exists yet. A zero pointer yields
     * null; otherwise the pointer is wrapped with addRef true, so an already cached wrapper causes
     * the extra reference to be released.
     */
    private static PushNotificationInfo parseInternal(String jsonString)   {
        Out<Long> result = new Out<Long>();
        Status status = NativeLibrary.sam_push_notification_info_parse_internal(jsonString, result);
        NativeLibraryHelpers.checkStatus(status);
        return (result.value != 0) ? PushNotificationInfo.getInstance(result.value, true) : null;
    }



    /**
     * Collector hook that releases the native reference, checks the status and zeroes handle.
     */
    @Override
    public void finalize() {
        Status status = NativeLibrary.sam_push_notification_info_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }



    /**
     * UUID.fromString throws IllegalArgumentException if the native call id text is not in UUID
     * form.
     */
    public UUID getCallId()  {
        return UUID.fromString(getCallIdInternal());
    }


    public PushNotificationEventType getEventType()  {
        Out<PushNotificationEventType> result = new Out<PushNotificationEventType>();
        Status status = NativeLibrary.sam_push_notification_info_get_event_type(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    /**
     * The raw identifier string from the native object is converted by IdentifierHelpers; getTo
     * does the same for the callee.
     */
    public CommunicationIdentifier getFrom()  {
        return IdentifierHelpers.from(getFromInternal());
    }


    public String getFromDisplayName()  {
        Out<String> result = new Out<String>();
        Status status = NativeLibrary.sam_push_notification_info_get_from_display_name(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    public long getHandle() {
        return handle;
    }


    public boolean isIncomingWithVideo()  {
        Out<Boolean> result = new Out<Boolean>();
        Status status = NativeLibrary.sam_push_notification_info_get_incoming_with_video(handle, result);
        NativeLibraryHelpers.checkStatus(handle, status);
        return result.value;
    }


    public CommunicationIdentifier getTo()  {
        return IdentifierHelpers.from(getToInternal());
    }

}
