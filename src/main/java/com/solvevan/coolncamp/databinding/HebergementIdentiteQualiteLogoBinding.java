/*
 * Binds the hebergement_identite_qualite_logo layout, whose root is a single ImageView exposed as
 * both getRoot() and hebergementIdentiteQualiteLogo. Creation follows one path: inflate builds the
 * view, optionally attaches it to a parent, and passes it to bind, which null-checks and casts.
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

public final class HebergementIdentiteQualiteLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView hebergementIdentiteQualiteLogo;

  private HebergementIdentiteQualiteLogoBinding(@NonNull ImageView rootView,
      @NonNull ImageView hebergementIdentiteQualiteLogo) {
    this.rootView = rootView;
    this.hebergementIdentiteQualiteLogo = hebergementIdentiteQualiteLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view: with a null parent the inflater has no parent to build layout params
   * from, so the root's layout attributes are not applied and the caller sets params when adding
   * it.
   */
  @NonNull
  public static HebergementIdentiteQualiteLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteQualiteLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hebergement_identite_qualite_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteQualiteLogoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView, for example a TextView root from
    // another layout.
    ImageView hebergementIdentiteQualiteLogo = (ImageView) rootView;

    return new HebergementIdentiteQualiteLogoBinding((ImageView) rootView,
        hebergementIdentiteQualiteLogo);
  }
}
