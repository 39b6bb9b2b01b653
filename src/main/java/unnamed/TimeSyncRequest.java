/*
 * Turns the time server's reply into a Result and corrects the remote clock for network delay,
 * assuming the reply took half the round trip; every failure path yields an unsucceeded Result
 * with time 0.
 */
package unnamed;

import android.os.SystemClock;

import com.quavatix.usagemonitor.android.network.GenericNetworkResponse;
import com.quavatix.usagemonitor.android.utils.RMLog;
import com.quavatix.usagemonitor.android.utils.VirtualDate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the time server for its clock ({"time": milliseconds}). The remote time is moved on by
 * half the round trip since the local timestamp was taken.
 */
public class TimeSyncRequest extends BaseNetworkRequest<TimeSyncRequest.Result> {
    private final VirtualDate requestTime;

    public TimeSyncRequest(String url, VirtualDate requestTime) {
        super(url, null);
        this.requestTime = requestTime;
    }

    @Override
    protected Result processResponse(GenericNetworkResponse genericResponse) {
        if (genericResponse.getSuccessful()) {
            try {
                JSONObject response = genericResponse.getResponseAsJSONObject();
                if (response != null && response.has("time")) {
                    // The stored uptime must come from the same clock as elapsedRealtime; e.g. a
                    // request at 10000 ms and a reply at 10300 ms give roundTrip 300, so server
                    // time 5000000 becomes 5000150.
                    long roundTrip = SystemClock.elapsedRealtime() - requestTime.getDeviceUptime();
                    return new Result(true, response.getLong("time") + roundTrip / 2);
                }
            } catch (JSONException e) {
                RMLog.logE("Invalid time sync response: " + e);
            }
        }
        // Reached on an unsuccessful response, a null body, a missing "time" field or bad JSON;
        // callers check succeeded() before trusting remoteTime().
        return new Result(false, 0);
    }

    public static final class Result {
        private final boolean succeeded;
        private final long remoteTime;

        Result(boolean succeeded, long remoteTime) {
            this.succeeded = succeeded;
            this.remoteTime = remoteTime;
        }

        public boolean succeeded() {
            return succeeded;
        }

        public long remoteTime() {
            return remoteTime;
        }
    }
}
