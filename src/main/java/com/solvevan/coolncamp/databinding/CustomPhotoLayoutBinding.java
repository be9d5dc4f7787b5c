/*
 * Binds the custom_photo_layout tree: a LinearLayout root holding two ImageViews, image1 and
 * image2. inflate builds the tree and calls bind. bind finds both images by id and throws if
 * either is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  private CustomPhotoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this step. A true flag adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhotoLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // image1 is checked before image2. If only image2 is missing, id holds R.id.image2 when the
    // block is left.
    missingId: {
      ImageView image1;
      id = R.id.image1;
      image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      ImageView image2;
      id = R.id.image2;
      image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both images are found.
      return new CustomPhotoLayoutBinding((LinearLayout) rootView, image1, image2);
    }
    // The saved id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
