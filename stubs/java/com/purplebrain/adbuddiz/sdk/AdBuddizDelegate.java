/*
 * Stand-in for the AdBuddiz ad service SDK: the callbacks an app can be given.
 */
package com.purplebrain.adbuddiz.sdk;

public interface AdBuddizDelegate {
    void didCacheAd();

    void didShowAd();

    void didFailToShowAd(AdBuddizError error);

    void didClick();

    void didHideAd();
}
