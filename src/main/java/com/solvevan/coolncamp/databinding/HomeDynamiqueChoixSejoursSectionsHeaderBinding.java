/*
 * Binds the home_dynamique_choix_sejours_sections_header layout, a LinearLayout root with one
 * required TextView, choixSejoursTitre. inflate builds the view and bind looks up the title by id;
 * if it is absent, bind throws a NullPointerException naming that id, otherwise it wraps the root
 * and the title.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class HomeDynamiqueChoixSejoursSectionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choixSejoursTitre;

  private HomeDynamiqueChoixSejoursSectionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choixSejoursTitre) {
    this.rootView = rootView;
    this.choixSejoursTitre = choixSejoursTitre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursSectionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursSectionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; parent only supplies
    // layout params and is added to below when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_dynamique_choix_sejours_sections_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursSectionsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choix_sejours_titre;
      TextView choixSejoursTitre = ViewBindings.findChildViewById(rootView, id);
      if (choixSejoursTitre == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here,
      // after the title lookup has succeeded.
      return new HomeDynamiqueChoixSejoursSectionsHeaderBinding((LinearLayout) rootView,
          choixSejoursTitre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
