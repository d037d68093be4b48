package com.evlavio.proxy.Activities

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.anchorfree.sdk.VpnClient
import com.evlavio.proxy.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * The main screen. Its connect button asks the VPN for its state, and the answer connects or
 * offers to disconnect, after an interstitial where the ad gate lets one run; the label shows the
 * session's IP.
 */
class ContentsActivity : Activity() {
    var STATUS = "Connect"
    var mInterstitialAd: InterstitialAd? = null
    var facebookInterstitialAd: com.facebook.ads.InterstitialAd? = null
    var tvIpAddress: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contents)
        tvIpAddress = findViewById(R.id.tvIpAddress)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        facebookInterstitialAd =
            com.facebook.ads.InterstitialAd(this, MainActivity.indratech_toto_27640849_fb_interstitial_id)
        facebookInterstitialAd!!.loadAd(
            facebookInterstitialAd!!.buildLoadAdConfig().withAdListener(NoOpInterstitialAdListener()).build()
        )
        AdLoader.Builder(this)
            .forNativeAd { it.videoController.videoLifecycleCallbacks = NativeVideoLifecycleCallback() }
            .withAdListener(RefreshAdLoaderListener())
            .build()
            .loadAd(AdRequest.Builder().build())
        findViewById<TextView>(R.id.btnConnect)!!.setOnClickListener {
            VpnClient.isConnected(ContentsActivityConnectCallback(this))
        }
    }

    fun updateUI() = VpnClient.getSessionInfo(UpdateUiSessionCallback(this))

    fun connectToVpn() {
        Handler(Looper.getMainLooper()).post(ShowConnectProgressRunnable)
        VpnClient.start(UpdateUiSessionCallback(this))
    }

    fun disconnectAlert() {
        AlertDialog.Builder(this)
            .setMessage(R.string.disconnect_question)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                VpnClient.stop()
                tvIpAddress!!.setText(R.string.not_connected)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
