/*
 * Binds the custom_view_master_link_card tree: a LinearLayout root containing an icon, a label and
 * a ConstraintLayout. Unlike CustomViewMasterLinkBinding, masterLinkLayout here is a child found
 * by id, not the root. inflate builds the tree and calls bind, which needs all three children
 * present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomViewMasterLinkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout masterLinkLayout;

  private CustomViewMasterLinkCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ConstraintLayout masterLinkLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.masterLinkLayout = masterLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMasterLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMasterLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params during inflation. A true flag then adds the root,
    // and the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.custom_view_master_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMasterLinkCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The lookup order is icon, label, then master_link_layout. For example, if only the
    // ConstraintLayout is missing, id is R.id.master_link_layout at the break.
    missingId: {
      ImageView icon;
      id = R.id.icon;
      icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      TextView label;
      id = R.id.label;
      label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      ConstraintLayout masterLinkLayout;
      id = R.id.master_link_layout;
      masterLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLinkLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three lookups succeed.
      return new CustomViewMasterLinkCardBinding((LinearLayout) rootView, icon, label,
          masterLinkLayout);
    }
    // The failed id is turned into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
