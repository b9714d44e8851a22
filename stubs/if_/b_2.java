// Stand-in for the Singular SDK's SingularAdData (not served): the revenue fields as a JSON object.
package if_;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class b_2 extends JSONObject {
    public final List<String> a = Arrays.asList("ad_platform", "ad_currency", "ad_revenue");

    public b_2(double revenue, String platform, String currency) {
        try {
            put("ad_platform", platform);
            put("ad_currency", currency);
            put("ad_revenue", revenue);
        } catch (JSONException ignored) {
        }
    }
}
