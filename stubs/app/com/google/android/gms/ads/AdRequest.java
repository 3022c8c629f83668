// Stand-in for Google Mobile Ads: an ad request; it asks for nothing in this build.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
