/*
 * Holds the one shared setup of the ad library's container. init gives the container a Context,
 * adds every ad unit by its ID string, registers numbered locations that each list some of those
 * IDs, and only then sets the initialized flag. The container is a library singleton, so the units
 * and locations set here are what the rest of the app reaches through it. This class only records
 * whether that setup has finished.
 */
package com.nordetix.selfiecamera.ads;

import android.content.Context;

import com.nordetix.adlibrary.AdConfigContainer;
import com.nordetix.adlibrary.AdUnit;
import com.nordetix.kik.R;

import java.util.HashMap;

public class AdConfigManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lock,
     * but init is still a separate call that callers must make.
     */
    private static AdConfigManager instance =new AdConfigManager();
    private boolean initialized;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return instance;
    }

    /**
     * Reads false until init has run through to its last line; it does not report whether any ad
     * has loaded.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Must run before any code asks the container for location 1, 3, 4, 5, 7, 8 or 9. Nothing here
     * stops a second call, which would repeat every addAdUnit and registerLocation call on the
     * same container.
     */
    public void init(Context context) {
        AdConfigContainer adConfigContainer = AdConfigContainer.getInstance();
        adConfigContainer.init(context);

        // Units 01 to 20 all use the five-argument constructor with the same numbers; only the ID
        // string tells them apart.
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_01", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_02", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_03", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_04", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_05", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_06", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_07", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_08", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_09", 0, 1, 0, 1));

        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_10", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_11", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_12", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_13", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_14", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_15", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_16", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_17", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_18", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_19", 0, 1, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_20", 0, 1, 0, 1));

        // These three differ from units 01 to 20 only in the third argument, 0 instead of 1, and
        // they are the only units that locations 7 and 8 list.
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_21", 0, 0, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_22", 0, 0, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_ADMOB_AD_UNIT_ID_23", 0, 0, 0, 1));

        // This group uses the six-argument constructor, which also takes a layout resource; all
        // eight share R.layout.layout_download_native and the same numbers.
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_1", 1, 2, R.layout.layout_download_native, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_2", 1, 2, R.layout.layout_download_native, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_3", 1, 2, R.layout.layout_download_native, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_4", 1, 2, R.layout.layout_download_native, 0, 1));

        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_5", 1, 2, R.layout.layout_download_native, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_6", 1, 2, R.layout.layout_download_native, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_7", 1, 2, R.layout.layout_download_native, 0, 1));
        adConfigContainer.addAdUnit(new AdUnit("YOUR_FACEBOOK_PLACEMENT_ID_8", 1, 2, R.layout.layout_download_native, 0, 1));


        // This map, keyed by an int type and holding a layout resource, goes to location 1 only;
        // location 5 gets its own map with a different layout, and the other locations are
        // registered without one.
        HashMap<Integer,Integer> typeLayoutIdMap=new HashMap<>();
        typeLayoutIdMap.put(1,R.layout.layout_ad_facebook_full_screen);
        // Locations name their units by exact ID string, so renaming a unit ID above means
        // renaming it in every location array too; the arrays here mix units from both constructor
        // groups.
        adConfigContainer.registerLocation(1, new String[]{
                "YOUR_FACEBOOK_PLACEMENT_ID_5",
                "YOUR_FACEBOOK_PLACEMENT_ID_1",
                "YOUR_ADMOB_AD_UNIT_ID_10",
                "YOUR_ADMOB_AD_UNIT_ID_11"},null,new int[]{1, 2, 3}, typeLayoutIdMap);

        HashMap<Integer,Integer> typeShareLayoutIdMap=new HashMap<>();
        typeShareLayoutIdMap.put(1,R.layout.share_layout_facebook_native);
        adConfigContainer.registerLocation(5, new String[]{
                "YOUR_FACEBOOK_PLACEMENT_ID_8",
                "YOUR_FACEBOOK_PLACEMENT_ID_4",
                "YOUR_ADMOB_AD_UNIT_ID_18",
                "YOUR_ADMOB_AD_UNIT_ID_19",
                "YOUR_ADMOB_AD_UNIT_ID_20",
        },null,new int[]{1, 2, 3, 4}, typeShareLayoutIdMap);

        adConfigContainer.registerLocation(3, new String[]{
                "YOUR_FACEBOOK_PLACEMENT_ID_7",
                "YOUR_FACEBOOK_PLACEMENT_ID_3",
                "YOUR_ADMOB_AD_UNIT_ID_12",
                "YOUR_ADMOB_AD_UNIT_ID_13",
                "YOUR_ADMOB_AD_UNIT_ID_14"},
                null,new int[]{1, 2, 3, 4});
        adConfigContainer.registerLocation(4, new String[]{
                "YOUR_FACEBOOK_PLACEMENT_ID_6",
                "YOUR_FACEBOOK_PLACEMENT_ID_2",
                "YOUR_ADMOB_AD_UNIT_ID_15",
                "YOUR_ADMOB_AD_UNIT_ID_16",
                "YOUR_ADMOB_AD_UNIT_ID_17"},
                null,new int[]{1, 2, 3, 4});

        adConfigContainer.registerLocation(9, new String[]{
                        "YOUR_ADMOB_AD_UNIT_ID_03",
                        "YOUR_ADMOB_AD_UNIT_ID_01",
                        "YOUR_ADMOB_AD_UNIT_ID_04"},
                null, new int[]{1, 2});
        // Locations 8 and 7 use the short form of registerLocation with only an ID list, and both
        // list the same three units, 21 to 23.
        adConfigContainer.registerLocation(8, new String[]{
                "YOUR_ADMOB_AD_UNIT_ID_21",
                "YOUR_ADMOB_AD_UNIT_ID_22",
                "YOUR_ADMOB_AD_UNIT_ID_23",});
        adConfigContainer.registerLocation(7, new String[]{
                "YOUR_ADMOB_AD_UNIT_ID_21",
                "YOUR_ADMOB_AD_UNIT_ID_22",
                "YOUR_ADMOB_AD_UNIT_ID_23",});
        // Set last, so a throw anywhere above leaves isInitialized returning false.
        initialized=true;
    }
}
