/*
 * Holds typed references to the views of the custom_filter_criteria_layout resource, whose root is
 * a LinearLayout. Both inflate overloads build the tree and pass its root to bind, which finds
 * each required child by id and hands them to the private constructor. bind can also be called on
 * a root that is already inflated. The root also serves as customPictoLayout, so getRoot() and
 * that field return the same object.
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

public final class CustomFilterCriteriaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabel;

  @NonNull
  public final LinearLayout customPictoLayout;

  @NonNull
  public final ImageView customPictoOffImageview;

  private CustomFilterCriteriaLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull ImageView customPictoImageview, @NonNull TextView customPictoLabel,
      @NonNull LinearLayout customPictoLayout, @NonNull ImageView customPictoOffImageview) {
    this.rootView = rootView;
    this.bar = bar;
    this.customPictoImageview = customPictoImageview;
    this.customPictoLabel = customPictoLabel;
    this.customPictoLayout = customPictoLayout;
    this.customPictoOffImageview = customPictoOffImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container. Passing
    // false stops the inflater from attaching, and the flag below does the attaching instead. A
    // true flag needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_filter_criteria_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterCriteriaLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Children are checked in the order bar, image view, label, off image view. For example, if
    // bar and the image view exist but the label is absent, id holds R.id.custom_picto_label when
    // the break runs.
    missingId: {
      View bar;
      id = R.id.bar;
      bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      ImageView customPictoImageview;
      id = R.id.custom_picto_imageview;
      customPictoImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoImageview == null) {
        break missingId;
      }

      TextView customPictoLabel;
      id = R.id.custom_picto_label;
      customPictoLabel = ViewBindings.findChildViewById(rootView, id);
      if (customPictoLabel == null) {
        break missingId;
      }

      // This needs no lookup, because the layout field is the root itself. This cast, like the one
      // below, requires the root to be a LinearLayout.
      LinearLayout customPictoLayout = (LinearLayout) rootView;

      ImageView customPictoOffImageview;
      id = R.id.custom_picto_off_imageview;
      customPictoOffImageview = ViewBindings.findChildViewById(rootView, id);
      if (customPictoOffImageview == null) {
        break missingId;
      }

      return new CustomFilterCriteriaLayoutBinding((LinearLayout) rootView, bar,
          customPictoImageview, customPictoLabel, customPictoLayout, customPictoOffImageview);
    }
    // This is reached only by a break. getResourceName turns the saved int id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
