/*
 * Replacement server's list of live stickers (see ReplacementServer): one entry for each sticker
 * package dynamic_sticker/<id>.zip of the data folder, with its preview dynamic_sticker/<id>.png.
 * A package unpacks into the app's sticker folder: AllSticker/<id> (the effect item) and
 * preview/<id>. Paths are relative to the server's base URL.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DynamicStickerList implements ReplacementServer.ListBuilder {

    @Override
    public String build(File data, Map<String, String> query) throws IOException {
        File[] files = new File(data, "dynamic_sticker").listFiles();
        Arrays.sort(files);
        JSONArray stickers = new JSONArray();
        try {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".zip")) {
                    String id = name.substring(0, name.length() - 4);
                    stickers.put(new JSONObject().put("id", id)
                            .put("previewImg", "dynamic_sticker/" + id + ".png")
                            .put("url", "dynamic_sticker/" + name)
                            .put("createTime", file.lastModified())
                            .put("effect", 0));
                }
            }
            return new JSONObject().put("stickers", stickers).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
