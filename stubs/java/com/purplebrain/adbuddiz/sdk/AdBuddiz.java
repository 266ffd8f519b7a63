/*
 * Stand-in for the AdBuddiz ad service SDK: it keeps what it is given and shows no ad.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public class AdBuddiz {
    static AdBuddizLogLevel logLevel;
    static String publisherKey;
    static AdBuddizDelegate delegate;

    public static void setLogLevel(AdBuddizLogLevel level) {
        logLevel = level;
    }

    public static void setPublisherKey(String key) {
        publisherKey = key;
    }

    public static void cacheAds(Activity activity) {
    }

    public static void showAd(Activity activity) {
    }

    public static void setDelegate(AdBuddizDelegate adDelegate) {
        delegate = adDelegate;
    }
}
