/*
 * Full-screen photo viewer fed through PropertiesStateHelper rather than the Intent: onCreate
 * reads the photo and the delete permission saved before the start, loads the image, and shows the
 * delete button only when allowed. Both buttons leave through the back dispatcher. Only delete
 * sets a result, and that result reaches the caller only when the screen was started with the
 * ForResult launcher.
 */
package com.solvevan.coolncamp.views.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.solvevan.coolncamp.databinding.PreviewPhotoActivityBinding
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

/**
 * Shows one photo full screen. The callers save the photo (a url or a local file path) under
 * "PhotoPreview" and, under "CanDeletePhotoPreview", "true" when the photo may be deleted from
 * here: the delete button then ends the screen with RESULT_PHOTO_DELETED.
 */
class PreviewPhotoActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: PreviewPhotoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewPhotoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImageLoaderHelper.load(this, binding.previewPhotoImageView, PropertiesStateHelper.restorePropertyOrNull(PHOTO_PREVIEW))

        // Only the exact string "true" shows the button; a missing value or any other text hides
        // it.
        val canDelete = PropertiesStateHelper.restorePropertyOrNull(CAN_DELETE_PHOTO_PREVIEW) == "true"
        binding.previewPhotoDelete.visibility = if (canDelete) View.VISIBLE else View.GONE
        binding.previewPhotoDelete.setOnClickListener {
            // The result is set before leaving, so the caller removes the photo from its slot.
            setResult(RESULT_PHOTO_DELETED)
            onBackPressedDispatcher.onBackPressed()
        }

        binding.previewPhotoClose.setOnClickListener {
            // No result is set on this path, so a caller waiting for one gets
            // Activity.RESULT_CANCELED.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val PHOTO_PREVIEW = "PhotoPreview"
        const val CAN_DELETE_PHOTO_PREVIEW = "CanDeletePhotoPreview"

        /**
         * Result code telling the caller the user deleted the photo.
         */
        const val RESULT_PHOTO_DELETED = 1000

        /**
         * Starts the screen with no result to wait for, so a delete done there reaches no one.
         */
        fun slideStartPreviewPhotoActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, PreviewPhotoActivity::class.java)
        }

        /**
         * Starts the screen through the caller's launcher, which is how a deletion comes back as
         * RESULT_PHOTO_DELETED.
         */
        fun slideStartPreviewPhotoActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            NavigationHelper.slideStartActivityForResult(activity, PreviewPhotoActivity::class.java, launcher)
        }
    }
}
