/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: its builder takes the
 * test device and makes an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
