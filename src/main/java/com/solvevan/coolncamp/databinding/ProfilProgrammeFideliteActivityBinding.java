/*
 * Binds the profil_programme_fidelite_activity layout to typed fields. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required view by id, wraps
 * the included loader and toolbar views in their own binding classes, and builds the instance
 * through the private constructor. It also holds profilFideliteAbonneLayout,
 * profilFideliteNonAbonneLayout, an adherer and a renouveler button, a description TextView and an
 * inner LinearLayout, all found under the root. A null lookup ends bind with a
 * NullPointerException naming the first absent id, so no instance is built with a view left unset.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class ProfilProgrammeFideliteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout profilFideliteAbonneLayout;

  @NonNull
  public final Button profilFideliteAdhererButton;

  @NonNull
  public final TextView profilFideliteDescription;

  /**
   * This is a ConstraintLayout, unlike its LinearLayout counterpart above. Lookups are typed by
   * the declared variable, so a view of another class under this id fails a cast rather than
   * returning null.
   */
  @NonNull
  public final ConstraintLayout profilFideliteNonAbonneLayout;

  @NonNull
  public final Button profilFideliteRenouvelerButton;

  @NonNull
  public final LinearLayout profilProgrammeFideliteContent;

  @NonNull
  public final LinearLayout profilProgrammeFideliteLayout;

  private ProfilProgrammeFideliteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout profilFideliteAbonneLayout,
      @NonNull Button profilFideliteAdhererButton, @NonNull TextView profilFideliteDescription,
      @NonNull ConstraintLayout profilFideliteNonAbonneLayout,
      @NonNull Button profilFideliteRenouvelerButton,
      @NonNull LinearLayout profilProgrammeFideliteContent,
      @NonNull LinearLayout profilProgrammeFideliteLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilFideliteAbonneLayout = profilFideliteAbonneLayout;
    this.profilFideliteAdhererButton = profilFideliteAdhererButton;
    this.profilFideliteDescription = profilFideliteDescription;
    this.profilFideliteNonAbonneLayout = profilFideliteNonAbonneLayout;
    this.profilFideliteRenouvelerButton = profilFideliteRenouvelerButton;
    this.profilProgrammeFideliteContent = profilProgrammeFideliteContent;
    this.profilProgrammeFideliteLayout = profilProgrammeFideliteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, also stored as profilProgrammeFideliteContent.
    return rootView;
  }

  @NonNull
  public static ProfilProgrammeFideliteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilProgrammeFideliteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as letting the
    // inflater attach. It also keeps root pointing at the layout's own root rather than at parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.profil_programme_fidelite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not the constructor, is the only way these overloads produce an instance, so the
    // missing-view checks apply to inflated layouts too.
    return bind(root);
  }

  @NonNull
  public static ProfilProgrammeFideliteActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.profil_fidelite_abonne_layout;
      LinearLayout profilFideliteAbonneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteAbonneLayout == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_adherer_button;
      Button profilFideliteAdhererButton = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteAdhererButton == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_description;
      TextView profilFideliteDescription = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteDescription == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_non_abonne_layout;
      ConstraintLayout profilFideliteNonAbonneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteNonAbonneLayout == null) {
        break missingId;
      }

      id = R.id.profil_fidelite_renouveler_button;
      Button profilFideliteRenouvelerButton = ViewBindings.findChildViewById(rootView, id);
      if (profilFideliteRenouvelerButton == null) {
        break missingId;
      }

      // Taken from the root by cast, so it is not subject to the null check; it sits between the
      // renouveler button and the inner layout in the lookup order.
      LinearLayout profilProgrammeFideliteContent = (LinearLayout) rootView;

      id = R.id.profil_programme_fidelite_layout;
      LinearLayout profilProgrammeFideliteLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilProgrammeFideliteLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is cast again for rootView, giving
      // the same object as profilProgrammeFideliteContent.
      return new ProfilProgrammeFideliteActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout, profilFideliteAbonneLayout,
          profilFideliteAdhererButton, profilFideliteDescription, profilFideliteNonAbonneLayout,
          profilFideliteRenouvelerButton, profilProgrammeFideliteContent,
          profilProgrammeFideliteLayout);
    }
    // With only the adherer button absent, id holds R.id.profil_fidelite_adherer_button, and the
    // message reads Missing required view with ID: followed by a name ending in
    // id/profil_fidelite_adherer_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
