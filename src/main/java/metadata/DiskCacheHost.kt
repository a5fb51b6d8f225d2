package metadata

import java.io.File
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * Where a session's custom keys are kept: the [worker] that writes them and the folder they are
 * written to, one file for the app's keys and one for the internal ones.
 */
class DiskCacheHost(val worker: ExecutorService, private val directory: File) {

    fun writeKeys(keys: Map<String, String>, internal: Boolean) {
        directory.mkdirs()
        File(directory, if (internal) "internal-keys" else "keys").writeText(JSONObject(keys).toString())
    }
}
