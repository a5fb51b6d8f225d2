package app.network

/**
 * The one setting for where the backend is: the base URLs and the image host pass through [of].
 * By default a URL stays as given; the system property "bellano.backend" (for example
 * http://127.0.0.1:8080/) takes the place of its scheme and host, and the path is kept.
 */
object BackendUrl {
    const val PROPERTY = "bellano.backend"

    fun of(url: String): String {
        val backend = System.getProperty(PROPERTY)
        if (backend.isNullOrEmpty()) return url
        val pathStart = url.indexOf('/', url.indexOf("://") + 3)
        return backend.trimEnd('/') + if (pathStart < 0) "/" else url.substring(pathStart)
    }
}
