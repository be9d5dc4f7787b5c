/*
 * Binds the photo preview layout: close and delete image buttons and an image view under a
 * ConstraintLayout root. The root is also exposed as previewPhotoContent. bind looks up close,
 * delete and image in that order, assigning the content field from the root between them, and
 * throws naming the first absent id. inflate creates the layout and passes its root to bind.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class PreviewPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton previewPhotoClose;

  /**
   * The root itself, identical to rootView.
   */
  @NonNull
  public final ConstraintLayout previewPhotoContent;

  @NonNull
  public final ImageButton previewPhotoDelete;

  @NonNull
  public final ImageView previewPhotoImageView;

  private PreviewPhotoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton previewPhotoClose, @NonNull ConstraintLayout previewPhotoContent,
      @NonNull ImageButton previewPhotoDelete, @NonNull ImageView previewPhotoImageView) {
    this.rootView = rootView;
    this.previewPhotoClose = previewPhotoClose;
    this.previewPhotoContent = previewPhotoContent;
    this.previewPhotoDelete = previewPhotoDelete;
    this.previewPhotoImageView = previewPhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but not for attaching; addView attaches
    // afterwards, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.preview_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPhotoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.preview_photo_close;
      ImageButton previewPhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoClose == null) {
        break missingId;
      }

      // Assigned by cast, with no lookup and no change to id; if close was found but the root is
      // not a ConstraintLayout, this throws ClassCastException before delete is checked.
      ConstraintLayout previewPhotoContent = (ConstraintLayout) rootView;

      id = R.id.preview_photo_delete;
      ImageButton previewPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoDelete == null) {
        break missingId;
      }

      // Last lookup; if both delete and image are missing, only delete is reported.
      id = R.id.preview_photo_imageView;
      ImageView previewPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoImageView == null) {
        break missingId;
      }

      return new PreviewPhotoActivityBinding((ConstraintLayout) rootView, previewPhotoClose,
          previewPhotoContent, previewPhotoDelete, previewPhotoImageView);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
