/*
 * Wraps one ApiClient instance so it can be held and passed around.
 */
package api

import app.coroutine.ApiClient

class ApiServiceHolder(val apiService: ApiClient)
