/*
 * Replacement server's recommended apps (see ReplacementServer): one for each banner
 * promotion/<package name>.png of the data folder.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PromotionList implements ReplacementServer.ListBuilder {

    @Override
    public String build(File data, Map<String, String> query) throws IOException {
        File[] files = new File(data, "promotion").listFiles();
        Arrays.sort(files);
        JSONArray ads = new JSONArray();
        try {
            for (File file : files) {
                ads.put(new JSONObject().put("address", file.getName().replace(".png", ""))
                        .put("image", "http://127.0.0.1:" + ReplacementServer.PORT + "/promotion/" + file.getName()));
            }
            return new JSONObject().put("ads", ads).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
