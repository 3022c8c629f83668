package com.nordetix.selfiecamera.filterInfo;

/**
 * A filter folder whose description is missing or unreadable.
 */
public class FilterCannotAnalyzeException extends Exception {

    public FilterCannotAnalyzeException(String dir, Throwable cause) {
        super("cannot analyze filter " + dir, cause);
    }
}
