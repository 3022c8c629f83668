// Stand-in for the maker's ad library: the checked exception its AdManager declares for an ad
// location that was never registered. The stand-in AdManager never throws it.
package com.nordetix.adlibrary;

public class NotRegistedException extends Exception {
    public NotRegistedException(String message) {
        super(message);
    }
}
