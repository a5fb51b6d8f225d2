// Stands for Stream Chat's error extensions: whether a failed request is worth retrying.
@file:JvmName("ErrorExtensions")

package io.getstream.chat.android.client.extensions

import io.getstream.result.Error

/** A request the service refused (a 4xx answer other than too-many-requests) fails the same way when retried. */
fun Error.isPermanent(): Boolean =
    this is Error.NetworkError && statusCode in 400..499 && statusCode != 429
