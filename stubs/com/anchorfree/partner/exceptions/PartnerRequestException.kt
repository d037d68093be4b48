// Stand-in for the VPN SDK's partner request error; the real SDK is not served here.
package com.anchorfree.partner.exceptions

/** A failed partner request. */
class PartnerRequestException(message: String?) : Exception(message)
