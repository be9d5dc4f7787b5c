/*
 * Captures a photo with the system camera and turns it into a small JPEG kept in app storage.
 * takePhoto creates a fixed-name file in the app's external Pictures directory, shares it through
 * a FileProvider URI, starts the capture and returns the file path. The caller later passes that
 * path to handlePhotoTaken. handlePhotoTaken shows a loader, then in the background rotates the
 * image to match its EXIF orientation, scales it down, recompresses it and saves it under a
 * timestamped name. On success it deletes the temporary file and hands the new path to the
 * PhotoLayout.
 */
package com.solvevan.coolncamp.util.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.CoroutinesAsyncTask
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.views.custom.PhotoLayout
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Camera helper class
 */
class CameraHelper : AbstractCameraHelper() {

    val TAG = CameraHelper::class.java.simpleName

    override fun takePhoto(
        activity: AppCompatActivity,
        launcher: ActivityResultLauncher<Uri>
    ): String? {
        // If the file cannot be created, the error is logged, the camera is not launched and null
        // is returned.
        var photoFile: File? = null
        try {
            photoFile = createTempImageFile(activity)
        } catch (ex: IOException) {
            Log.e(TAG, ex.message, ex)
        }

        if (photoFile != null) {
            val photoUri = FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.com.solvevan.coolncamp",
                photoFile
            )
            launcher.launch(photoUri)
        }
        return photoFile?.absolutePath
    }


    override fun handlePhotoTaken(
        activity: AppCompatActivity,
        photoPath: String,
        layout_view: View,
        loaderLayout: View,
        photoLayout: PhotoLayout
    ) {
        object : CoroutinesAsyncTask<Void, Void, String?>("handlePhotoTakenAsyncTask") {
            override fun onPreExecute() {
                // The loader stays visible until onPostExecute hides it, whether or not saving
                // succeeded.
                activity.showLoader(true, layout_view, loaderLayout)
            }

            override fun doInBackground(vararg params: Void?): String? {

                val srcBitmap = BitmapFactory.decodeFile(photoPath)
                val exif = ExifInterface(photoPath)
                // A missing tag defaults to 1, the normal orientation. That value and any flip
                // value fall to the else branch and leave the bitmap unrotated.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                val rotatedBitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(srcBitmap, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(srcBitmap, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(srcBitmap, 270f)
                    else -> srcBitmap
                }

                // For a 90 or 270 rotation the target becomes portrait. For example, a 4000×3000
                // capture tagged ROTATE_90 is rotated to 3000×4000 and then scaled to 480×640.
                val maxSizeX =
                    if (orientation != ExifInterface.ORIENTATION_ROTATE_90 && orientation != ExifInterface.ORIENTATION_ROTATE_270) 640 else 480
                val maxSizeY =
                    if (orientation != ExifInterface.ORIENTATION_ROTATE_90 && orientation != ExifInterface.ORIENTATION_ROTATE_270) 480 else 640

                val resizedBitmap = resizeImageRunTime(rotatedBitmap, maxSizeX, maxSizeY, false)

                val out = ByteArrayOutputStream()
                // Compressing at quality 50 and decoding back bakes the JPEG loss into
                // finalBitmap. The bitmap is compressed again at quality 100 when it is saved.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                val finalBitmap =
                    BitmapFactory.decodeStream(ByteArrayInputStream(out.toByteArray()))
                // The app issuer string is used both as the file-name prefix and as the
                // subdirectory under Pictures.
                val photoPath = savePhotoInMemoryDevice(
                    finalBitmap,
                    activity.getString(R.string.app_issuer),
                    activity.getString(R.string.app_issuer),
                    Bitmap.CompressFormat.JPEG,
                    true,
                    activity
                )
                // A failed save gives null, so the branch below is skipped and the temporary
                // photo is kept.
                return photoPath
            }

            override fun onPostExecute(result: String?) {
                if (result != null) {
                    // Here photoPath is the temporary capture file from the method parameter. The
                    // val declared inside doInBackground is not visible in this callback.
                    File(photoPath).let {
                        if (it.exists()) {
                            it.delete()
                        }
                    }
                    photoLayout.storePhotoPath(result)
                }
                activity.showLoader(false, layout_view, loaderLayout)
            }
        }.execute()
    }

    /**
     * Creates a temporary image file named after the app issuer string, with a .jpg extension.
     */
    private fun createTempImageFile(activity: AppCompatActivity): File {
        // The name is fixed, so every capture reuses the same temporary file. createNewFile leaves
        // an existing file in place, and the camera overwrites it.
        val imageFileName = activity.getString(R.string.app_issuer)
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val file = File(storageDir, "$imageFileName.jpg").apply {
            createNewFile()
        }
        Log.i(TAG, "Creates temporary file : ${file.absolutePath}")
        return file
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Filtering smooths the rotated pixels; a 90 or 270 degree rotation swaps the result's
        // width and height.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    private fun savePhotoInMemoryDevice(
        bitmap: Bitmap?,
        photoNameOrigin: String, directoryName: String, format: Bitmap.CompressFormat,
        autoIncrementNameByDate: Boolean, activity: Activity
    ): String? {
        if (bitmap == null)
            return null
        val bytes = ByteArrayOutputStream()
        bitmap.compress(format, 100, bytes)
        // The 14-digit timestamp has one-second resolution. Two saves in the same second get the
        // same name, and the later one overwrites the earlier.
        val now =
            SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime())
        // The extension follows the format. Any format other than PNG or JPEG gets .webp.
        val photoName = when (format) {
            Bitmap.CompressFormat.PNG -> (if (autoIncrementNameByDate) "${photoNameOrigin}_$now" else "$photoNameOrigin") + ".png"
            Bitmap.CompressFormat.JPEG -> (if (autoIncrementNameByDate) "${photoNameOrigin}_$now" else "$photoNameOrigin") + ".jpeg"
            else -> (if (autoIncrementNameByDate) "${photoNameOrigin}_$now" else "$photoNameOrigin") + ".webp"
        }
        // Each fallback runs only if the previous lookup threw. A null directory without an
        // exception skips saving, and the method returns null.
        var saveDir: File?
        try {
            saveDir = activity.applicationContext
                .getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES + "/" + directoryName + "/"
                )
        } catch (e: Exception) {
            try {
                saveDir =
                    activity.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            } catch (e2: Exception) {
                try {
                    saveDir = Environment.getDataDirectory()
                } catch (e3: Exception) {
                    saveDir = Environment.getRootDirectory()
                }
            }
        }

        if (saveDir != null) {
            if (!saveDir.exists()) {
                // Creates the issuer subdirectory on first use.
                saveDir.mkdirs()
            }
            val f = File(saveDir, photoName)
            try {
                f.createNewFile()
                val fo = FileOutputStream(f)
                fo.write(bytes.toByteArray())
                fo.close()
                return f.absolutePath
            } catch (e: Exception) {
                return null
            }

        }
        return null
    }


}
