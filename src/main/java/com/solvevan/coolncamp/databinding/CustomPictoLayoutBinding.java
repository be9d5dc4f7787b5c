/*
 * Binds the custom_picto_layout tree: a LinearLayout root with an ImageView and two TextViews,
 * named before and after. The inflate overloads inflate the resource and pass the root to bind.
 * bind looks up the three children by id and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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

public final class CustomPictoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabelAfter;

  @NonNull
  public final TextView customPictoLabelBefore;

  private CustomPictoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customPictoImageview, @NonNull TextView customPictoLabelAfter,
      @NonNull TextView customPictoLabelBefore) {
    this.rootView = rootView;
    this.customPictoImageview = customPictoImageview;
    this.customPictoLabelAfter = customPictoLabelAfter;
    this.customPictoLabelBefore = customPictoLabelBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPictoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPictoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but not the right to attach. Attaching happens below only
    // when the flag is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_picto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPictoLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The children are checked as image view, then label_after, then label_before, which is not
    // the order they appear in the field names. For example, if both labels are missing, the
    // message names custom_picto_label_after, because that check runs first.
    missingId: {
      ImageView customPictoImageview;
      id = R.id.custom_picto_imageview;
      customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      TextView customPictoLabelAfter;
      id = R.id.custom_picto_label_after;
      customPictoLabelAfter = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabelAfter == null) {
        break missingId;
      }

      TextView customPictoLabelBefore;
      id = R.id.custom_picto_label_before;
      customPictoLabelBefore = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabelBefore == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new CustomPictoLayoutBinding((LinearLayout) rootView, customPictoImageview,
          customPictoLabelAfter, customPictoLabelBefore);
    }
    // id still holds the value from the failed step, and getResourceName turns it into readable
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
