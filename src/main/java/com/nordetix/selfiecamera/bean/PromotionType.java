package com.nordetix.selfiecamera.bean;

/**
 * How a promotion shows.
 */
public enum PromotionType {
    COVER
}
