/*
 * Binds the individu_moteur_resa_coordonnees_activity layout, whose root is a CoordinatorLayout,
 * exposing eight direct views and two nested bindings for included layouts. inflate produces the
 * tree and hands it to bind. bind finds each required view by id in a fixed order. For the two
 * includes it delegates to LoaderLayoutBinding.bind and ToolbarCloseLayoutBinding.bind, so their
 * children are reached through those objects. Three of the inputs each appear twice, once as an
 * edit text and once as a separate TextInputLayout field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Instances come only from bind; every field is final and set once in the constructor.
 */
public final class IndividuMoteurResaCoordonneesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included loader layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Built by ToolbarCloseLayoutBinding.bind from the view found under include_toolbar_layout.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * The edit text and its TextInputLayout wrapper are distinct views with distinct ids, and bind
   * requires both.
   */
  @NonNull
  public final TextInputEditText individuCoordonneesDateDeNaissance;

  @NonNull
  public final TextInputLayout individuCoordonneesDateDeNaissanceLayout;

  @NonNull
  public final Button individuCoordonneesEnregistrerButton;

  @NonNull
  public final LinearLayout individuCoordonneesLayout;

  @NonNull
  public final TextInputEditText individuCoordonneesNom;

  @NonNull
  public final TextInputLayout individuCoordonneesNomLayout;

  @NonNull
  public final TextInputEditText individuCoordonneesPrenom;

  @NonNull
  public final TextInputLayout individuCoordonneesPrenomLayout;

  private IndividuMoteurResaCoordonneesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull TextInputEditText individuCoordonneesDateDeNaissance,
      @NonNull TextInputLayout individuCoordonneesDateDeNaissanceLayout,
      @NonNull Button individuCoordonneesEnregistrerButton,
      @NonNull LinearLayout individuCoordonneesLayout,
      @NonNull TextInputEditText individuCoordonneesNom,
      @NonNull TextInputLayout individuCoordonneesNomLayout,
      @NonNull TextInputEditText individuCoordonneesPrenom,
      @NonNull TextInputLayout individuCoordonneesPrenomLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.individuCoordonneesDateDeNaissance = individuCoordonneesDateDeNaissance;
    this.individuCoordonneesDateDeNaissanceLayout = individuCoordonneesDateDeNaissanceLayout;
    this.individuCoordonneesEnregistrerButton = individuCoordonneesEnregistrerButton;
    this.individuCoordonneesLayout = individuCoordonneesLayout;
    this.individuCoordonneesNom = individuCoordonneesNom;
    this.individuCoordonneesNomLayout = individuCoordonneesNomLayout;
    this.individuCoordonneesPrenom = individuCoordonneesPrenom;
    this.individuCoordonneesPrenomLayout = individuCoordonneesPrenomLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividuMoteurResaCoordonneesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividuMoteurResaCoordonneesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.individu_moteur_resa_coordonnees_activity, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividuMoteurResaCoordonneesActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and id is set before each one, so after a break id names the
    // first missing view. For example, with include_loader_layout present but
    // include_toolbar_layout absent, the message names include_toolbar_layout.
    missingId: {
      id = R.id.include_loader_layout;
      // Typed as a plain View because only the included layout's own binding needs its concrete
      // type.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the later views are checked. An exception
      // thrown inside this call leaves the method directly, without the missing-id message.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The same id is bound with ToolbarChevronLeftLayoutBinding in
      // IndividusMoteurResaActivityBinding, so the include's type differs between the two layouts.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.individu_coordonnees_date_de_naissance;
      TextInputEditText individuCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_date_de_naissance_layout;
      TextInputLayout individuCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesDateDeNaissanceLayout == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_enregistrer_button;
      Button individuCoordonneesEnregistrerButton = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesEnregistrerButton == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_layout;
      LinearLayout individuCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_nom;
      TextInputEditText individuCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_nom_layout;
      TextInputLayout individuCoordonneesNomLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesNomLayout == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_prenom;
      TextInputEditText individuCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.individu_coordonnees_prenom_layout;
      TextInputLayout individuCoordonneesPrenomLayout = ViewBindings.findChildViewById(rootView, id);
      if (individuCoordonneesPrenomLayout == null) {
        break missingId;
      }

      // Reached only after all ten ids resolve; rootView must be a CoordinatorLayout or this cast
      // throws.
      return new IndividuMoteurResaCoordonneesActivityBinding((CoordinatorLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          individuCoordonneesDateDeNaissance, individuCoordonneesDateDeNaissanceLayout,
          individuCoordonneesEnregistrerButton, individuCoordonneesLayout, individuCoordonneesNom,
          individuCoordonneesNomLayout, individuCoordonneesPrenom, individuCoordonneesPrenomLayout);
    }
    // Reached only by a break; converts the recorded id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
