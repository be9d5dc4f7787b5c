/*
 * Binds the views of the favoris_coordonnees_activity layout to typed final fields, so callers can
 * reach the form's text inputs, switches, toggle group and buttons without repeated lookups. Both
 * inflate overloads end in bind, and callers that already hold an inflated root can call bind
 * directly. bind looks up each required view by resource ID in a fixed order and wraps the two
 * included layouts in their own binding objects. It calls the private constructor only when every
 * view is found; the first missing view aborts the whole bind with a NullPointerException naming
 * that resource. A binding holds no state beyond the view references fixed at construction.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the root through getRoot.
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points to.
 */
public final class FavorisCoordonneesActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root to that class before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout favorisCoordonneesAllergiesLayout;

  @NonNull
  public final SwitchMaterial favorisCoordonneesAllergiesSwitch;

  @NonNull
  public final TextView favorisCoordonneesAllergiesText;

  @NonNull
  public final TextInputEditText favorisCoordonneesCommentaire;

  @NonNull
  public final TextInputLayout favorisCoordonneesCommentaireLayout;

  @NonNull
  public final TextInputEditText favorisCoordonneesDateDeNaissance;

  @NonNull
  public final TextInputLayout favorisCoordonneesDateDeNaissanceLayout;

  @NonNull
  public final Button favorisCoordonneesEnregistrerButton;

  /**
   * The toggle group is exposed alongside genreFemme, genreHomme and genreNeutre. bind looks up
   * those three buttons by their own IDs rather than reading them out of the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup favorisCoordonneesGenreGroup;

  @NonNull
  public final TextInputLayout favorisCoordonneesGenreGroupLayout;

  @NonNull
  public final LinearLayout favorisCoordonneesInfosLayout;

  @NonNull
  public final AutoCompleteTextView favorisCoordonneesLangueAutocomplete;

  @NonNull
  public final TextInputLayout favorisCoordonneesLangueAutocompleteLayout;

  @NonNull
  public final LinearLayout favorisCoordonneesLayout;

  @NonNull
  public final LinearLayout favorisCoordonneesLeaveLayout;

  @NonNull
  public final SwitchMaterial favorisCoordonneesLeaveSwitch;

  @NonNull
  public final TextView favorisCoordonneesLeaveText;

  @NonNull
  public final TextInputEditText favorisCoordonneesNom;

  @NonNull
  public final TextInputLayout favorisCoordonneesNomLayout;

  @NonNull
  public final TextInputEditText favorisCoordonneesPrenom;

  @NonNull
  public final TextInputLayout favorisCoordonneesPrenomLayout;

  @NonNull
  public final Button favorisCoordonneesReferentsButton;

  @NonNull
  public final LinearLayout favorisCoordonneesSwimLayout;

  @NonNull
  public final SwitchMaterial favorisCoordonneesSwimSwitch;

  @NonNull
  public final TextView favorisCoordonneesSwimText;

  @NonNull
  public final Button genreFemme;

  @NonNull
  public final Button genreHomme;

  @NonNull
  public final Button genreNeutre;

  /**
   * Holds a nested binding rather than a raw view. bind finds the include's root by ID and hands
   * it to LoaderLayoutBinding.bind, so the include's children are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Uses ToolbarCloseLayoutBinding for include_toolbar_layout, whereas FicheHoteActivityBinding
   * binds the same include ID with ToolbarChevronLeftLayoutBinding. Each layout therefore decides
   * which toolbar type the field gets.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  private FavorisCoordonneesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout favorisCoordonneesAllergiesLayout,
      @NonNull SwitchMaterial favorisCoordonneesAllergiesSwitch,
      @NonNull TextView favorisCoordonneesAllergiesText,
      @NonNull TextInputEditText favorisCoordonneesCommentaire,
      @NonNull TextInputLayout favorisCoordonneesCommentaireLayout,
      @NonNull TextInputEditText favorisCoordonneesDateDeNaissance,
      @NonNull TextInputLayout favorisCoordonneesDateDeNaissanceLayout,
      @NonNull Button favorisCoordonneesEnregistrerButton,
      @NonNull MaterialButtonToggleGroup favorisCoordonneesGenreGroup,
      @NonNull TextInputLayout favorisCoordonneesGenreGroupLayout,
      @NonNull LinearLayout favorisCoordonneesInfosLayout,
      @NonNull AutoCompleteTextView favorisCoordonneesLangueAutocomplete,
      @NonNull TextInputLayout favorisCoordonneesLangueAutocompleteLayout,
      @NonNull LinearLayout favorisCoordonneesLayout,
      @NonNull LinearLayout favorisCoordonneesLeaveLayout,
      @NonNull SwitchMaterial favorisCoordonneesLeaveSwitch,
      @NonNull TextView favorisCoordonneesLeaveText,
      @NonNull TextInputEditText favorisCoordonneesNom,
      @NonNull TextInputLayout favorisCoordonneesNomLayout,
      @NonNull TextInputEditText favorisCoordonneesPrenom,
      @NonNull TextInputLayout favorisCoordonneesPrenomLayout,
      @NonNull Button favorisCoordonneesReferentsButton,
      @NonNull LinearLayout favorisCoordonneesSwimLayout,
      @NonNull SwitchMaterial favorisCoordonneesSwimSwitch,
      @NonNull TextView favorisCoordonneesSwimText, @NonNull Button genreFemme,
      @NonNull Button genreHomme, @NonNull Button genreNeutre,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout) {
    // These lines only copy references; no listener, text or state is set on any view. Configuring
    // the form is left to whoever holds the binding.
    this.rootView = rootView;
    this.favorisCoordonneesAllergiesLayout = favorisCoordonneesAllergiesLayout;
    this.favorisCoordonneesAllergiesSwitch = favorisCoordonneesAllergiesSwitch;
    this.favorisCoordonneesAllergiesText = favorisCoordonneesAllergiesText;
    this.favorisCoordonneesCommentaire = favorisCoordonneesCommentaire;
    this.favorisCoordonneesCommentaireLayout = favorisCoordonneesCommentaireLayout;
    this.favorisCoordonneesDateDeNaissance = favorisCoordonneesDateDeNaissance;
    this.favorisCoordonneesDateDeNaissanceLayout = favorisCoordonneesDateDeNaissanceLayout;
    this.favorisCoordonneesEnregistrerButton = favorisCoordonneesEnregistrerButton;
    this.favorisCoordonneesGenreGroup = favorisCoordonneesGenreGroup;
    this.favorisCoordonneesGenreGroupLayout = favorisCoordonneesGenreGroupLayout;
    this.favorisCoordonneesInfosLayout = favorisCoordonneesInfosLayout;
    this.favorisCoordonneesLangueAutocomplete = favorisCoordonneesLangueAutocomplete;
    this.favorisCoordonneesLangueAutocompleteLayout = favorisCoordonneesLangueAutocompleteLayout;
    this.favorisCoordonneesLayout = favorisCoordonneesLayout;
    this.favorisCoordonneesLeaveLayout = favorisCoordonneesLeaveLayout;
    this.favorisCoordonneesLeaveSwitch = favorisCoordonneesLeaveSwitch;
    this.favorisCoordonneesLeaveText = favorisCoordonneesLeaveText;
    this.favorisCoordonneesNom = favorisCoordonneesNom;
    this.favorisCoordonneesNomLayout = favorisCoordonneesNomLayout;
    this.favorisCoordonneesPrenom = favorisCoordonneesPrenom;
    this.favorisCoordonneesPrenomLayout = favorisCoordonneesPrenomLayout;
    this.favorisCoordonneesReferentsButton = favorisCoordonneesReferentsButton;
    this.favorisCoordonneesSwimLayout = favorisCoordonneesSwimLayout;
    this.favorisCoordonneesSwimSwitch = favorisCoordonneesSwimSwitch;
    this.favorisCoordonneesSwimText = favorisCoordonneesSwimText;
    this.genreFemme = genreFemme;
    this.genreHomme = genreHomme;
    this.genreNeutre = genreNeutre;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  /**
   * Returns the same CoordinatorLayout on every call. This is the view a caller shows or attaches
   * to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the root is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static FavorisCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorisCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind needs the root. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.favoris_coordonnees_activity, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any inflated favoris_coordonnees_activity root. The root must be a
   * CoordinatorLayout, or the cast before construction throws ClassCastException, and only after
   * every lookup has already succeeded.
   */
  @NonNull
  public static FavorisCoordonneesActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // A break out of this labeled block is the single failure path: it skips the return and falls
    // through to the exception below. Reaching the end of the block means every view was found.
    missingId: {
      // Each step sets id before the lookup, so a break reports exactly that resource. The order
      // of the steps decides which ID is named when several views are missing.
      id = R.id.favoris_coordonnees_allergies_layout;
      LinearLayout favorisCoordonneesAllergiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesAllergiesLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_allergies_switch;
      SwitchMaterial favorisCoordonneesAllergiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesAllergiesSwitch == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_allergies_text;
      TextView favorisCoordonneesAllergiesText = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesAllergiesText == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_commentaire;
      TextInputEditText favorisCoordonneesCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesCommentaire == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_commentaire_layout;
      TextInputLayout favorisCoordonneesCommentaireLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesCommentaireLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_date_de_naissance;
      TextInputEditText favorisCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_date_de_naissance_layout;
      TextInputLayout favorisCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesDateDeNaissanceLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_enregistrer_button;
      Button favorisCoordonneesEnregistrerButton = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesEnregistrerButton == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_genre_group;
      MaterialButtonToggleGroup favorisCoordonneesGenreGroup = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesGenreGroup == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_genre_group_layout;
      TextInputLayout favorisCoordonneesGenreGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesGenreGroupLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_infos_layout;
      LinearLayout favorisCoordonneesInfosLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesInfosLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_langue_autocomplete;
      AutoCompleteTextView favorisCoordonneesLangueAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLangueAutocomplete == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_langue_autocomplete_layout;
      TextInputLayout favorisCoordonneesLangueAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLangueAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_layout;
      LinearLayout favorisCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_leave_layout;
      LinearLayout favorisCoordonneesLeaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLeaveLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_leave_switch;
      SwitchMaterial favorisCoordonneesLeaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLeaveSwitch == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_leave_text;
      TextView favorisCoordonneesLeaveText = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesLeaveText == null) {
        break missingId;
      }

      // Worked order: if both favoris_coordonnees_nom and favoris_coordonnees_prenom are absent,
      // this lookup fails first and breaks. The message then names favoris_coordonnees_nom, and
      // the prenom lookup never runs.
      id = R.id.favoris_coordonnees_nom;
      TextInputEditText favorisCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_nom_layout;
      TextInputLayout favorisCoordonneesNomLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesNomLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_prenom;
      TextInputEditText favorisCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_prenom_layout;
      TextInputLayout favorisCoordonneesPrenomLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesPrenomLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_referents_button;
      Button favorisCoordonneesReferentsButton = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesReferentsButton == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_swim_layout;
      LinearLayout favorisCoordonneesSwimLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesSwimLayout == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_swim_switch;
      SwitchMaterial favorisCoordonneesSwimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesSwimSwitch == null) {
        break missingId;
      }

      id = R.id.favoris_coordonnees_swim_text;
      TextView favorisCoordonneesSwimText = ViewBindings.findChildViewById(rootView, id);
      if (favorisCoordonneesSwimText == null) {
        break missingId;
      }

      id = R.id.genre_femme;
      Button genreFemme = ViewBindings.findChildViewById(rootView, id);
      if (genreFemme == null) {
        break missingId;
      }

      id = R.id.genre_homme;
      Button genreHomme = ViewBindings.findChildViewById(rootView, id);
      if (genreHomme == null) {
        break missingId;
      }

      id = R.id.genre_neutre;
      Button genreNeutre = ViewBindings.findChildViewById(rootView, id);
      if (genreNeutre == null) {
        break missingId;
      }

      // An include is looked up by its include ID as a plain View. Only after it is found is it
      // wrapped in its own binding.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Any checks on the include's own children happen inside LoaderLayoutBinding.bind, not in
      // this method.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is handled the same way but wrapped in ToolbarCloseLayoutBinding. It
      // is the last lookup, so the constructor is reached only after all earlier lookups have
      // succeeded.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // Nested bindings are passed in place of the raw include views, so the fields hold the
      // binding objects.
      return new FavorisCoordonneesActivityBinding((CoordinatorLayout) rootView,
          favorisCoordonneesAllergiesLayout, favorisCoordonneesAllergiesSwitch,
          favorisCoordonneesAllergiesText, favorisCoordonneesCommentaire,
          favorisCoordonneesCommentaireLayout, favorisCoordonneesDateDeNaissance,
          favorisCoordonneesDateDeNaissanceLayout, favorisCoordonneesEnregistrerButton,
          favorisCoordonneesGenreGroup, favorisCoordonneesGenreGroupLayout,
          favorisCoordonneesInfosLayout, favorisCoordonneesLangueAutocomplete,
          favorisCoordonneesLangueAutocompleteLayout, favorisCoordonneesLayout,
          favorisCoordonneesLeaveLayout, favorisCoordonneesLeaveSwitch,
          favorisCoordonneesLeaveText, favorisCoordonneesNom, favorisCoordonneesNomLayout,
          favorisCoordonneesPrenom, favorisCoordonneesPrenomLayout,
          favorisCoordonneesReferentsButton, favorisCoordonneesSwimLayout,
          favorisCoordonneesSwimSwitch, favorisCoordonneesSwimText, genreFemme, genreHomme,
          genreNeutre, binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // getResourceName turns the stored int into a readable package:type/entry name. For example, a
    // missing nom field yields a name ending in id/favoris_coordonnees_nom.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partially filled binding. Either every field
    // is set or no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
