package converters

import com.squareup.moshi.JsonAdapter
import ph.com.bellano.doctor.data.model.UploadFile
import ph.com.bellano.doctor.data.repository.doctor.remote.response.UploadFileResponse
import rd.a_2
import xb.h0_2

class UploadFileParser(val moshi: h0_2) {

    /**
     * Nulls are not possible here, so a round trip through fromJson can change nulls into empty
     * strings.
     */
    fun toJson(data: List<UploadFile>): String {
        val type = a_2.k(List::class.java, UploadFileResponse::class.java)
        val jsonAdapter: JsonAdapter<List<UploadFileResponse>> = moshi.a(type)

        return jsonAdapter.toJson(data.map {
            UploadFileResponse(it.filename, it.path, it.originalFilename)
        })
    }

    /**
     * A JSON null gives an empty list, while malformed input throws from Moshi.
     */
    fun fromJson(json: String): List<UploadFile> {
        val type = a_2.k(List::class.java, UploadFileResponse::class.java)
        val jsonAdapter: JsonAdapter<List<UploadFileResponse>> = moshi.a(type)
        return when (val files = jsonAdapter.fromJson(json)) {
            null -> listOf()
            else -> files.map {
                // Missing fields become empty strings, never null.
                UploadFile(it.filename ?: "", it.path ?: "", it.originalFilename ?: "")
            }
        }
    }
}
