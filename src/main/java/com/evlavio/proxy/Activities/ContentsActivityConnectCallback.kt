/*
 * Reacts to the result of a VPN connection-state query by updating ContentsActivity and then
 * either disconnecting or connecting, possibly with an interstitial ad shown in between. When
 * connected is true, STATUS becomes "Disconnect" and the flow ends in disconnectAlert. When it is
 * false, STATUS becomes "Connect" and the flow ends in updateUI followed by connectToVpn. Ads run
 * only when the ads_switch resource is true and none of the three Config subscription flags is
 * set. They come from Google when MainActivity.type is "ad" and from Facebook Audience Network
 * otherwise. The ad listeners carry the follow-up action, so it runs when the ad closes or fails.
 * The class keeps no state of its own and works only through the activity's fields and methods.
 */
package com.evlavio.proxy.Activities

import android.widget.Toast
import com.anchorfree.partner.api.callback.Callback
import com.anchorfree.partner.exceptions.PartnerRequestException
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.evlavio.proxy.Config
import com.evlavio.proxy.R

internal class ContentsActivityConnectCallback(private val activity: ContentsActivity) :
    Callback<Boolean> {
    /**
     * A null connected value throws at the !! check before any state changes.
     */
    override fun success(connected: Boolean?) {
        if (connected!!) {

            // STATUS is set before any ad work, so it already shows the connected state even if
            // the ad flow never reaches the dialog.
            activity.STATUS = "Disconnect"
            if (MainActivity.type == "ad") {
                if (activity.mInterstitialAd != null) {
                // This replaces any listener left by an earlier connect. Closing the ad, or a
                // failed load, now opens the disconnect dialog instead of connecting again.
                activity.mInterstitialAd!!.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        activity.disconnectAlert()
                    }

                    override fun onAdLeftApplication() {}
                    override fun onAdOpened() {}
                    // An ad loaded through loadAd is shown at once. If isLoaded is still false, it
                    // is requested again.
                    override fun onAdLoaded() {
                        if (activity.mInterstitialAd!!.isLoaded) {
                            activity.mInterstitialAd!!.show()
                        } else {
                            activity.mInterstitialAd!!.loadAd(
                                AdRequest.Builder().build()
                            )
                        }
                    }

                    override fun onAdClosed() {
                        activity.disconnectAlert()
                    }

                    override fun onAdClicked() {
                    }
                }
                }
                // Either an ad already loaded is shown now, or loadAd is called and the listener
                // above shows it once it loads. With ads off or any subscription flag set, the
                // dialog opens at once.
                if (activity.resources.getBoolean(R.bool.ads_switch) && !Config.ads_subscription && !Config.all_subscription && !Config.vip_subscription) {
                    if (activity.mInterstitialAd!!.isLoaded) {
                        activity.mInterstitialAd!!.show()
                    } else {
                        activity.mInterstitialAd!!.loadAd(
                            AdRequest.Builder().build()
                        )
                    }
                } else {
                    activity.disconnectAlert()
                }
            } else {
                if (activity.resources.getBoolean(R.bool.ads_switch) && !Config.ads_subscription && !Config.all_subscription && !Config.vip_subscription) {
                    // A Facebook ad that is already loaded is shown with whatever listener it was
                    // built with. The disconnect listener below is attached only to a newly
                    // created ad.
                    if (activity.facebookInterstitialAd!!.isAdLoaded) {
                        activity.facebookInterstitialAd!!.show()
                    } else {
                        // The SDK is initialized before a new InterstitialAd is created and
                        // loaded.
                        AudienceNetworkAds.initialize(activity)
                        val interstitiallistener: InterstitialAdListener = object :
                            InterstitialAdListener {
                            override fun onInterstitialDisplayed(ad: Ad) {}
                            override fun onAdLoaded(ad: Ad) {


                                activity.facebookInterstitialAd!!.show()
                            }

                            override fun onError(ad: Ad, adError: AdError) {
                                activity.disconnectAlert()
                            }

                            override fun onAdClicked(ad: Ad) {}
                            override fun onLoggingImpression(ad: Ad) {}
                            override fun onInterstitialDismissed(ad: Ad) {
                                activity.disconnectAlert()
                            }
                        }
                        // A new ad object replaces the old one. The listener is passed through the
                        // load config, so it shows the ad on load and opens the disconnect dialog
                        // on dismissal or error.
                        activity.facebookInterstitialAd =
                            com.facebook.ads.InterstitialAd(
                                activity,
                                MainActivity.indratech_toto_27640849_fb_interstitial_id
                            )
                        activity.facebookInterstitialAd!!.loadAd(
                            activity.facebookInterstitialAd!!
                                .buildLoadAdConfig().withAdListener(interstitiallistener)
                                .build()
                        )
                    }
                } else {
                    activity.disconnectAlert()
                }
            }
        } else {
            // In the not-connected case, STATUS is set first, then the ad gate decides whether
            // connecting waits for an ad.
            activity.STATUS = "Connect"
            if (activity.resources.getBoolean(R.bool.ads_switch) && !Config.ads_subscription && !Config.all_subscription && !Config.vip_subscription) {
                if (MainActivity.type == "ad") {
                    // Set once the connection starts at the load request, so closing the ad later
                    // does not start it again.
                    var connecting = false
                    // onAdFailedToLoad is empty here because a load request already starts the
                    // connection at once. A failed load therefore still leaves the user
                    // connecting.
                    activity.mInterstitialAd!!.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: Int) {}
                        override fun onAdLeftApplication() {}
                        override fun onAdOpened() {}
                        override fun onAdLoaded() {
                            if (activity.mInterstitialAd!!.isLoaded) {
                                activity.mInterstitialAd!!.show()
                            } else {
                                activity.mInterstitialAd!!.loadAd(
                                    AdRequest.Builder().build()
                                )
                            }
                        }

                        // Closing starts the connection only when the ad was already loaded and
                        // shown directly. In that path connecting is still false; after a fresh
                        // load it is true and this returns early.
                        override fun onAdClosed() {
                            if (connecting) return
                            activity.updateUI()
                            activity.connectToVpn()
                        }

                        override fun onAdClicked() {
                        }
                    }
                    // Already loaded: the ad is shown now, and connecting waits for onAdClosed.
                    // Not loaded: a load is requested and connecting starts right away.
                    if (activity.mInterstitialAd!!.isLoaded) {
                        activity.mInterstitialAd!!.show()
                    } else {
                        activity.mInterstitialAd!!.loadAd(
                            AdRequest.Builder().build()
                        )
                        // Connecting does not wait for the ad; if the ad then loads and is closed,
                        // onAdClosed does not connect again.
                        connecting = true
                        activity.updateUI()
                        activity.connectToVpn()
                    }
                } else {
                    // The Facebook path uses its own connecting flag with the same meaning as in
                    // the Google path.
                    AudienceNetworkAds.initialize(activity)
                    var connecting = false
                    val interstitiallistener: InterstitialAdListener = object :
                        InterstitialAdListener {
                        override fun onInterstitialDisplayed(ad: Ad) {}
                        // Whenever a freshly loaded Facebook ad is ready, it is shown at once.
                        override fun onAdLoaded(ad: Ad) {


                            activity.facebookInterstitialAd!!.show()
                        }

                        // An error does nothing because connectToVpn has already run when this
                        // listener's load was requested.
                        override fun onError(ad: Ad, adError: AdError) {}
                        override fun onAdClicked(ad: Ad) {}
                        override fun onLoggingImpression(ad: Ad) {}
                        // Dismissing connects only if connecting is still false. When the ad was
                        // requested through a new load, connecting is true and the connection has
                        // already started.
                        override fun onInterstitialDismissed(ad: Ad) {
                            if (connecting) return
                            activity.updateUI()
                            activity.connectToVpn()
                        }
                    }
                    if (activity.resources.getBoolean(R.bool.ads_switch) && !Config.ads_subscription && !Config.all_subscription && !Config.vip_subscription) {
                        // A preloaded ad is shown with its earlier listener, not
                        // interstitiallistener. Dismissing it therefore runs whatever that
                        // listener does, and this branch starts no connection itself.
                        if (activity.facebookInterstitialAd!!.isAdLoaded) {
                            activity.facebookInterstitialAd!!.show()
                        } else {


                            // A new InterstitialAd carries interstitiallistener, so loading it
                            // shows the ad while connecting proceeds in parallel.
                            activity.facebookInterstitialAd =
                                com.facebook.ads.InterstitialAd(
                                    activity,
                                    MainActivity.indratech_toto_27640849_fb_interstitial_id
                                )
                            activity.facebookInterstitialAd!!.loadAd(
                                activity.facebookInterstitialAd!!
                                    .buildLoadAdConfig()
                                    .withAdListener(interstitiallistener)
                                    .build()
                            )
                            // As in the Google branch, connecting starts at once, and
                            // onInterstitialDismissed does not connect again.
                            connecting = true
                            activity.updateUI()
                            activity.connectToVpn()
                        }
                    } else {
                        activity.updateUI()
                        activity.connectToVpn()
                    }
                }
            } else {
                // With ads off or any subscription flag set, the connection starts without an ad.
                activity.updateUI()
                activity.connectToVpn()
            }
        }
    }

    override fun failure(error: PartnerRequestException) {
        // Prefixing "" turns a null message into the text "null" instead of failing.
        Toast.makeText(activity.applicationContext, "" + error.message, Toast.LENGTH_LONG).show()
    }

}
