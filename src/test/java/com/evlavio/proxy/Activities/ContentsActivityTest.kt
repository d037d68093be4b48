package com.evlavio.proxy.Activities

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.anchorfree.partner.api.callback.Callback
import com.anchorfree.partner.exceptions.PartnerRequestException
import com.anchorfree.sdk.ConnectionStatus
import com.anchorfree.sdk.SessionInfo
import com.anchorfree.sdk.VpnClient
import com.anchorfree.vpnsdk.exceptions.VpnException
import com.evlavio.proxy.Config
import com.evlavio.proxy.R
import com.evlavio.proxy.launchApp
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** What the main screen does, each from a tap in the app as its launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class ContentsActivityTest {
    private val serverIp = InetAddress.getByName("localhost").hostAddress

    @After
    fun reset() {
        VpnClient.stop()
        MainActivity.type = "ad"
        Config.vip_subscription = false
        System.clearProperty("vpn.server.host")
    }

    private fun ContentsActivity.tap() = findViewById<View>(R.id.btnConnect)!!.performClick()

    private fun ContentsActivity.label() = tvIpAddress!!.text.toString()

    private fun alert() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?

    private fun press(button: Int) {
        alert()!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun vpnUp(): Boolean {
        var up = false
        VpnClient.isConnected(object : Callback<Boolean> {
            override fun success(result: Boolean) {
                up = result
            }

            override fun failure(error: PartnerRequestException) = fail()
        })
        return up
    }

    @Test
    fun launcherOpensTheMainScreen() {
        assertEquals("Connect", launchApp().findViewById<android.widget.Button>(R.id.btnConnect)!!.text)
    }

    @Test
    fun tapConnectsAndShowsTheSessionIp() {
        val screen = launchApp()
        screen.tap()
        assertTrue(vpnUp())
        assertEquals("Connect", screen.STATUS)
        assertEquals(serverIp, screen.label())
    }

    @Test
    fun tapWhileConnectedAsksThenDisconnects() {
        val screen = launchApp()
        screen.tap()
        screen.tap()
        assertEquals("Disconnect", screen.STATUS)
        press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(vpnUp())
        screen.tap()
        press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(vpnUp())
        assertEquals(screen.getString(R.string.not_connected), screen.label())
    }

    @Test
    fun failuresAreToasted() {
        val screen = launchApp()
        ContentsActivityConnectCallback(screen).failure(PartnerRequestException("state unknown"))
        assertEquals("state unknown", ShadowToast.getTextOfLatestToast())
        UpdateUiSessionCallback(screen).failure(null as PartnerRequestException?)
        assertEquals("null", ShadowToast.getTextOfLatestToast())
        UpdateUiSessionCallback(screen).failure(VpnException("no session"))
        assertEquals("no session", ShadowToast.getTextOfLatestToast())
        System.setProperty("vpn.server.host", "[")
        screen.tap()
        assertFalse(vpnUp())
        assertEquals("Cannot reach [", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noSuccessEntryLeavesTheLabel() {
        val screen = launchApp()
        screen.updateUI()
        assertEquals(screen.getString(R.string.not_connected), screen.label())
        UpdateUiSessionCallback(screen).success(SessionInfo(ConnectionStatus(null)))
        assertEquals(screen.getString(R.string.not_connected), screen.label())
    }

    @Test
    fun failedAdsStillConnectAndReachTheAlert() {
        for (type in listOf("ad", "audience")) {
            MainActivity.type = type
            val screen = launchApp()
            val audienceAd = screen.facebookInterstitialAd
            screen.tap()
            assertEquals(serverIp, screen.label())
            screen.tap()
            assertTrue(alert()!!.isShowing)
            assertEquals(type != "ad", audienceAd !== screen.facebookInterstitialAd)
            alert()!!.dismiss()
            reset()
        }
    }

    @Test
    fun closingAShownAdLeadsOn() {
        val screen = launchApp()
        val ad = screen.mInterstitialAd!!
        ad.isLoaded = true
        screen.tap()
        assertFalse(vpnUp())
        ad.adListener!!.onAdClosed()
        assertTrue(vpnUp())
        screen.tap()
        assertNull(alert())
        ad.adListener!!.onAdClosed()
        assertTrue(alert()!!.isShowing)
    }

    @Test
    fun subscriptionSkipsTheAds() {
        Config.vip_subscription = true
        MainActivity.type = "audience"
        val screen = launchApp()
        val audienceAd = screen.facebookInterstitialAd
        screen.tap()
        assertTrue(vpnUp())
        screen.tap()
        assertTrue(alert()!!.isShowing)
        assertSame(audienceAd, screen.facebookInterstitialAd)
    }

    @Test
    fun failedNativeAdIsLogged() {
        launchApp()
        assertTrue(ShadowLog.getLogsForTag("ads").any { it.msg == "ads man native3" })
    }
}
