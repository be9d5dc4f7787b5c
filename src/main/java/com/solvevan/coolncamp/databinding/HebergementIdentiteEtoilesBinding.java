/*
 * Binds the hebergement_identite_etoiles layout, a lone TextView root, exposed both by getRoot()
 * and by hebergementIdentiteEtoiles, which hold the same object. Inflation goes through bind,
 * which null-checks and casts without any child lookup.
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

public final class HebergementIdentiteEtoilesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hebergementIdentiteEtoiles;

  private HebergementIdentiteEtoilesBinding(@NonNull TextView rootView,
      @NonNull TextView hebergementIdentiteEtoiles) {
    this.rootView = rootView;
    this.hebergementIdentiteEtoiles = hebergementIdentiteEtoiles;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HebergementIdentiteEtoilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HebergementIdentiteEtoilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hebergement_identite_etoiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HebergementIdentiteEtoilesBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds in Java, so without this
    // check a null root would be stored in both fields instead of failing here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView hebergementIdentiteEtoiles = (TextView) rootView;

    return new HebergementIdentiteEtoilesBinding((TextView) rootView, hebergementIdentiteEtoiles);
  }
}
