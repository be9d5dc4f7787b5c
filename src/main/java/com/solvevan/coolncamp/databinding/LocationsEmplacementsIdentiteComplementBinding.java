/*
 * Binds a layout whose root is a single TextView, exposing that TextView both through getRoot and
 * through a public field holding the same object. Both inflate overloads call bind, which rejects
 * null and casts the root, with no id lookups.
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

public final class LocationsEmplacementsIdentiteComplementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationsEmplacementsIdentiteComplement;

  private LocationsEmplacementsIdentiteComplementBinding(@NonNull TextView rootView,
      @NonNull TextView locationsEmplacementsIdentiteComplement) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteComplement = locationsEmplacementsIdentiteComplement;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteComplementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteComplementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is this layout's root, not the parent; attaching
    // happens just below if requested.
    View root = inflater.inflate(R.layout.locations_emplacements_identite_complement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteComplementBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check fails early with the parameter's
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by id: the root is cast directly, and a root that is not a TextView throws
    // ClassCastException.
    TextView locationsEmplacementsIdentiteComplement = (TextView) rootView;

    return new LocationsEmplacementsIdentiteComplementBinding((TextView) rootView,
        locationsEmplacementsIdentiteComplement);
  }
}
