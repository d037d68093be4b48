// Stand-in for the Google Mobile Ads SDK; ad services are not rebuilt. With no ad network here,
// every load reports no fill to its listener and nothing loads or shows on its own.
package com.google.android.gms.ads

import android.content.Context

/** Error code of a load that found no ad. */
const val ERROR_CODE_NO_FILL = 3

/** Hears what happens to an ad. */
abstract class AdListener {
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdLeftApplication() {}
    open fun onAdOpened() {}
    open fun onAdLoaded() {}
    open fun onAdClosed() {}
    open fun onAdClicked() {}
}

/** A request for an ad. */
class AdRequest private constructor() {
    /** Builds a request. */
    class Builder {
        fun build() = AdRequest()
    }
}

/** A full-screen ad; loads always fail here, so it is loaded only when a test says so. */
class InterstitialAd(context: Context) {
    var adListener: AdListener? = null
    var isLoaded = false

    fun loadAd(request: AdRequest) {
        adListener?.onAdFailedToLoad(ERROR_CODE_NO_FILL)
    }

    fun show() {}
}

/** Plays a native ad's video. */
class VideoController {
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    /** Hears a video's progress. */
    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

/** A loaded native ad. */
class NativeAd(val videoController: VideoController)

/** Loads native ads; loads always fail here. */
class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(ERROR_CODE_NO_FILL)
    }

    /** Builds a loader for one ad unit. */
    class Builder(context: Context) {
        private var listener: AdListener? = null

        fun forNativeAd(onLoaded: (NativeAd) -> Unit) = this

        fun withAdListener(adListener: AdListener) = apply { listener = adListener }

        fun build() = AdLoader(listener)
    }
}
