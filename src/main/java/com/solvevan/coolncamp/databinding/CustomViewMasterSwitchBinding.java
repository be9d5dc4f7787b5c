/*
 * Holds typed references to the views of the custom_view_master_switch layout: an icon, a label,
 * two FrameLayout lines and a SwitchCompat, all under a ConstraintLayout root. Callers either call
 * inflate, which inflates the layout and passes the result to bind, or hand an already inflated
 * root straight to bind. bind looks up each child by ID and stops at the first one that is absent,
 * so a constructed instance has every field set. The root object is returned by getRoot and is
 * also exposed as masterSwitchLayout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomViewMasterSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout masterSwitchLayout;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final FrameLayout switchLineBottom;

  @NonNull
  public final FrameLayout switchLineTop;

  @NonNull
  public final SwitchCompat switchMasterSwitch;

  private CustomViewMasterSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout masterSwitchLayout, @NonNull ImageView switchIcon,
      @NonNull TextView switchLabel, @NonNull FrameLayout switchLineBottom,
      @NonNull FrameLayout switchLineTop, @NonNull SwitchCompat switchMasterSwitch) {
    this.rootView = rootView;
    this.masterSwitchLayout = masterSwitchLayout;
    this.switchIcon = switchIcon;
    this.switchLabel = switchLabel;
    this.switchLineBottom = switchLineBottom;
    this.switchLineTop = switchLineTop;
    this.switchMasterSwitch = switchMasterSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMasterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMasterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that suit that parent, while attachToParent is
    // forced to false here. The view is added to parent below only when the caller asks for it.
    View root = inflater.inflate(R.layout.custom_view_master_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMasterSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the labelled block the
    // exception can name the view that was missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-child check.
      ConstraintLayout masterSwitchLayout = (ConstraintLayout) rootView;

      id = R.id.switch_icon;
      // findChildViewById searches the root's descendants but not the root itself, which is why
      // the root's own field is taken from a cast.
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switch_label;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switch_line_bottom;
      FrameLayout switchLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (switchLineBottom == null) {
        break missingId;
      }

      id = R.id.switch_line_top;
      FrameLayout switchLineTop = ViewBindings.findChildViewById(rootView, id);
      if (switchLineTop == null) {
        break missingId;
      }

      id = R.id.switch_masterSwitch;
      SwitchCompat switchMasterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchMasterSwitch == null) {
        break missingId;
      }

      return new CustomViewMasterSwitchBinding((ConstraintLayout) rootView, masterSwitchLayout,
          switchIcon, switchLabel, switchLineBottom, switchLineTop, switchMasterSwitch);
    }
    // Reached only through a break. For example, if switch_label is absent, id still holds
    // R.id.switch_label, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
