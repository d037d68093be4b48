/*
 * Handles a session-info result through both the partner API and VPN SDK callback interfaces, so
 * one instance can be passed to either. On success it writes the IP of the first success entry
 * into the activity's tvIpAddress view. Every failure is shown as a long toast with the error
 * message.
 */
package com.evlavio.proxy.Activities

import android.widget.Toast
import com.anchorfree.partner.api.callback.Callback
import com.anchorfree.partner.exceptions.PartnerRequestException
import com.anchorfree.sdk.SessionInfo
import com.anchorfree.vpnsdk.exceptions.VpnException

class UpdateUiSessionCallback(private val activity: ContentsActivity) : Callback<SessionInfo>,
    com.anchorfree.vpnsdk.callbacks.Callback<SessionInfo> {
    override fun success(sessionInfo: SessionInfo) {
        val successInfoList =
            sessionInfo.connectionStatus.successInfo
        // A null or empty success list leaves the IP text unchanged, and only entry 0 is used when
        // there are several.
        if (successInfoList != null && successInfoList.size > 0) {
            activity.tvIpAddress!!.text=successInfoList[0].ip
        }
    }

    override fun failure(error: PartnerRequestException?) {
        // error may be null here, and error?.message then produces the text "null" in the toast.
        Toast.makeText(activity.applicationContext, "" + error?.message, Toast.LENGTH_LONG).show()
    }

    override fun failure(exception: VpnException) {
        Toast.makeText(activity.applicationContext, "" + exception.message, Toast.LENGTH_LONG).show()
    }
}
