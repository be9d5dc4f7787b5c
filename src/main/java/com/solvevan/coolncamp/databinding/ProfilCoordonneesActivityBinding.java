/*
 * Binds the profil_coordonnees_activity layout. inflate produces the tree, bind resolves every
 * required child in a fixed order, and the private constructor stores the results in final public
 * fields for the screen's code. Two included layouts, a loader and a toolbar, are wrapped in their
 * own bindings rather than exposed as raw views. Most text inputs come as a pair, an edit field
 * and its TextInputLayout, and each half is looked up separately. Any missing child stops binding
 * with an exception naming it, so a partly filled instance is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Every public field is non-null after construction, so using code can dereference without checks,
 * but it relies on the layout keeping all these ids.
 */
public final class ProfilCoordonneesActivityBinding implements ViewBinding {
  /**
   * Unlike the profile screen binding, bind casts the passed view to LinearLayout only when
   * building the instance, after all children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three genre buttons are held on their own, beside their MaterialButtonToggleGroup in
   * profilCoordonneesGenreGroup; group and buttons are separate lookups, so each needs its own id
   * in the layout.
   */
  @NonNull
  public final Button genreFemme;

  @NonNull
  public final Button genreHomme;

  @NonNull
  public final Button genreNeutre;

  /**
   * Built from the view under include_loader_layout; the inner views of that include are reached
   * through this binding, not through fields of this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Toolbar include, found and wrapped the same way by ToolbarCloseLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Text is read from this edit field, while TextInputLayout features such as setError act on the
   * paired profilCoordonneesAdressePostaleLayout field.
   */
  @NonNull
  public final TextInputEditText profilCoordonneesAdressePostale;

  @NonNull
  public final TextInputEditText profilCoordonneesAdressePostale2;

  @NonNull
  public final TextInputLayout profilCoordonneesAdressePostale2Layout;

  @NonNull
  public final TextInputLayout profilCoordonneesAdressePostaleLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesCodePostal;

  @NonNull
  public final TextInputLayout profilCoordonneesCodePostalLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesDateDeNaissance;

  @NonNull
  public final TextInputLayout profilCoordonneesDateDeNaissanceLayout;

  /**
   * A plain TextView rather than an input, with no TextInputLayout field paired with it.
   */
  @NonNull
  public final TextView profilCoordonneesEmail;

  @NonNull
  public final MaterialButtonToggleGroup profilCoordonneesGenreGroup;

  @NonNull
  public final LinearLayout profilCoordonneesLayout;

  @NonNull
  public final Button profilCoordonneesModifierButton;

  @NonNull
  public final TextInputEditText profilCoordonneesNom;

  @NonNull
  public final TextInputLayout profilCoordonneesNomLayout;

  @NonNull
  public final AutoCompleteTextView profilCoordonneesPaysAutocomplete;

  @NonNull
  public final TextInputEditText profilCoordonneesPrenom;

  @NonNull
  public final TextInputLayout profilCoordonneesPrenomLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesTelephone;

  @NonNull
  public final TextInputLayout profilCoordonneesTelephoneLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesTelephoneMobile;

  @NonNull
  public final TextInputLayout profilCoordonneesTelephoneMobileLayout;

  @NonNull
  public final TextInputEditText profilCoordonneesVille;

  @NonNull
  public final TextInputLayout profilCoordonneesVilleLayout;

  /**
   * The name stands as derived from its layout id; bind requires this view like every other.
   */
  @NonNull
  public final TextInputLayout sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout;

  /**
   * Only bind calls this, after every lookup succeeded, so no parameter is checked here. Many
   * parameters share a type, so swapping two TextInputEditText arguments would still compile but
   * store views in the wrong fields; bind's argument order must match this list exactly.
   */
  private ProfilCoordonneesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button genreFemme, @NonNull Button genreHomme, @NonNull Button genreNeutre,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull TextInputEditText profilCoordonneesAdressePostale,
      @NonNull TextInputEditText profilCoordonneesAdressePostale2,
      @NonNull TextInputLayout profilCoordonneesAdressePostale2Layout,
      @NonNull TextInputLayout profilCoordonneesAdressePostaleLayout,
      @NonNull TextInputEditText profilCoordonneesCodePostal,
      @NonNull TextInputLayout profilCoordonneesCodePostalLayout,
      @NonNull TextInputEditText profilCoordonneesDateDeNaissance,
      @NonNull TextInputLayout profilCoordonneesDateDeNaissanceLayout,
      @NonNull TextView profilCoordonneesEmail,
      @NonNull MaterialButtonToggleGroup profilCoordonneesGenreGroup,
      @NonNull LinearLayout profilCoordonneesLayout,
      @NonNull Button profilCoordonneesModifierButton, @NonNull TextInputEditText profilCoordonneesNom,
      @NonNull TextInputLayout profilCoordonneesNomLayout,
      @NonNull AutoCompleteTextView profilCoordonneesPaysAutocomplete,
      @NonNull TextInputEditText profilCoordonneesPrenom,
      @NonNull TextInputLayout profilCoordonneesPrenomLayout,
      @NonNull TextInputEditText profilCoordonneesTelephone,
      @NonNull TextInputLayout profilCoordonneesTelephoneLayout,
      @NonNull TextInputEditText profilCoordonneesTelephoneMobile,
      @NonNull TextInputLayout profilCoordonneesTelephoneMobileLayout,
      @NonNull TextInputEditText profilCoordonneesVille,
      @NonNull TextInputLayout profilCoordonneesVilleLayout,
      @NonNull TextInputLayout sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout) {
    this.rootView = rootView;
    this.genreFemme = genreFemme;
    this.genreHomme = genreHomme;
    this.genreNeutre = genreNeutre;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilCoordonneesAdressePostale = profilCoordonneesAdressePostale;
    this.profilCoordonneesAdressePostale2 = profilCoordonneesAdressePostale2;
    this.profilCoordonneesAdressePostale2Layout = profilCoordonneesAdressePostale2Layout;
    this.profilCoordonneesAdressePostaleLayout = profilCoordonneesAdressePostaleLayout;
    this.profilCoordonneesCodePostal = profilCoordonneesCodePostal;
    this.profilCoordonneesCodePostalLayout = profilCoordonneesCodePostalLayout;
    this.profilCoordonneesDateDeNaissance = profilCoordonneesDateDeNaissance;
    this.profilCoordonneesDateDeNaissanceLayout = profilCoordonneesDateDeNaissanceLayout;
    this.profilCoordonneesEmail = profilCoordonneesEmail;
    this.profilCoordonneesGenreGroup = profilCoordonneesGenreGroup;
    this.profilCoordonneesLayout = profilCoordonneesLayout;
    this.profilCoordonneesModifierButton = profilCoordonneesModifierButton;
    this.profilCoordonneesNom = profilCoordonneesNom;
    this.profilCoordonneesNomLayout = profilCoordonneesNomLayout;
    this.profilCoordonneesPaysAutocomplete = profilCoordonneesPaysAutocomplete;
    this.profilCoordonneesPrenom = profilCoordonneesPrenom;
    this.profilCoordonneesPrenomLayout = profilCoordonneesPrenomLayout;
    this.profilCoordonneesTelephone = profilCoordonneesTelephone;
    this.profilCoordonneesTelephoneLayout = profilCoordonneesTelephoneLayout;
    this.profilCoordonneesTelephoneMobile = profilCoordonneesTelephoneMobile;
    this.profilCoordonneesTelephoneMobileLayout = profilCoordonneesTelephoneMobileLayout;
    this.profilCoordonneesVille = profilCoordonneesVille;
    this.profilCoordonneesVilleLayout = profilCoordonneesVilleLayout;
    this.sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout = sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, never a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root comes back detached for a caller that attaches it
   * itself.
   */
  @NonNull
  public static ProfilCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilCoordonneesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; a given parent only
    // supplies the root's LayoutParams, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.profil_coordonnees_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, but its lookups search only within root, so the
    // parent's other children are never matched.
    return bind(root);
  }

  /**
   * The fixed order of checks decides which id is reported when several are missing.
   */
  @NonNull
  public static ProfilCoordonneesActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break skips the return and lands on the throw after the block, with id left at the
    // value being looked up.
    missingId: {
      // Lookups begin with the genre buttons: with both genre_femme and profil_coordonnees_ville
      // absent, the error names genre_femme, because the block exits at the first failure.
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

      // For an include, the lookup yields a plain View, because the root type belongs to the
      // included layout; typed access comes from wrapping it next.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the next lookup, so any exception
      // from LoaderLayoutBinding.bind surfaces before later ids are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include follows the same pattern as the loader include.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.profil_coordonnees_adresse_postale;
      // Assigning the generic result to a TextInputEditText local casts it, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      TextInputEditText profilCoordonneesAdressePostale = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_adresse_postale2;
      TextInputEditText profilCoordonneesAdressePostale2 = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale2 == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_adresse_postale2_layout;
      TextInputLayout profilCoordonneesAdressePostale2Layout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostale2Layout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_adresse_postale_layout;
      TextInputLayout profilCoordonneesAdressePostaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesAdressePostaleLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_code_postal;
      TextInputEditText profilCoordonneesCodePostal = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesCodePostal == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_code_postal_layout;
      TextInputLayout profilCoordonneesCodePostalLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesCodePostalLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_date_de_naissance;
      TextInputEditText profilCoordonneesDateDeNaissance = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesDateDeNaissance == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_date_de_naissance_layout;
      TextInputLayout profilCoordonneesDateDeNaissanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesDateDeNaissanceLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_email;
      TextView profilCoordonneesEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesEmail == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_genre_group;
      MaterialButtonToggleGroup profilCoordonneesGenreGroup = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesGenreGroup == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_layout;
      LinearLayout profilCoordonneesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_modifier_button;
      Button profilCoordonneesModifierButton = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesModifierButton == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_nom;
      TextInputEditText profilCoordonneesNom = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesNom == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_nom_layout;
      TextInputLayout profilCoordonneesNomLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesNomLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_pays_autocomplete;
      AutoCompleteTextView profilCoordonneesPaysAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPaysAutocomplete == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_prenom;
      TextInputEditText profilCoordonneesPrenom = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPrenom == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_prenom_layout;
      TextInputLayout profilCoordonneesPrenomLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesPrenomLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone;
      TextInputEditText profilCoordonneesTelephone = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephone == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone_layout;
      TextInputLayout profilCoordonneesTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone_mobile;
      TextInputEditText profilCoordonneesTelephoneMobile = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneMobile == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_telephone_mobile_layout;
      TextInputLayout profilCoordonneesTelephoneMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesTelephoneMobileLayout == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_ville;
      TextInputEditText profilCoordonneesVille = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesVille == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_ville_layout;
      TextInputLayout profilCoordonneesVilleLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesVilleLayout == null) {
        break missingId;
      }

      // Last lookup; the instance is built only after this succeeds.
      id = R.id.sejour_detail_surplace_activites_inscription_langue_autocomplete_layout;
      TextInputLayout sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayout passes every id check and
      // then fails with ClassCastException. The two include arguments are the wrapped bindings,
      // not the raw views found above.
      return new ProfilCoordonneesActivityBinding((LinearLayout) rootView, genreFemme, genreHomme,
          genreNeutre, binding_includeLoaderLayout, binding_includeToolbarLayout,
          profilCoordonneesAdressePostale, profilCoordonneesAdressePostale2,
          profilCoordonneesAdressePostale2Layout, profilCoordonneesAdressePostaleLayout,
          profilCoordonneesCodePostal, profilCoordonneesCodePostalLayout,
          profilCoordonneesDateDeNaissance, profilCoordonneesDateDeNaissanceLayout,
          profilCoordonneesEmail, profilCoordonneesGenreGroup, profilCoordonneesLayout,
          profilCoordonneesModifierButton, profilCoordonneesNom, profilCoordonneesNomLayout,
          profilCoordonneesPaysAutocomplete, profilCoordonneesPrenom,
          profilCoordonneesPrenomLayout, profilCoordonneesTelephone,
          profilCoordonneesTelephoneLayout, profilCoordonneesTelephoneMobile,
          profilCoordonneesTelephoneMobileLayout, profilCoordonneesVille,
          profilCoordonneesVilleLayout,
          sejourDetailSurplaceActivitesInscriptionLangueAutocompleteLayout);
    }
    // Resolves the id of the failed lookup to its resource name, so the message shows text such as
    // id/profil_coordonnees_nom rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload can get this exception too, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
