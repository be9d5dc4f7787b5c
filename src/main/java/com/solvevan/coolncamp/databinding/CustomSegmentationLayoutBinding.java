/*
 * Binds the custom_segmentation_layout tree: a LinearLayout root with one ImageView and one
 * TextView. It uses the same child ids as CustomNamedPictoLayoutBinding but inflates a different
 * resource. inflate builds the tree and calls bind, which finds both children or throws.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomSegmentationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customNamedPictoImageview;

  @NonNull
  public final TextView customNamedPictoLabel;

  private CustomSegmentationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customNamedPictoImageview, @NonNull TextView customNamedPictoLabel) {
    this.rootView = rootView;
    this.customNamedPictoImageview = customNamedPictoImageview;
    this.customNamedPictoLabel = customNamedPictoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSegmentationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSegmentationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides only layout params, because the inflater does not attach. When the flag is
    // true, the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_segmentation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSegmentationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The image view is looked up before the label. If both are absent, the exception names
    // custom_named_picto_imageview.
    missingId: {
      ImageView customNamedPictoImageview;
      id = R.id.custom_named_picto_imageview;
      customNamedPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customNamedPictoImageview == null) {
        break missingId;
      }

      TextView customNamedPictoLabel;
      id = R.id.custom_named_picto_label;
      customNamedPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customNamedPictoLabel == null) {
        break missingId;
      }

      // Both children are non-null by this point. The root must be a LinearLayout for this cast to
      // succeed.
      return new CustomSegmentationLayoutBinding((LinearLayout) rootView, customNamedPictoImageview,
          customNamedPictoLabel);
    }
    // This converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
