package com.nordetix.selfiecamera.PhotoGridPage;

import android.graphics.RectF;

import com.nordetix.selfiecamera.PhotoGridPage.newCollageView.DataStruct.CollageViewDataSet;
import com.nordetix.selfiecamera.SelfieApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The collage templates the app ships in the asset collage_templates: a line per template, and on
 * it a piece's share "left,top,right,bottom" of the collage (0 to 1) per piece, parted by spaces.
 */
public class TemplateDataManager {
    private static TemplateDataManager instance;
    private final List<CollageViewDataSet> templates = new ArrayList<>();
    private final List<CollageViewDataSet> specifiedTemplates = new ArrayList<>();

    private TemplateDataManager() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    SelfieApplication.getInstance().getAssets().open("collage_templates")));
            String line;
            while ((line = reader.readLine()) != null) {
                List<RectF> pieces = new ArrayList<>();
                for (String piece : line.trim().split(" ")) {
                    String[] share = piece.split(",");
                    pieces.add(new RectF(Float.parseFloat(share[0]), Float.parseFloat(share[1]),
                            Float.parseFloat(share[2]), Float.parseFloat(share[3])));
                }
                templates.add(new CollageViewDataSet(pieces));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static TemplateDataManager getInstance() {
        if (instance == null) {
            instance = new TemplateDataManager();
        }
        return instance;
    }

    /** Keeps the templates with a piece for each photo; -1 (nothing picked) keeps none. */
    public void setSpecifiedTemplatesReference(int photoCount) {
        specifiedTemplates.clear();
        for (CollageViewDataSet template : templates) {
            if (template.pieces.size() == photoCount) {
                specifiedTemplates.add(template);
            }
        }
    }

    /** The same list each time, changed in place by setSpecifiedTemplatesReference. */
    public List<CollageViewDataSet> getSpecifiedTemplatesReference() {
        return specifiedTemplates;
    }
}
