package com.nordetix.selfiecamera.bean;

/**
 * A promotion of another app shown in this one.
 */
public class Promotion {
}
