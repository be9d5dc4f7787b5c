/*
 * Holds direct references to the views of the sejour_detail_hebergement_avis_clients_activity
 * layout, so callers can reach them without repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required view by id in a fixed order and
 * hands them all to the private constructor in one call. The two included layouts are wrapped in
 * their own binding objects rather than kept as plain views. If any lookup returns null, bind
 * stops there and throws, so a returned instance always has every field set; fields are final and
 * never change afterwards.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailHebergementAvisClientsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included loader layout, built from the view found under include_loader_layout
   * rather than stored as a plain View.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Binding for the included toolbar layout, built the same way from the view under
   * include_toolbar_layout.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsAucunSejourTextview;

  @NonNull
  public final ConstraintLayout sejourDetailHerbergementAvisClientsCommentairesLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsLayoutmm;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNbNotes;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNoteGlobale;

  @NonNull
  public final ImageView sejourDetailHerbergementAvisClientsNoteGlobaleIndic;

  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsNoteMax;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsNotesLayout;

  @NonNull
  public final RecyclerView sejourDetailHerbergementAvisClientsRecyclerview;

  private SejourDetailHebergementAvisClientsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView sejourDetailHerbergementAvisClientsAucunSejourTextview,
      @NonNull ConstraintLayout sejourDetailHerbergementAvisClientsCommentairesLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsLayoutmm,
      @NonNull TextView sejourDetailHerbergementAvisClientsNbNotes,
      @NonNull TextView sejourDetailHerbergementAvisClientsNoteGlobale,
      @NonNull ImageView sejourDetailHerbergementAvisClientsNoteGlobaleIndic,
      @NonNull TextView sejourDetailHerbergementAvisClientsNoteMax,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsNotesLayout,
      @NonNull RecyclerView sejourDetailHerbergementAvisClientsRecyclerview) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHerbergementAvisClientsAucunSejourTextview = sejourDetailHerbergementAvisClientsAucunSejourTextview;
    this.sejourDetailHerbergementAvisClientsCommentairesLayout = sejourDetailHerbergementAvisClientsCommentairesLayout;
    this.sejourDetailHerbergementAvisClientsGeneralLayout = sejourDetailHerbergementAvisClientsGeneralLayout;
    this.sejourDetailHerbergementAvisClientsLayoutmm = sejourDetailHerbergementAvisClientsLayoutmm;
    this.sejourDetailHerbergementAvisClientsNbNotes = sejourDetailHerbergementAvisClientsNbNotes;
    this.sejourDetailHerbergementAvisClientsNoteGlobale = sejourDetailHerbergementAvisClientsNoteGlobale;
    this.sejourDetailHerbergementAvisClientsNoteGlobaleIndic = sejourDetailHerbergementAvisClientsNoteGlobaleIndic;
    this.sejourDetailHerbergementAvisClientsNoteMax = sejourDetailHerbergementAvisClientsNoteMax;
    this.sejourDetailHerbergementAvisClientsNotesLayout = sejourDetailHerbergementAvisClientsNotesLayout;
    this.sejourDetailHerbergementAvisClientsRecyclerview = sejourDetailHerbergementAvisClientsRecyclerview;
  }

  /**
   * Returns the same root view that bind received; nothing is inflated or looked up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot apply parent layout params to the root, and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params here, because the inflater is told not to attach; parent
   * must be non-null whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_activity, parent, false);
    // Attaching after inflation keeps root as the layout's own top view; inflating with attach set
    // to true would return parent instead, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView, in field order, and builds the binding. A missing
   * view ends the search with a NullPointerException naming it. A root that is not a
   * RelativeLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsActivityBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the error lines after the block, with id still
    // holding the id that failed. For example, if include_toolbar_layout is absent, the loader
    // binding is built first, then discarded, and the message names include_toolbar_layout.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested bind runs only after its root has been found, so it is never given null.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id fails with ClassCastException, not the missing-view
      // error.
      id = R.id.sejour_detail_herbergement_avis_clients_aucun_sejour_textview;
      TextView sejourDetailHerbergementAvisClientsAucunSejourTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsAucunSejourTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_commentaires_layout;
      ConstraintLayout sejourDetailHerbergementAvisClientsCommentairesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsCommentairesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_general_layout;
      LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsGeneralLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_layoutmm;
      LinearLayout sejourDetailHerbergementAvisClientsLayoutmm = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsLayoutmm == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_nb_notes;
      TextView sejourDetailHerbergementAvisClientsNbNotes = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNbNotes == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_globale;
      TextView sejourDetailHerbergementAvisClientsNoteGlobale = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteGlobale == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_globale_indic;
      ImageView sejourDetailHerbergementAvisClientsNoteGlobaleIndic = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteGlobaleIndic == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_note_max;
      TextView sejourDetailHerbergementAvisClientsNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNoteMax == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_notes_layout;
      LinearLayout sejourDetailHerbergementAvisClientsNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsNotesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_recyclerview;
      RecyclerView sejourDetailHerbergementAvisClientsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsRecyclerview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded: the two includes and the ten plain
      // views.
      return new SejourDetailHebergementAvisClientsActivityBinding((RelativeLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailHerbergementAvisClientsAucunSejourTextview,
          sejourDetailHerbergementAvisClientsCommentairesLayout,
          sejourDetailHerbergementAvisClientsGeneralLayout,
          sejourDetailHerbergementAvisClientsLayoutmm,
          sejourDetailHerbergementAvisClientsNbNotes,
          sejourDetailHerbergementAvisClientsNoteGlobale,
          sejourDetailHerbergementAvisClientsNoteGlobaleIndic,
          sejourDetailHerbergementAvisClientsNoteMax,
          sejourDetailHerbergementAvisClientsNotesLayout,
          sejourDetailHerbergementAvisClientsRecyclerview);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
