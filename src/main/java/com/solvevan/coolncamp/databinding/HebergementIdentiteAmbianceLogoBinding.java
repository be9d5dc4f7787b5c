/*
 * Binds a layout made of a single ImageView at its root, which serves both as getRoot and as the
 * one public field, so bind only checks and casts the root.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HebergementIdentiteAmbianceLogoBinding implements ViewBinding {
  /**
   * Same ImageView as hebergementIdentiteAmbianceLogo; both are set from the one view passed to
   * bind.
   */
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView hebergementIdentiteAmbianceLogo;

  private HebergementIdentiteAmbianceLogoBinding(@NonNull ImageView rootView,
      @NonNull ImageView hebergementIdentiteAmbianceLogo) {
    this.rootView = rootView;
    this.hebergementIdentiteAmbianceLogo = hebergementIdentiteAmbianceLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteAmbianceLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteAmbianceLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ImageView itself, and addView below attaches it only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hebergement_identite_ambiance_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteAmbianceLogoBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView, before
    // any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: a root of any class other than ImageView throws ClassCastException on
    // this cast.
    ImageView hebergementIdentiteAmbianceLogo = (ImageView) rootView;

    // The second cast repeats the one above and so cannot fail once that one has passed.
    return new HebergementIdentiteAmbianceLogoBinding((ImageView) rootView,
        hebergementIdentiteAmbianceLogo);
  }
}
