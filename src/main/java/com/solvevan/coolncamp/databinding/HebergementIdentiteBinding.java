/*
 * Wraps the hebergement_identite layout, whose root is itself a LinearLayout, so getRoot() and the
 * public herbergementIdentiteLayout field return the same view. Both inflate overloads end in
 * bind, which only null-checks the root and casts it, so a root of another type fails with
 * ClassCastException.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HebergementIdentiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout herbergementIdentiteLayout;

  private HebergementIdentiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout herbergementIdentiteLayout) {
    this.rootView = rootView;
    this.herbergementIdentiteLayout = herbergementIdentiteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than parent and
    // the parent only supplies layout params; the view is then added manually, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hebergement_identite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout herbergementIdentiteLayout = (LinearLayout) rootView;

    return new HebergementIdentiteBinding((LinearLayout) rootView, herbergementIdentiteLayout);
  }
}
