package unnamed

/** Body of the bind check: the scale's product id, serial and QR code id. */
data class VerifyBody(val mac: String?, val sn: String?, val qrCodeId: String?)
