package app.auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenProvider: AccessTokenProvider?
) : Authenticator {

    /**
     * OkHttp calls this when a response asks for credentials. Returning a request retries with it,
     * and returning null gives up and delivers the response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {

        var priorResponse = response.priorResponse
        var responseCount = 0

        // Counts the earlier responses in this chain, so it is 0 for the first challenge.
        while(priorResponse != null) {
            responseCount++
            priorResponse = priorResponse.priorResponse
        }

        // if we've already tried twice (the original request + one
        // retry), then we should stop trying to authenticate
        // that way, we won't be stuck in an infinite loop
        if (responseCount >= 1)
            // Only one retry per call; a second challenge ends here, including a retry sent
            // without a refreshed header.
            return null

        // get a valid access token, refreshing it when needed
        val token = tokenProvider?.getValidAccessToken() ?: ""

        // check if we were able to get a valid
        // access token. if we weren't, proceed
        // with the original request
        return if(tokenProvider != null && AccessTokenProvider.isValidToken(token)) {
            // add the new access token to the
            // request header
            response.request.newBuilder()
                .header(
                    "Authorization",
                    "Bearer $token"
                )
                .build()
        } else response.request

    }

}
