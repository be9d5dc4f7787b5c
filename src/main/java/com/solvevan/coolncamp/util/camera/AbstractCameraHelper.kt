/*
 * Base for camera helpers. Subclasses start the capture and post-process the photo, while this
 * class supplies shared bitmap scaling, compression and Base64 conversion. getEncodedPhotos turns
 * stored photo paths into upload-ready strings: each file is decoded, compressed to JPEG at
 * quality 100 and Base64-encoded.
 */
package com.solvevan.coolncamp.util.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.views.custom.PhotoLayout
import java.io.ByteArrayOutputStream
import java.io.File

abstract class AbstractCameraHelper {

    abstract fun takePhoto(activity: AppCompatActivity, launcher: ActivityResultLauncher<Uri>): String?

    abstract fun handlePhotoTaken(
        activity: AppCompatActivity,
        photoPath: String,
        layout_view: View,
        loaderLayout: View,
        photoLayout: PhotoLayout
    )

    /**
     * Drops empty paths and paths whose file does not exist, so the result can be shorter than the
     * input. Line breaks added by Base64.DEFAULT are stripped, so each photo becomes a single-line
     * string.
     */
    fun getEncodedPhotos(photos: List<String>): List<String> =
        photos.filter { it.isNotEmpty() }
            .map { encodeBase64(it).replace("\n", "") }
            .filter { it.isNotEmpty() }


    private fun encodeBase64(path: String): String {
        val fileExists = File(path).exists()

        return if (fileExists) {
            val bitmap = BitmapFactory.decodeFile(path)
            bytesToStringBase64(bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG))
        } else {
            ""
        }

    }

    /**
     * The bitmap is scaled to exactly width by height, so the aspect ratio is kept only if the
     * caller passes matching proportions.
     */
    protected fun resizeImageRunTime(bitmap: Bitmap,
                                     width: Int,
                                     height: Int,
                                     isFilter: Boolean): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, isFilter)
    }

    protected fun resizeImageRunTime(byteArray: ByteArray,
                                     width: Int,
                                     height: Int,
                                     isFilter: Boolean): Bitmap {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size), width, height, isFilter)
    }

    protected fun bitmapToBytes(bitmap: Bitmap, format: Bitmap.CompressFormat): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 100 gives the least lossy JPEG; formats such as PNG ignore the quality value.
        bitmap.compress(format, 100, stream)
        return stream.toByteArray()
    }

    protected fun bytesToBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    protected fun bytesToBitmap(byteArray: ByteArray, format: Bitmap.CompressFormat): Bitmap {
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        bitmap.compress(format, 100, ByteArrayOutputStream())
        return bitmap
    }

    protected fun bytesToStringBase64(byteArray: ByteArray): String {
        // Base64.DEFAULT inserts a line break every 76 characters, which is why getEncodedPhotos
        // removes them.
        return StringBuilder(Base64.encodeToString(byteArray, Base64.DEFAULT)).toString()
    }

    protected fun stringBase64ToBytes(stringBase64: String): ByteArray {
        return Base64.decode(stringBase64, Base64.DEFAULT)
    }
}
