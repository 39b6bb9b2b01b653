/*
 * Hands the server's generic response back unchanged from processResponse, so callers read its
 * status code and body themselves.
 */
package com.quavatix.usagemonitor.android.network

import unnamed.BaseNetworkRequest

class SimpleGetRequest(
    url: String,
    headers: Map<String, String>? = null
) : BaseNetworkRequest<GenericNetworkResponse>(url, headers) {

    override fun processResponse(genericResponse: GenericNetworkResponse): GenericNetworkResponse {
        return genericResponse
    }
}
