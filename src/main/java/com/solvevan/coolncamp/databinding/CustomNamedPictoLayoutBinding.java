/*
 * Wraps the custom_named_picto_layout tree: a LinearLayout root with one ImageView child and one
 * TextView child. Both inflate overloads inflate the resource and hand the root to bind. bind
 * returns a binding only when both children are found, so each field of a returned instance is
 * non-null.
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

public final class CustomNamedPictoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customNamedPictoImageview;

  @NonNull
  public final TextView customNamedPictoLabel;

  private CustomNamedPictoLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CustomNamedPictoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNamedPictoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because the inflater is told not to attach.
    // Attaching follows the flag, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_named_picto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNamedPictoLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The image view is looked up before the label. If both are missing, the message names
    // custom_named_picto_imageview, because the first break ends the search.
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

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new CustomNamedPictoLayoutBinding((LinearLayout) rootView, customNamedPictoImageview,
          customNamedPictoLabel);
    }
    // The id left from the failed step is turned into its resource name, so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
