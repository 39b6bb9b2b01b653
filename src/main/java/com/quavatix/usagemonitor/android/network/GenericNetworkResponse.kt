package com.quavatix.usagemonitor.android.network

import com.quavatix.usagemonitor.android.utils.RMLog

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class GenericNetworkResponse(
    val rawResponse: ByteArray?, //Unprocessed response from server
    val httpStatusCode: Int //HTTP response status code
) {
    /**
     * Only exactly 200 counts as success; other 2xx codes such as 204 give false.
     */
    val successful = (httpStatusCode == 200) //true if response was successful, otherwise false

    //Response in JSON format. Null if there is no response or it is not a JSON object.
    @get:Throws(JSONException::class)
    val responseAsJSONObject: JSONObject?
        get() {
            if (rawResponse != null) {
                // nextValue throws JSONException on malformed text, and the getter passes it on to
                // the caller.
                val responseValue = JSONTokener(responseAsString).nextValue()
                if (responseValue != null && responseValue is JSONObject) {
                    return responseValue
                }

                // Reached for arrays, strings, numbers or JSON null; the value is logged and null
                // is returned.
                RMLog.logE("Invalid response received: $responseValue")
            }

            return null
        }

    //Response as a UTF-8 string. Null if there is no raw response.
    val responseAsString: String?
        get() = if (rawResponse != null) String(rawResponse) else null
}
