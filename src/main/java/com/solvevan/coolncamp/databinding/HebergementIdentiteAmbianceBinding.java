/*
 * Binds a layout whose only content is one TextView at its root, so the root and the single field
 * are the same object and no child lookup is needed.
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

public final class HebergementIdentiteAmbianceBinding implements ViewBinding {
  /**
   * Root and hebergementIdentiteAmbiance refer to one TextView; getRoot and the field are
   * interchangeable.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hebergementIdentiteAmbiance;

  private HebergementIdentiteAmbianceBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteAmbiance) {
    this.rootView = rootView;
    this.hebergementIdentiteAmbiance = hebergementIdentiteAmbiance;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns the TextView; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.hebergement_identite_ambiance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteAmbianceBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked explicitly and rejected with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; there is no missing-id path,
    // because nothing is searched.
    TextView hebergementIdentiteAmbiance = (TextView) rootView;

    return new HebergementIdentiteAmbianceBinding((TextView) rootView, hebergementIdentiteAmbiance);
  }
}
