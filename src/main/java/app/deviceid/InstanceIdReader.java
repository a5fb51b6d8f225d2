/*
 * Reads an instance ID by reflection from one of two sources and can store an ID in the
 * RNDeviceModule shared preferences under the key "instanceId".
 */
package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.learnium.RNDeviceInfo.RNDeviceModule;

import iid.InstanceIdSource;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads instance IDs through reflection and stores them.
 */
public final class InstanceIdReader {

    public final Context context;

    public InstanceIdReader(Context context) {
        this.context = context;
    }

    /**
     * Looks up the Firebase instance ID class by name, calls its static getInstance, then calls
     * getId on the result; throws ClassNotFoundException when that class is absent at runtime.
     */
    public static String readFirebaseInstanceId() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> firebaseInstanceIdClass = Class.forName(
                "com.google.firebase.iid.FirebaseInstanceId");

        Object firebaseInstanceId = firebaseInstanceIdClass
                .getDeclaredMethod("getInstance")
                .invoke(null);

        return (String) firebaseInstanceId.getClass()
                .getMethod("getId")
                .invoke(firebaseInstanceId);
    }

    /**
     * Calls InstanceIdSource's static getInstance with the application context rather than the
     * stored context, then calls getId reflectively on the returned object and casts the result to
     * String.
     */
    public final String readInstanceIdViaReflection()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayMap instances = InstanceIdSource.instances;

        Object firebaseAnalytics = InstanceIdSource.class
                .getDeclaredMethod("getInstance", Context.class)
                .invoke(null, context.getApplicationContext());

        return (String) firebaseAnalytics.getClass()
                .getMethod("getId")
                .invoke(firebaseAnalytics);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so no
     * write failure reaches the caller; an existing value under "instanceId" is replaced.
     */
    public final void saveInstanceId(String appInstanceId) {
        SharedPreferences.Editor editor = RNDeviceModule.getRNDISharedPreferences(context).edit();
        editor.putString("instanceId", appInstanceId);
        editor.apply();
    }
}
