/*
 * Facebook interstitial listener whose every callback is empty, for ads that need no reaction to
 * display, load, click, error, impression or dismissal.
 */
package com.evlavio.proxy.Activities

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

internal class NoOpInterstitialAdListener : InterstitialAdListener {
    override fun onInterstitialDisplayed(ad: Ad) {
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onError(ad: Ad, adError: AdError) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onInterstitialDismissed(ad: Ad) {
    }
}
