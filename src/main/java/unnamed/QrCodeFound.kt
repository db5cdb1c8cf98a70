package unnamed

/** What reading a QR code from a picked image gave: the code's text. */
data class QrCodeFound(@JvmField val text: String)

/** The picked image could not be decoded into a bitmap. */
object QrImageMissing

/** The image was read, but it holds no QR code. */
object QrCodeNotFound

/** Reading the image failed. */
object QrImageError
