/*
 * Binds the custom_picto_wrapped_layout tree. It uses the same three child ids and field types as
 * CustomPictoLayoutBinding but inflates a different layout resource. The inflate overloads build
 * the tree and call bind. bind returns a binding only when the ImageView and both TextViews are
 * found under the LinearLayout root.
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

public final class CustomPictoWrappedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPictoImageview;

  @NonNull
  public final TextView customPictoLabelAfter;

  @NonNull
  public final TextView customPictoLabelBefore;

  private CustomPictoWrappedLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CustomPictoWrappedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPictoWrappedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params at this point. Adding the root to the
    // parent depends on the flag, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_picto_wrapped_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPictoWrappedLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The lookup order is image view, label_after, then label_before. For example, if only
    // label_before is missing, the first two checks pass and id ends as
    // R.id.custom_picto_label_before.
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

      // The cast happens after every lookup succeeds, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new CustomPictoWrappedLayoutBinding((LinearLayout) rootView, customPictoImageview,
          customPictoLabelAfter, customPictoLabelBefore);
    }
    // The int id is resolved to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
