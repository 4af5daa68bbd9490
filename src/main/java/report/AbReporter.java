/*
 * Posts one A/B test report. run builds a JSON body with the test name, version and optional user
 * tags. It then sends the body encrypted to the base URL plus "ab", and AbResponseCallback only
 * logs the outcome.
 */
package report;

import com.sntech.net.DomainProvider;
import com.sntech.net.NetClient;
import com.sntech.net.NetRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AbReporter implements Runnable {

    public final String testName;
    public final int testVersion;
    public final String[] userTags;

    @Override
    public final void run() {
        String testName = this.testName;
        int version = this.testVersion;
        String[] tags = this.userTags;

        JSONObject request = new JSONObject();
        try {
            request.put("test_name", testName);
            request.put("test_version", version);
            // A null tag array leaves the user_tags key out entirely rather than sending an empty
            // array.
            if (tags != null) {
                request.put("user_tags", new JSONArray(tags));
            }
        } catch (JSONException e) {
            // ignored; the request is sent with whatever was added
        }
        NetRequest.Builder builder = new NetRequest.Builder();
        // Request-id checking is turned off for this call, and the response is handed to
        // AbResponseCallback.
        NetClient.postEncryptAsync(builder.url(DomainProvider.baseUrl() + "ab").requestJSON(request).checkReqId(false)
                .build(), new AbResponseCallback());
    }

    public AbReporter(String testName, int testVersion, String[] userTags) {
        this.testName = testName;
        this.testVersion = testVersion;
        this.userTags = userTags;
    }

}
