package com.nordetix.selfiecamera.FilterStorePage;

/**
 * How the answer to a store request is used: New adds the next page, Refresh replaces the list.
 */
public class HotFilterDataResponse {
    public static final int ClientType_Refresh = 1;
    public static final int ClientType_New = 2;
}
