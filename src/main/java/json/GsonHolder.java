/*
 * Holds one shared default Gson instance; Gson is thread-safe, so callers can reuse it.
 */
package json;

import com.google.gson.Gson;

public abstract class GsonHolder {

    public static final Gson gson = new Gson();

}
