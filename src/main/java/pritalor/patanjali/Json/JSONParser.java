package pritalor.patanjali.Json;

import org.json.JSONObject;

import pritalor.patanjali.Common.SimpleHTTPConnection;

/**
 * Fetches a URL and reads the reply as one JSON object.
 */
public class JSONParser {

    /**
     * The reply of a GET to url as a JSONObject; null when the request fails or the reply is not
     * a JSON object.
     */
    public JSONObject getJSONFromUrl(String url) {
        String body = SimpleHTTPConnection.sendByGET(url);
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
