/*
 * Wraps the inflated profil_activity layout in a holder whose final fields point at its children,
 * so callers read views by field instead of searching by id. Both inflate overloads inflate the
 * layout resource and pass the root to bind. bind looks up every required child, wraps the
 * included loader layout in its own binding and hands everything to the private constructor. An
 * instance therefore exists only when every lookup succeeded; otherwise bind throws, naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.MasterLinkView;

/**
 * Every field is final and set once by the private constructor, so the references never change for
 * the life of the instance.
 */
public final class ProfilActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through the ViewBinding method
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout fragmentLayout;

  /**
   * Nested binding built by LoaderLayoutBinding.bind from the child under include_loader_layout;
   * that layout's own views are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final MasterLinkView profilConditionsLink;

  @NonNull
  public final MasterLinkView profilCoordonneesLink;

  @NonNull
  public final Button profilDeconnexionButton;

  @NonNull
  public final TextView profilEmail;

  @NonNull
  public final MasterLinkView profilImmatriculationLink;

  @NonNull
  public final LinearLayout profilLayout;

  @NonNull
  public final MasterLinkView profilMesReservationsLink;

  @NonNull
  public final MasterLinkView profilParticipantLink;

  @NonNull
  public final MasterLinkView profilPolitiqueLink;

  @NonNull
  public final MasterLinkView profilPreferenceCommunicationLink;

  @NonNull
  public final TextView profilPrenomNom;

  @NonNull
  public final MasterLinkView profilProgrammeFideliteLink;

  @NonNull
  public final MasterLinkView profilSuppressionCompteLink;

  @NonNull
  public final MasterLinkView profilUniversMarqueLink;

  @NonNull
  public final MasterLinkView profilUpdatePasswordLink;

  @NonNull
  public final TextView profilVersion;

  /**
   * Does no lookups or checks of its own, which is why it is private and reached only from bind,
   * where every argument has already been found non-null.
   */
  private ProfilActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull MasterLinkView profilConditionsLink, @NonNull MasterLinkView profilCoordonneesLink,
      @NonNull Button profilDeconnexionButton, @NonNull TextView profilEmail,
      @NonNull MasterLinkView profilImmatriculationLink, @NonNull LinearLayout profilLayout,
      @NonNull MasterLinkView profilMesReservationsLink,
      @NonNull MasterLinkView profilParticipantLink, @NonNull MasterLinkView profilPolitiqueLink,
      @NonNull MasterLinkView profilPreferenceCommunicationLink,
      @NonNull TextView profilPrenomNom, @NonNull MasterLinkView profilProgrammeFideliteLink,
      @NonNull MasterLinkView profilSuppressionCompteLink,
      @NonNull MasterLinkView profilUniversMarqueLink,
      @NonNull MasterLinkView profilUpdatePasswordLink, @NonNull TextView profilVersion) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.profilConditionsLink = profilConditionsLink;
    this.profilCoordonneesLink = profilCoordonneesLink;
    this.profilDeconnexionButton = profilDeconnexionButton;
    this.profilEmail = profilEmail;
    this.profilImmatriculationLink = profilImmatriculationLink;
    this.profilLayout = profilLayout;
    this.profilMesReservationsLink = profilMesReservationsLink;
    this.profilParticipantLink = profilParticipantLink;
    this.profilPolitiqueLink = profilPolitiqueLink;
    this.profilPreferenceCommunicationLink = profilPreferenceCommunicationLink;
    this.profilPrenomNom = profilPrenomNom;
    this.profilProgrammeFideliteLink = profilProgrammeFideliteLink;
    this.profilSuppressionCompteLink = profilSuppressionCompteLink;
    this.profilUniversMarqueLink = profilUniversMarqueLink;
    this.profilUpdatePasswordLink = profilUpdatePasswordLink;
    this.profilVersion = profilVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
   * layout_ attributes are not applied at this point.
   */
  @NonNull
  public static ProfilActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; with true it would
    // return the parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.profil_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout and it
   * contains every required id.
   */
  @NonNull
  public static ProfilActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling to the
    // throw below, with id still holding the identifier just tried.
    missingId: {
      // The root is cast, not searched for: a root that is not a LinearLayout fails here with
      // ClassCastException before any id is checked.
      LinearLayout fragmentLayout = (LinearLayout) rootView;

      // Checked first, so it wins when several views are absent: with both include_loader_layout
      // and profil_email missing, the message names include_loader_layout.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.profil_conditions_link;
      // findChildViewById is generic, so assigning its result to a MasterLinkView local casts it;
      // a view of another class under this id throws ClassCastException rather than taking the
      // missing-id path.
      MasterLinkView profilConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (profilConditionsLink == null) {
        break missingId;
      }

      id = R.id.profil_coordonnees_link;
      MasterLinkView profilCoordonneesLink = ViewBindings.findChildViewById(rootView, id);
      if (profilCoordonneesLink == null) {
        break missingId;
      }

      id = R.id.profil_deconnexion_button;
      Button profilDeconnexionButton = ViewBindings.findChildViewById(rootView, id);
      if (profilDeconnexionButton == null) {
        break missingId;
      }

      id = R.id.profil_email;
      TextView profilEmail = ViewBindings.findChildViewById(rootView, id);
      if (profilEmail == null) {
        break missingId;
      }

      id = R.id.profil_immatriculation_link;
      MasterLinkView profilImmatriculationLink = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationLink == null) {
        break missingId;
      }

      id = R.id.profil_layout;
      LinearLayout profilLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilLayout == null) {
        break missingId;
      }

      id = R.id.profil_mes_reservations_link;
      MasterLinkView profilMesReservationsLink = ViewBindings.findChildViewById(rootView, id);
      if (profilMesReservationsLink == null) {
        break missingId;
      }

      id = R.id.profil_participant_link;
      MasterLinkView profilParticipantLink = ViewBindings.findChildViewById(rootView, id);
      if (profilParticipantLink == null) {
        break missingId;
      }

      id = R.id.profil_politique_link;
      MasterLinkView profilPolitiqueLink = ViewBindings.findChildViewById(rootView, id);
      if (profilPolitiqueLink == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_link;
      MasterLinkView profilPreferenceCommunicationLink = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationLink == null) {
        break missingId;
      }

      id = R.id.profil_prenom_nom;
      TextView profilPrenomNom = ViewBindings.findChildViewById(rootView, id);
      if (profilPrenomNom == null) {
        break missingId;
      }

      id = R.id.profil_programme_fidelite_link;
      MasterLinkView profilProgrammeFideliteLink = ViewBindings.findChildViewById(rootView, id);
      if (profilProgrammeFideliteLink == null) {
        break missingId;
      }

      id = R.id.profil_suppression_compte_link;
      MasterLinkView profilSuppressionCompteLink = ViewBindings.findChildViewById(rootView, id);
      if (profilSuppressionCompteLink == null) {
        break missingId;
      }

      id = R.id.profil_univers_marque_link;
      MasterLinkView profilUniversMarqueLink = ViewBindings.findChildViewById(rootView, id);
      if (profilUniversMarqueLink == null) {
        break missingId;
      }

      id = R.id.profil_update_password_link;
      MasterLinkView profilUpdatePasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (profilUpdatePasswordLink == null) {
        break missingId;
      }

      id = R.id.profil_version;
      TextView profilVersion = ViewBindings.findChildViewById(rootView, id);
      if (profilVersion == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rootView is passed twice, once as
      // the root and once as fragmentLayout.
      return new ProfilActivityBinding((LinearLayout) rootView, fragmentLayout,
          binding_includeLoaderLayout, profilConditionsLink, profilCoordonneesLink,
          profilDeconnexionButton, profilEmail, profilImmatriculationLink, profilLayout,
          profilMesReservationsLink, profilParticipantLink, profilPolitiqueLink,
          profilPreferenceCommunicationLink, profilPrenomNom, profilProgrammeFideliteLink,
          profilSuppressionCompteLink, profilUniversMarqueLink, profilUpdatePasswordLink,
          profilVersion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking profil_version yields a message ending in id/profil_version.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
