/*
 * Binds the row_checkbox_item layout, whose ConstraintLayout root holds a CheckBox, a TextView
 * label and two ImageViews, check and uncheck. inflate builds the tree and calls bind, which finds
 * four children by ID and reuses the root itself as checkboxLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class RowCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final CheckBox checkbox;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView uncheck;

  private RowCheckboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout checkboxLayout, @NonNull TextView label,
      @NonNull ImageView uncheck) {
    this.rootView = rootView;
    this.check = check;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.label = label;
    this.uncheck = uncheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned and bound; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup here: checkboxLayout is the root itself, and findChildViewById searches only
      // descendants. The cast runs before label and uncheck are searched, so a root of another
      // type fails here with ClassCastException even when every child exists.
      ConstraintLayout checkboxLayout = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.uncheck;
      ImageView uncheck = ViewBindings.findChildViewById(rootView, id);
      if (uncheck == null) {
        break missingId;
      }

      // Reached only after the four lookups succeed; rootView is passed twice, as root and as
      // checkboxLayout.
      return new RowCheckboxItemBinding((ConstraintLayout) rootView, check, checkbox, checkboxLayout,
          label, uncheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
