// Stand-in for the Audience Network SDK; ad services are not rebuilt. With no ad network here,
// every load reports a no-fill error to its listener and nothing is ever loaded or shown.
package com.facebook.ads

import android.content.Context

/** Any ad. */
interface Ad

/** An ad that failed; here always for no fill. */
class AdError

/** Sets up the SDK; nothing to set up here. */
object AudienceNetworkAds {
    fun initialize(context: Context) {}
}

/** Hears what happens to an interstitial. */
interface InterstitialAdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onError(ad: Ad, adError: AdError)
    fun onLoggingImpression(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

/** A full-screen ad for one placement; loads always fail here. */
class InterstitialAd(context: Context, placementId: String) : Ad {
    val isAdLoaded = false

    fun buildLoadAdConfig() = LoadConfigBuilder()

    fun loadAd(config: LoadConfig) {
        config.listener?.onError(this, AdError())
    }

    fun show() {}

    /** What a load uses. */
    class LoadConfig(val listener: InterstitialAdListener?)

    /** Builds a [LoadConfig]. */
    class LoadConfigBuilder {
        private var listener: InterstitialAdListener? = null

        fun withAdListener(adListener: InterstitialAdListener) = apply { listener = adListener }

        fun build() = LoadConfig(listener)
    }
}
