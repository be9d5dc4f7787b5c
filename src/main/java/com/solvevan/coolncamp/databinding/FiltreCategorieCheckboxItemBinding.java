/*
 * Wraps a single checkbox row layout: a ConstraintLayout root with two image views, check and
 * uncheck, and a label text view. bind looks up check, casts the root, then looks up label and
 * uncheck, and throws naming the first absent id. checkboxLayout and rootView hold the same
 * object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * A view binding class for the layout file filtre_categorie_checkbox_item.xml. This class holds
 * references to all views in the layout.
 */
public final class FiltreCategorieCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView uncheck;

  /**
   * Private, so instances exist only through bind, after all three lookups succeeded.
   */
  private FiltreCategorieCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull ConstraintLayout checkboxLayout, @NonNull TextView label,
      @NonNull ImageView uncheck) {
    this.rootView = rootView;
    this.check = check;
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
  public static FiltreCategorieCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; when attachToParent is true, parent must be non-null
   * for addView.
   */
  @NonNull
  public static FiltreCategorieCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filtre_categorie_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltreCategorieCheckboxItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // check is searched before the root is cast, so its absence is reported even for a root of
      // another type.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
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

      return new FiltreCategorieCheckboxItemBinding((ConstraintLayout) rootView, check,
          checkboxLayout, label, uncheck);
    }
    // Names the last id tried, for example package:id/label when the label view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
