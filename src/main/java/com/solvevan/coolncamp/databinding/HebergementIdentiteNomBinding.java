/*
 * Binds the hebergement_identite_nom layout, whose only view is a TextView root, so getRoot() and
 * hebergementIdentiteNom return the same instance. The one-argument inflate builds a detached view
 * (null parent, no attach), the three-argument form can add it to a parent, and both end in bind.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class HebergementIdentiteNomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hebergementIdentiteNom;

  private HebergementIdentiteNomBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteNom) {
    this.rootView = rootView;
    this.hebergementIdentiteNom = hebergementIdentiteNom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteNomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteNomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hebergement_identite_nom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteNomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the name view is the root itself; the cast throws
    // ClassCastException if a view from a layout with another root type is passed.
    TextView hebergementIdentiteNom = (TextView) rootView;

    return new HebergementIdentiteNomBinding((TextView) rootView, hebergementIdentiteNom);
  }
}
