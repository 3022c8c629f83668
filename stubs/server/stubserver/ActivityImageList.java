/*
 * Replacement server's campaign images (see ReplacementServer): one entry for each image
 * activity/<tag>.png of the data folder (its tag and URL), in pages of the size asked
 * (?page=1&size=N gives the first N).
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityImageList implements ReplacementServer.ListBuilder {

    @Override
    public String build(File data, Map<String, String> query) throws IOException {
        String[] images = new File(data, "activity").list();
        Arrays.sort(images);
        int page = Integer.parseInt(query.get("page"));
        int size = Integer.parseInt(query.get("size"));
        JSONArray list = new JSONArray();
        try {
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(page * size, images.length); i++) {
                list.put(new JSONObject().put("tag", images[i].replace(".png", ""))
                        .put("imageUrl", "http://127.0.0.1:" + ReplacementServer.PORT + "/activity/" + images[i]));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return list.toString();
    }
}
