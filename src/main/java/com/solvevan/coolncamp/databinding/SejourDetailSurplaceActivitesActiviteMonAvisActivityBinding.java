/*
 * Wraps the views of one inflated layout so callers reach them through typed fields instead of
 * repeated lookups. A caller either calls an inflate overload, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root it already has. bind resolves each
 * required view by id in field order and wraps the loader and toolbar includes in their own
 * binding objects. It builds an instance only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Instances never change: every field is final and assigned once in the private constructor, and
 * only bind calls that constructor.
 */
public final class SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind stores this same object in
   * sejourDetailSurplaceActivitesActiviteMonAvisActivity as well, so both fields always point to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView contentLayout;

  /**
   * Not a view but a nested binding, built by LoaderLayoutBinding.bind from the included view.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity;

  @NonNull
  public final TextInputEditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext;

  @NonNull
  public final TextInputLayout sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout;

  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton;

  /**
   * The container is resolved on its own. The four ImageViews below are looked up from the root,
   * not from inside this LinearLayout, so each one is a separate required id.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4;

  private SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding(
      @NonNull RelativeLayout rootView, @NonNull ScrollView contentLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity,
      @NonNull TextInputEditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext,
      @NonNull TextInputLayout sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout,
      @NonNull Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisActivity = sejourDetailSurplaceActivitesActiviteMonAvisActivity;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext = sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout = sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton = sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote = sejourDetailSurplaceActivitesActiviteMonAvisNote;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote1 = sejourDetailSurplaceActivitesActiviteMonAvisNote1;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote2 = sejourDetailSurplaceActivitesActiviteMonAvisNote2;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote3 = sejourDetailSurplaceActivitesActiviteMonAvisNote3;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote4 = sejourDetailSurplaceActivitesActiviteMonAvisNote4;
  }

  /**
   * Satisfies ViewBinding; the RelativeLayout return type narrows the interface's View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated without parent layout params and is left
   * detached.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. If a parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_mon_avis_activity, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break out of the block it still holds the id that
    // failed.
    int id;
    // Labeled block that gives every failure a single exit. Any null lookup breaks out to the
    // exception below, and the return at the end of the block is the only success path. Example:
    // if content_layout is present but include_loader_layout is absent, id holds
    // R.id.include_loader_layout when the break happens, so the message names that id and no later
    // lookup runs.
    missingId: {
      id = R.id.content_layout;
      // The result type is inferred from the variable. If the view with this id is not a
      // ScrollView, the assignment throws ClassCastException instead of the missing-id exception.
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Kept as a plain View because it is only handed on to LoaderLayoutBinding.bind to build the
      // nested binding.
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

      // The root is cast rather than found by id. This cast runs before the remaining lookups, so
      // a root of another type fails with ClassCastException even if later ids are also missing.
      RelativeLayout sejourDetailSurplaceActivitesActiviteMonAvisActivity = (RelativeLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext;
      TextInputEditText sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire_edittext_layout;
      TextInputLayout sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_envoyer_button;
      Button sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note_1;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote1 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote1 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note_2;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote2 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote2 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note_3;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote3 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote3 == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note_4;
      ImageView sejourDetailSurplaceActivitesActiviteMonAvisNote4 = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view, which matches the
      // constructor's @NonNull parameters.
      return new SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding((RelativeLayout) rootView,
          contentLayout, binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailSurplaceActivitesActiviteMonAvisActivity,
          sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext,
          sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittextLayout,
          sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton,
          sejourDetailSurplaceActivitesActiviteMonAvisNote,
          sejourDetailSurplaceActivitesActiviteMonAvisNote1,
          sejourDetailSurplaceActivitesActiviteMonAvisNote2,
          sejourDetailSurplaceActivitesActiviteMonAvisNote3,
          sejourDetailSurplaceActivitesActiviteMonAvisNote4);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
