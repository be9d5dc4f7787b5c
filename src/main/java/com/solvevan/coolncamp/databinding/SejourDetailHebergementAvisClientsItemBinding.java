/*
 * Binds the views of one review item layout to typed fields, so calling code can fill them without
 * its own lookups. inflate builds the view tree from the layout resource and passes the root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. If any child is absent, bind throws rather than return a partial object, so every
 * public field of a returned binding is non-null. The root LinearLayout is reachable twice,
 * through getRoot and through the card view field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Instances come only from bind, since the constructor is private, so each one holds views already
 * found under a single root.
 */
public final class SejourDetailHebergementAvisClientsItemBinding implements ViewBinding {
  /**
   * Set by bind from the view it was given. A root that is not a LinearLayout fails there with
   * ClassCastException, provided the review text lookup before the cast has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemAvis;

  /**
   * Same object as rootView, because bind takes it from the root by a cast, not from a child
   * lookup. Changing its visibility or size therefore changes the whole item.
   */
  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsItemCardView;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemDatesSejour;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemFooter;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsItemHiddenLayout;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsItemLangue;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemLireLaSuite;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemMembreFidelite;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemNbSejours;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemNote;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemNoteMax;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsItemNotesDetailLayout;

  @NonNull
  public final ConstraintLayout sejourDetailHerbergementAvisClientsItemNotesLayout;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemPrenom;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemReponse;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsItemReponseLayout;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsItemVillePays;

  /**
   * Only stores its arguments, without checks. Being private, it is called only by bind, after
   * every lookup has returned a view.
   */
  private SejourDetailHebergementAvisClientsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemAvis,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsItemCardView,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemDatesSejour,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemFooter,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsItemHiddenLayout,
      @NonNull ImageView sejourDetailHerbergementAvisClientsItemLangue,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemLireLaSuite,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemMembreFidelite,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemNbSejours,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemNote,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemNoteMax,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsItemNotesDetailLayout,
      @NonNull ConstraintLayout sejourDetailHerbergementAvisClientsItemNotesLayout,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemPrenom,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemReponse,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsItemReponseLayout,
      @NonNull TextView sejourDetailHerbergementAvisClientsItemVillePays) {
    // Each argument becomes a final field, so the bound views cannot be swapped after
    // construction, though the views themselves stay mutable.
    this.rootView = rootView;
    this.sejourDetailHerbergementAvisClientsItemAvis = sejourDetailHerbergementAvisClientsItemAvis;
    this.sejourDetailHerbergementAvisClientsItemCardView = sejourDetailHerbergementAvisClientsItemCardView;
    this.sejourDetailHerbergementAvisClientsItemDatesSejour = sejourDetailHerbergementAvisClientsItemDatesSejour;
    this.sejourDetailHerbergementAvisClientsItemFooter = sejourDetailHerbergementAvisClientsItemFooter;
    this.sejourDetailHerbergementAvisClientsItemHiddenLayout = sejourDetailHerbergementAvisClientsItemHiddenLayout;
    this.sejourDetailHerbergementAvisClientsItemLangue = sejourDetailHerbergementAvisClientsItemLangue;
    this.sejourDetailHerbergementAvisClientsItemLireLaSuite = sejourDetailHerbergementAvisClientsItemLireLaSuite;
    this.sejourDetailHerbergementAvisClientsItemMembreFidelite = sejourDetailHerbergementAvisClientsItemMembreFidelite;
    this.sejourDetailHerbergementAvisClientsItemNbSejours = sejourDetailHerbergementAvisClientsItemNbSejours;
    this.sejourDetailHerbergementAvisClientsItemNote = sejourDetailHerbergementAvisClientsItemNote;
    this.sejourDetailHerbergementAvisClientsItemNoteMax = sejourDetailHerbergementAvisClientsItemNoteMax;
    this.sejourDetailHerbergementAvisClientsItemNotesDetailLayout = sejourDetailHerbergementAvisClientsItemNotesDetailLayout;
    this.sejourDetailHerbergementAvisClientsItemNotesLayout = sejourDetailHerbergementAvisClientsItemNotesLayout;
    this.sejourDetailHerbergementAvisClientsItemPrenom = sejourDetailHerbergementAvisClientsItemPrenom;
    this.sejourDetailHerbergementAvisClientsItemReponse = sejourDetailHerbergementAvisClientsItemReponse;
    this.sejourDetailHerbergementAvisClientsItemReponseLayout = sejourDetailHerbergementAvisClientsItemReponseLayout;
    this.sejourDetailHerbergementAvisClientsItemVillePays = sejourDetailHerbergementAvisClientsItemVillePays;
  }

  /**
   * Returns the root passed to bind, the same object as the card view field. This is the view a
   * caller must add to a container when it inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is left
   * detached until the caller adds it.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build the root's layout parameters while inflating; attachToParent
   * decides separately whether the root is added to it.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true, LayoutInflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the parent keeps the added view.
    return bind(root);
  }

  /**
   * Accepts any root whose children carry these ids, not only one made by inflate. Lookups run in
   * the order below, so when several views are missing only the first one in that order is
   * reported.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.sejour_detail_herbergement_avis_clients_item_avis;
      TextView sejourDetailHerbergementAvisClientsItemAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemAvis == null) {
        break missingId;
      }

      // The card view is the root itself, and ViewBindings.findChildViewById searches only the
      // root's children, so the root is taken by a cast instead.
      LinearLayout sejourDetailHerbergementAvisClientsItemCardView = (LinearLayout) rootView;

      id = R.id.sejour_detail_herbergement_avis_clients_item_dates_sejour;
      TextView sejourDetailHerbergementAvisClientsItemDatesSejour = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemDatesSejour == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_footer;
      TextView sejourDetailHerbergementAvisClientsItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemFooter == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_hidden_layout;
      LinearLayout sejourDetailHerbergementAvisClientsItemHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemHiddenLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_langue;
      ImageView sejourDetailHerbergementAvisClientsItemLangue = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemLangue == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_lire_la_suite;
      TextView sejourDetailHerbergementAvisClientsItemLireLaSuite = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemLireLaSuite == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_membre_fidelite;
      TextView sejourDetailHerbergementAvisClientsItemMembreFidelite = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemMembreFidelite == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_nb_sejours;
      TextView sejourDetailHerbergementAvisClientsItemNbSejours = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemNbSejours == null) {
        break missingId;
      }

      // Worked case: if the note view is absent, id holds
      // R.id.sejour_detail_herbergement_avis_clients_item_note when the break runs, and the
      // message ends with that id's resource name.
      id = R.id.sejour_detail_herbergement_avis_clients_item_note;
      TextView sejourDetailHerbergementAvisClientsItemNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_note_max;
      TextView sejourDetailHerbergementAvisClientsItemNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemNoteMax == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_notes_detail_layout;
      LinearLayout sejourDetailHerbergementAvisClientsItemNotesDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemNotesDetailLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class than ConstraintLayout under this
      // id fails with ClassCastException at this assignment, rather than with the missing-view
      // message.
      id = R.id.sejour_detail_herbergement_avis_clients_item_notes_layout;
      ConstraintLayout sejourDetailHerbergementAvisClientsItemNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemNotesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_prenom;
      TextView sejourDetailHerbergementAvisClientsItemPrenom = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemPrenom == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_reponse;
      TextView sejourDetailHerbergementAvisClientsItemReponse = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemReponse == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_reponse_layout;
      LinearLayout sejourDetailHerbergementAvisClientsItemReponseLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemReponseLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_item_ville_pays;
      TextView sejourDetailHerbergementAvisClientsItemVillePays = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsItemVillePays == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeeded. The root is cast again here, so
      // the root field and the card view field get the same object.
      return new SejourDetailHebergementAvisClientsItemBinding((LinearLayout) rootView,
          sejourDetailHerbergementAvisClientsItemAvis, sejourDetailHerbergementAvisClientsItemCardView,
          sejourDetailHerbergementAvisClientsItemDatesSejour, sejourDetailHerbergementAvisClientsItemFooter,
          sejourDetailHerbergementAvisClientsItemHiddenLayout, sejourDetailHerbergementAvisClientsItemLangue,
          sejourDetailHerbergementAvisClientsItemLireLaSuite, sejourDetailHerbergementAvisClientsItemMembreFidelite,
          sejourDetailHerbergementAvisClientsItemNbSejours, sejourDetailHerbergementAvisClientsItemNote,
          sejourDetailHerbergementAvisClientsItemNoteMax, sejourDetailHerbergementAvisClientsItemNotesDetailLayout,
          sejourDetailHerbergementAvisClientsItemNotesLayout, sejourDetailHerbergementAvisClientsItemPrenom,
          sejourDetailHerbergementAvisClientsItemReponse, sejourDetailHerbergementAvisClientsItemReponseLayout,
          sejourDetailHerbergementAvisClientsItemVillePays);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code catching that type will also catch a layout missing
    // one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
