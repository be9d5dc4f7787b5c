/*
 * Binds the single-image fiche_hote_label_item layout, whose root is a FrameLayout. inflate and
 * bind work as in the other bindings: one required ImageView is checked, and its absence raises a
 * NullPointerException naming image_label.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class FicheHoteLabelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLabel;

  private FicheHoteLabelItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageLabel) {
    this.rootView = rootView;
    this.imageLabel = imageLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FicheHoteLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the FrameLayout itself is returned. It is added to parent
    // only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fiche_hote_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FicheHoteLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      // Reached only when image_label is found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FicheHoteLabelItemBinding((FrameLayout) rootView, imageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
