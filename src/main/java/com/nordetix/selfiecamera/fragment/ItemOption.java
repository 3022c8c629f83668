package com.nordetix.selfiecamera.fragment;

/**
 * One value of a more-panel button and the icon that shows it.
 */
class ItemOption {
    private final Object value;
    private final int iconRes;

    ItemOption(Object value, int iconRes) {
        this.value = value;
        this.iconRes = iconRes;
    }

    Object getValue() {
        return value;
    }

    int getIconRes() {
        return iconRes;
    }
}
