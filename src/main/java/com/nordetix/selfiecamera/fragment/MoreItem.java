package com.nordetix.selfiecamera.fragment;

import java.util.Arrays;

/**
 * The options of a more-panel button, which a click steps through in turn. With no selected
 * option the first one shows.
 */
class MoreItem {
    private final ItemOption[] options;
    private int index;

    MoreItem(ItemOption[] options, ItemOption selected) {
        this.options = options;
        index = Math.max(0, Arrays.asList(options).indexOf(selected));
    }

    ItemOption getDisplayOption() {
        return options[index];
    }

    /**
     * Moves to the next option (after the last, back to the first) and returns it.
     */
    ItemOption selectNextOption() {
        index = (index + 1) % options.length;
        return options[index];
    }
}
