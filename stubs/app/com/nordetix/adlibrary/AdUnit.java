// Stand-in for the maker's ad library: one ad unit as registered by the app. It only keeps what
// it is given, for the log; no ad network is contacted.
package com.nordetix.adlibrary;

import java.util.Arrays;

public class AdUnit {
    // The callers do not show what the int arguments mean; they are kept as given.
    private final String unitId;
    private final int[] values;
    private final int layoutRes;

    public AdUnit(String unitId, int value1, int value2, int value3, int value4) {
        this.unitId = unitId;
        this.values = new int[] {value1, value2, value3, value4};
        this.layoutRes = 0;
    }

    public AdUnit(String unitId, int value1, int value2, int layoutRes, int value3, int value4) {
        this.unitId = unitId;
        this.values = new int[] {value1, value2, value3, value4};
        this.layoutRes = layoutRes;
    }

    @Override
    public String toString() {
        return "AdUnit(" + unitId + ", " + Arrays.toString(values) + ", layout " + layoutRes + ")";
    }
}
