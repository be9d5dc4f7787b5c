/*
 * Gives typed access to a layout that consists of one TextView at its root. inflate creates the
 * view, optionally adds it to a parent, then hands it to bind. Bind performs a null check and a
 * cast, so the public field and getRoot return the same view.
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

public final class LocationsEmplacementsIdentiteNomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationsEmplacementsIdentiteNom;

  private LocationsEmplacementsIdentiteNomBinding(@NonNull TextView rootView,
      @NonNull TextView locationsEmplacementsIdentiteNom) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteNom = locationsEmplacementsIdentiteNom;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteNomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteNomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locations_emplacements_identite_nom, parent, false);
    // A true flag requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteNomBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast instead of lookup, since the TextView is the root itself; any other root class throws
    // ClassCastException.
    TextView locationsEmplacementsIdentiteNom = (TextView) rootView;

    return new LocationsEmplacementsIdentiteNomBinding((TextView) rootView,
        locationsEmplacementsIdentiteNom);
  }
}
