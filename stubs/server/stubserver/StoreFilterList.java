/*
 * Replacement server's filter store (see ReplacementServer): one filter for each store/<id>.json of
 * the data folder (its name, color, version, isfee and updateTime), with its zip store/<id>.zip and
 * preview store/<id>.png, in pages of the size asked (?page=1&size=N gives the first N).
 */
package stubserver;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StoreFilterList implements ReplacementServer.ListBuilder {

    @Override
    public String build(File data, Map<String, String> query) throws IOException {
        File[] metas = new File(data, "store").listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".json");
            }
        });
        Arrays.sort(metas);
        int page = Integer.parseInt(query.get("page"));
        int size = Integer.parseInt(query.get("size"));
        JSONArray list = new JSONArray();
        try {
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(page * size, metas.length); i++) {
                String base = "http://127.0.0.1:" + ReplacementServer.PORT + "/store/" + metas[i].getName().replace(".json", "");
                list.put(new JSONObject(new String(Files.readAllBytes(metas[i].toPath()), "UTF-8"))
                        .put("image1", base + ".png").put("image3", base + ".png").put("zipPackage", base + ".zip"));
            }
            return new JSONObject().put("pages", (metas.length + size - 1) / size).put("list", list).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
