package app.qr

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Encodes a text as a QR code with ZXing and draws it as a bitmap of the given options.
 */
class QrGenerator(private val options: QrOptions) {

    fun generate(text: String): Bitmap {
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to options.errorLevel.level,
            EncodeHintType.MARGIN to options.margin
        )
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, options.size, options.size, hints)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) options.color else options.backgroundColor
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
