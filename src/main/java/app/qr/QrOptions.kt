package app.qr

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * How QrGenerator draws a code: the bitmap's side in pixels, the colours of the dark and light
 * modules, the error correction level and the quiet zone in modules.
 */
data class QrOptions(
    val size: Int,
    val color: Int,
    val backgroundColor: Int,
    val errorLevel: QrErrorLevel,
    val margin: Int
) {
    enum class QrErrorLevel(val level: ErrorCorrectionLevel) {
        High(ErrorCorrectionLevel.H)
    }
}
