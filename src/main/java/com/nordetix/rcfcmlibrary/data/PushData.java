package com.nordetix.rcfcmlibrary.data;

/**
 * What PushListener.getPushData hands back; no caller reads any member of it.
 */
public class PushData {
}
