/*
 * Binds the custom_view_master_link tree, whose root is a ConstraintLayout. The root holds an
 * icon, a label and two FrameLayouts named lineTop and lineBottom. The inflate overloads build the
 * tree and defer to bind, which finds the four children by id. The root itself is stored as
 * masterLinkLayout, so that field and getRoot() return one object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomViewMasterLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout lineBottom;

  @NonNull
  public final FrameLayout lineTop;

  @NonNull
  public final ConstraintLayout masterLinkLayout;

  private CustomViewMasterLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull FrameLayout lineBottom, @NonNull FrameLayout lineTop,
      @NonNull ConstraintLayout masterLinkLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.masterLinkLayout = masterLinkLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMasterLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMasterLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params match that container. Attaching happens
    // only through the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.custom_view_master_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMasterLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The lookup order is icon, label, line_bottom, then line_top, so the bottom line is checked
    // before the top one. For example, if both lines are missing, the message names line_bottom.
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

      FrameLayout lineBottom;
      id = R.id.line_bottom;
      lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      FrameLayout lineTop;
      id = R.id.line_top;
      lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // No lookup is done here, because masterLinkLayout is the root cast to ConstraintLayout. A
      // root of another type throws ClassCastException at this line.
      ConstraintLayout masterLinkLayout = (ConstraintLayout) rootView;

      return new CustomViewMasterLinkBinding((ConstraintLayout) rootView, icon, label, lineBottom,
          lineTop, masterLinkLayout);
    }
    // This is reached only by a break. The resource name of the stored id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
