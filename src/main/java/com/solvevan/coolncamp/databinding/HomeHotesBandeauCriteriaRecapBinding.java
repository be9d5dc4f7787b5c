/*
 * Binds the home_hotes_bandeau_criteria_recap layout, exposing only its LinearLayout root with no
 * child lookups; inflate builds the tree and passes it to bind.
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

public final class HomeHotesBandeauCriteriaRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeHotesBandeauCriteriaRecapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotesBandeauCriteriaRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotesBandeauCriteriaRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hotes_bandeau_criteria_recap, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotesBandeauCriteriaRecapBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only null guard; a root that is not a LinearLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeHotesBandeauCriteriaRecapBinding((LinearLayout) rootView);
  }
}
