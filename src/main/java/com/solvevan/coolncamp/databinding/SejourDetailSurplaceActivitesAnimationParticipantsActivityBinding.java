/*
 * Gives typed access to the views of one inflated layout. The layout has a content LinearLayout,
 * three TextViews, three Buttons and a RecyclerView, plus the loader and toolbar includes, which
 * are wrapped as nested bindings. inflate creates the view tree and passes its root to bind, and
 * bind can also be called alone on an existing root. bind checks each id in the order the fields
 * are declared, builds the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first id that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * A binding only holds references: every field is final and assigned once, and the private
 * constructor is reachable only through bind.
 */
public final class SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RelativeLayout-rooted binding uses the id content_layout for a ScrollView. Here bind
   * expects a LinearLayout under that id, and a different class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesAnimationChoisissez;

  /**
   * bind fills this field with the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText;

  /**
   * Each of the three Buttons is a required lookup, so the layout must declare all three ids for
   * bind to succeed.
   */
  @NonNull
  public final Button sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton;

  @NonNull
  public final Button sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton;

  @NonNull
  public final Button sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton;

  @NonNull
  public final RecyclerView sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus;

  private SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull TextView sejourDetailSurplaceActivitesAnimationChoisissez,
      @NonNull LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity,
      @NonNull TextView sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText,
      @NonNull Button sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton,
      @NonNull Button sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton,
      @NonNull Button sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton,
      @NonNull RecyclerView sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView,
      @NonNull TextView sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailSurplaceActivitesAnimationChoisissez = sejourDetailSurplaceActivitesAnimationChoisissez;
    this.sejourDetailSurplaceActivitesAnimationParticipantsActivity = sejourDetailSurplaceActivitesAnimationParticipantsActivity;
    this.sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText = sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText;
    this.sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton = sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton;
    this.sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton = sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton;
    this.sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton = sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton;
    this.sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView = sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView;
    this.sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus = sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus;
  }

  /**
   * Returns the LinearLayout that bind received as its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot false, the call returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_animation_participants_activity, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding bind(
      @NonNull View rootView) {
    // Assigned before each lookup so the exception after the block can report the id that failed.
    int id;
    // Example: a layout that has content_layout and both includes but lacks
    // sejour_detail_surplace_activites_animation_choisissez reaches the fourth check with id set
    // to that TextView's id. The break skips the root cast and all later lookups, and the
    // exception names that id.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Kept as View; the type of the include's root is left to LoaderLayoutBinding, which
      // receives this view on the next lines.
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

      id = R.id.sejour_detail_surplace_activites_animation_choisissez;
      TextView sejourDetailSurplaceActivitesAnimationChoisissez = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationChoisissez == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this comes after the first four checks. A root
      // that is not a LinearLayout throws ClassCastException here, but only if those earlier ids
      // were all found.
      LinearLayout sejourDetailSurplaceActivitesAnimationParticipantsActivity = (LinearLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_animation_participants_age_requirements_text;
      TextView sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_ajouter_button;
      Button sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_checkout_button;
      Button sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_inscription_button;
      Button sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton == null) {
        break missingId;
      }

      // Only the RecyclerView reference is stored; nothing here sets its adapter or layout
      // manager.
      id = R.id.sejour_detail_surplace_activites_animation_participants_recyclerView;
      RecyclerView sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_validite_status;
      TextView sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two includes are passed as their
      // bindings, not as the raw views found above.
      return new SejourDetailSurplaceActivitesAnimationParticipantsActivityBinding((LinearLayout) rootView,
          contentLayout, binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailSurplaceActivitesAnimationChoisissez,
          sejourDetailSurplaceActivitesAnimationParticipantsActivity,
          sejourDetailSurplaceActivitesAnimationParticipantsAgeRequirementsText,
          sejourDetailSurplaceActivitesAnimationParticipantsAjouterButton,
          sejourDetailSurplaceActivitesAnimationParticipantsCheckoutButton,
          sejourDetailSurplaceActivitesAnimationParticipantsInscriptionButton,
          sejourDetailSurplaceActivitesAnimationParticipantsRecyclerView,
          sejourDetailSurplaceActivitesAnimationParticipantsValiditeStatus);
    }
    // Runs only after a break. getResourceName gives the package-qualified name of id, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
