package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Two photo slots whose paths persist as a JSON array under the property named by the name
 * attribute; an empty string marks an empty slot.
 */
class PhotoLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), KoinComponent {

    //region companion object
    /**
     * Companion object
     */
    companion object {
        /**
         * Slot index the camera flow is filling, saved so storePhotoPath knows where to put the
         * result; defaults to 0 when absent.
         */
        const val CURRENT_PHOTO_NUMBER_STATE = "CurrentPhotoNumber"
        /**
         * Starts both slots empty so the array always has MAX_PHOTO_INDEX + 1 entries.
         */
        private const val DEFAULT_EMPTY_PHOTO_PATHS = "['','']"
        /**
         * Highest valid slot index, giving two slots, 0 and 1; every index check and loop relies
         * on it.
         */
        private const val MAX_PHOTO_INDEX = 1
    }
    //endregion

    //region variables
    private val cameraHelper: AbstractCameraHelper by inject()
    private lateinit var photos: Array<String>
    private lateinit var name: String
    var listener: PhotoUpdateListener? = null
    val imageView1: ImageView
        get() = findViewById(R.id.image1)
    val imageView2: ImageView
        get() = findViewById(R.id.image2)
    //endregion

    //region initialization
    /**
     * Initialization
     * @param attrs Attribute set
     */
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_photo_layout, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.PhotoLayout, 0, 0).apply {
            // styleable index 0: name of the stored property
            name = this.getString(0) ?: ""
            // Without a name attribute the key is "", so the state is shared with any other such
            // layout.
            val s = PropertiesStateHelper.restoreProperty(name, DEFAULT_EMPTY_PHOTO_PATHS)
            photos = GsonHelper.fromJson(s, Array<String>::class.java)
            // Runs inside init, so the slots show stored photos or the add-photo placeholder as
            // soon as the view is inflated.
            refreshLayout()
        }
    }

    init {
        init(attrs)
    }
    //endregion

    //region public methods
    /**
     * Is photo taken ?
     * @param photoNumber Photo index
     * @return True : photo is already taken ; false : otherwise
     */
    fun isPhotoTaken(photoNumber: Int): Boolean {
        if (photoNumber < 0 || photoNumber > MAX_PHOTO_INDEX) {
            throw IllegalArgumentException()
        }
        return photos[photoNumber].isNotEmpty()
    }

    /**
     * Get photo path
     * @param photoNumber Photo index
     * @return Photo path value
     */
    fun getPhotoPath(photoNumber: Int): String {
        if (photoNumber < 0 || photoNumber > MAX_PHOTO_INDEX) {
            throw IllegalArgumentException()
        }
        return photos[photoNumber]
    }

    /**
     * Delete photo path
     * @param photoNumber Photo index
     */
    fun deletePhotoPath(photoNumber: Int) {
        if (photoNumber < 0 || photoNumber > MAX_PHOTO_INDEX) {
            throw IllegalArgumentException()
        }
        updatePhoto(photoNumber, "")
    }

    /**
     * Get all photos path
     * @return All saved photos path
     */
    fun getAllPhotosPath(): List<String> {
        // Skips empty slots, so the list size is 0 to 2 and positions do not map to slot indices.
        return photos.filter {
            it.isNotEmpty()
        }.toList()
    }

    /**
     * Store photo path
     * @param path Photo path to store
     */
    fun storePhotoPath(path: String) {
        // Throws NumberFormatException if the stored value is not an integer.
        val photoNumber = PropertiesStateHelper.restoreProperty(CURRENT_PHOTO_NUMBER_STATE, "0").toInt()
        if (photoNumber < 0 || photoNumber > MAX_PHOTO_INDEX) {
            throw IllegalArgumentException()
        }
        updatePhoto(photoNumber, path)
        // Cleared after use so the next capture falls back to slot 0 unless a slot is set again.
        PropertiesStateHelper.removeProperty(CURRENT_PHOTO_NUMBER_STATE)
        // Notified after the state is saved and the layout refreshed.
        listener?.onPhotoUpdated()
    }

    /**
     * Clear all photos
     */
    fun clearAllPhotos() {
        // Each deletion saves and refreshes separately, so this persists MAX_PHOTO_INDEX + 1
        // times.
        for (i in 0..MAX_PHOTO_INDEX) {
            deletePhotoPath(i)
        }
    }

    /**
     * Get encoded photos
     * @return Encoded photos list
     */
    fun getEncodedPhotos(): List<String> {
        // Passes all slots, including empty strings.
        return cameraHelper.getEncodedPhotos(photos.asList())
    }
    //endregion

    //region private methods
    /**
     * Update photo path
     * @param photoNumber Photo index
     * @param path Path to assign to photo
     */
    private fun updatePhoto(photoNumber: Int, path: String) {
        photos[photoNumber] = path
        // Saves on every change so the paths survive the view being recreated.
        PropertiesStateHelper.saveProperty(name, JsonHelper.toJson(photos))
        refreshLayout()
    }

    /**
     * Refresh layout
     */
    private fun refreshLayout() {
        for (i in 0..MAX_PHOTO_INDEX) {
            if (photos[i].isEmpty()) {
                displayAddPhotoDrawable(i)
            } else {
                displayPhoto(i)
            }
        }
    }
    //endregion

    //region private methods
    /**
     * Display photo
     * @param photoNumber Photo index
     */
    private fun displayPhoto(photoNumber: Int) {
        if (photoNumber < 0 || photoNumber > MAX_PHOTO_INDEX) {
            throw IllegalArgumentException()
        }
        // Any index other than 0 maps to the second image view.
        val imageView: ImageView = if (photoNumber == 0) {
            imageView1
        } else {
            imageView2
        }
        imageView.apply {
            alpha = 1f
            // Removes the border set by the placeholder state.
            background = null
            ImageLoaderHelper.load(context, this, photos[photoNumber])
        }
    }

    /**
     * Display "Add photo" drawable
     * @param photoNumber Photo index
     */
    private fun displayAddPhotoDrawable(photoNumber: Int) {
        val imageView: ImageView = if (photoNumber == 0) {
            imageView1
        } else {
            imageView2
        }
        imageView.apply {
            // Placeholder is half transparent with a border to mark an empty slot.
            alpha = .5f
            background = ContextCompat.getDrawable(context, R.drawable.image_border)
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_a_photo))
        }
    }
    //endregion
}
