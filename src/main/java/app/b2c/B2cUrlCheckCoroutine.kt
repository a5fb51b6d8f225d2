/*
 * Looks up the login URL for a credential and emits either its normalized form for the web view or
 * a login error. A progress state is emitted first. An empty string from lookupUser is the error
 * case.
 */
package app.b2c

import java.net.URI
import java.net.URL
import ph.com.bellano.doctor.ui.adb2c.B2CWebViewModel

internal class B2cUrlCheckCoroutine(private val model: B2CWebViewModel, private val credential: String) {

    suspend fun run() {
        model.eventFlow.emit(ProgressViewState)
        val loginUrl = model.authRepository.lookupUser(credential)
        if (loginUrl.isNotEmpty()) {
            // URL() throws MalformedURLException on an unparsable string, and that exception
            // propagates out of run().
            val parsedUrl = URL(loginUrl)
            // Rebuilding through the multi-argument URI constructor percent-encodes illegal characters;
            // escapes already present in the URL are kept as they were
            val url = URI(
                    parsedUrl.protocol,
                    parsedUrl.userInfo,
                    parsedUrl.host,
                    parsedUrl.port,
                    parsedUrl.path,
                    parsedUrl.query,
                    parsedUrl.ref
            ).toString().replace(Regex("%25([0-9A-Fa-f]{2})"), "%$1")
            // For example, a path "/a b%20c" becomes "/a%20b%2520c" from the URI constructor and
            // "/a%20b%20c" after the regex replace.
            model.eventFlow.emit(OnboardingUrlSuccessViewState(url))
        } else {
            model.eventFlow.emit(LoginErrorViewState)
        }
    }
}
