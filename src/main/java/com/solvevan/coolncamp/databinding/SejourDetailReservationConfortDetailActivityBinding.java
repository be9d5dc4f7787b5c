/*
 * Wraps an inflated reservation-detail screen layout in an object that keeps typed, non-null
 * references to its views, so callers need no repeated lookups or casts. Callers get an instance
 * either from inflate, which builds the view tree from the layout resource and hands it on, or by
 * calling bind on a tree that already exists. bind looks up every required view by ID in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that ID. Only
 * the private constructor stores the references, and the fields are final, so they stay fixed
 * after binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

/**
 * Each instance belongs to exactly one view tree. Build a new instance whenever the layout is
 * inflated again rather than reusing an old one.
 */
public final class SejourDetailReservationConfortDetailActivityBinding implements ViewBinding {
  /**
   * The same object as sejourDetailReservationConfortDetailActivity. It is kept private and
   * exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds a nested binding rather than a raw View, so views inside the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationConfortBottomLayout;

  /**
   * The root layout itself, not a child, since bind casts rootView to fill it. It is therefore
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sejourDetailReservationConfortDetailActivity;

  @NonNull
  public final Button sejourDetailReservationConfortDetailCommanderButton;

  @NonNull
  public final TextInputEditText sejourDetailReservationConfortDetailCommentaireEdittext;

  @NonNull
  public final TextInputLayout sejourDetailReservationConfortDetailCommentaireEdittextLayout;

  @NonNull
  public final AppCompatTextView sejourDetailReservationConfortDetailDateText;

  @NonNull
  public final AppCompatTextView sejourDetailReservationConfortDetailDescriptionText;

  @NonNull
  public final ImageView sejourDetailReservationConfortDetailImage;

  @NonNull
  public final AppCompatTextView sejourDetailReservationConfortDetailNonCommandableText;

  @NonNull
  public final NestedScrollView sejourDetailReservationConfortDetailScrollview;

  @NonNull
  public final AppCompatTextView sejourDetailReservationConfortDetailTarifText;

  /**
   * Only stores its arguments. Every check that they are present happens in bind before this runs,
   * so all fields are non-null once construction succeeds.
   */
  private SejourDetailReservationConfortDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailReservationConfortBottomLayout,
      @NonNull ConstraintLayout sejourDetailReservationConfortDetailActivity,
      @NonNull Button sejourDetailReservationConfortDetailCommanderButton,
      @NonNull TextInputEditText sejourDetailReservationConfortDetailCommentaireEdittext,
      @NonNull TextInputLayout sejourDetailReservationConfortDetailCommentaireEdittextLayout,
      @NonNull AppCompatTextView sejourDetailReservationConfortDetailDateText,
      @NonNull AppCompatTextView sejourDetailReservationConfortDetailDescriptionText,
      @NonNull ImageView sejourDetailReservationConfortDetailImage,
      @NonNull AppCompatTextView sejourDetailReservationConfortDetailNonCommandableText,
      @NonNull NestedScrollView sejourDetailReservationConfortDetailScrollview,
      @NonNull AppCompatTextView sejourDetailReservationConfortDetailTarifText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationConfortBottomLayout = sejourDetailReservationConfortBottomLayout;
    this.sejourDetailReservationConfortDetailActivity = sejourDetailReservationConfortDetailActivity;
    this.sejourDetailReservationConfortDetailCommanderButton = sejourDetailReservationConfortDetailCommanderButton;
    this.sejourDetailReservationConfortDetailCommentaireEdittext = sejourDetailReservationConfortDetailCommentaireEdittext;
    this.sejourDetailReservationConfortDetailCommentaireEdittextLayout = sejourDetailReservationConfortDetailCommentaireEdittextLayout;
    this.sejourDetailReservationConfortDetailDateText = sejourDetailReservationConfortDetailDateText;
    this.sejourDetailReservationConfortDetailDescriptionText = sejourDetailReservationConfortDetailDescriptionText;
    this.sejourDetailReservationConfortDetailImage = sejourDetailReservationConfortDetailImage;
    this.sejourDetailReservationConfortDetailNonCommandableText = sejourDetailReservationConfortDetailNonCommandableText;
    this.sejourDetailReservationConfortDetailScrollview = sejourDetailReservationConfortDetailScrollview;
    this.sejourDetailReservationConfortDetailTarifText = sejourDetailReservationConfortDetailTarifText;
  }

  /**
   * Gives back the top of the bound tree, for example to pass to setContentView or to return from
   * a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The returned root has
   * no parent, so the caller must add it somewhere, such as through setContentView.
   */
  @NonNull
  public static SejourDetailReservationConfortDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static SejourDetailReservationConfortDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that LayoutInflater returns the inflated root rather than the
    // parent. Attaching is done by hand just below, which means bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_confort_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, so a missing ID fails the same way whether or not the view
    // was added to a parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. If rootView is not a
   * ConstraintLayout, the casts further down throw ClassCastException. If any required child is
   * absent, it throws NullPointerException instead of returning a partly filled binding.
   */
  @NonNull
  public static SejourDetailReservationConfortDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code after it. The
    // only way to leave it normally is the return at its end.
    missingId: {
      // id is set before each lookup and left unchanged on failure. After a break it therefore
      // holds the ID that was not found, and the error message is built from it.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included sub-layout is bound only after it was found. If its own children are missing,
      // its bind call fails on its own terms before this method goes on.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.sejour_detail_reservation_confort_bottom_layout;
      LinearLayout sejourDetailReservationConfortBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortBottomLayout == null) {
        break missingId;
      }

      // Needs no lookup, because this view is the root passed in. The cast cannot return null and
      // has no ID that could be missing.
      ConstraintLayout sejourDetailReservationConfortDetailActivity = (ConstraintLayout) rootView;

      id = R.id.sejour_detail_reservation_confort_detail_commander_button;
      Button sejourDetailReservationConfortDetailCommanderButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailCommanderButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_commentaire_edittext;
      TextInputEditText sejourDetailReservationConfortDetailCommentaireEdittext = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailCommentaireEdittext == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_commentaire_edittext_layout;
      TextInputLayout sejourDetailReservationConfortDetailCommentaireEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailCommentaireEdittextLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_date_text;
      AppCompatTextView sejourDetailReservationConfortDetailDateText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailDateText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_description_text;
      AppCompatTextView sejourDetailReservationConfortDetailDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailDescriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_image;
      ImageView sejourDetailReservationConfortDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailImage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_non_commandable_text;
      AppCompatTextView sejourDetailReservationConfortDetailNonCommandableText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailNonCommandableText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_scrollview;
      NestedScrollView sejourDetailReservationConfortDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailScrollview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_confort_detail_tarif_text;
      AppCompatTextView sejourDetailReservationConfortDetailTarifText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationConfortDetailTarifText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public root-layout
      // field. Both arguments end up naming the same ConstraintLayout.
      return new SejourDetailReservationConfortDetailActivityBinding((ConstraintLayout) rootView,
          contentLayout, binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailReservationConfortBottomLayout, sejourDetailReservationConfortDetailActivity,
          sejourDetailReservationConfortDetailCommanderButton,
          sejourDetailReservationConfortDetailCommentaireEdittext,
          sejourDetailReservationConfortDetailCommentaireEdittextLayout,
          sejourDetailReservationConfortDetailDateText,
          sejourDetailReservationConfortDetailDescriptionText,
          sejourDetailReservationConfortDetailImage,
          sejourDetailReservationConfortDetailNonCommandableText,
          sejourDetailReservationConfortDetailScrollview,
          sejourDetailReservationConfortDetailTarifText);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // showing a number. If the tree lacks the scroll view, for instance, the name has the form
    // package:id/sejour_detail_reservation_confort_detail_scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so exactly one missing view is reported. Views later in the
    // order are never looked up once one is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
