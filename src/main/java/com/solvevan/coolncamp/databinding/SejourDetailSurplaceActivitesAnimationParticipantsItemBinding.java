/*
 * Holds typed references to the id-bearing views of one list-item layout whose root is a
 * FrameLayout. That root holds two background RelativeLayouts, a foreground RelativeLayout, a
 * MaterialCardView, and the text and image views inside them. Callers get an instance in one of
 * two ways: through inflate, which inflates the layout and hands the root to bind, or by calling
 * bind directly on a view they already hold. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. A returned binding therefore
 * has every field set to a view that was actually found.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesAnimationParticipantsItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as
   * sejourDetailSurplaceActivitesAnimationParticipantsItem, because bind passes rootView for both
   * arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allergiesText;

  @NonNull
  public final LinearLayout infosLayout;

  @NonNull
  public final TextView leaveText;

  @NonNull
  public final TextView participantDateNaissanceAgeText;

  @NonNull
  public final ImageView participantIcone;

  @NonNull
  public final TextView participantNomText;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon;

  /**
   * Not a separate child: bind fills this field with the root itself cast to FrameLayout, without
   * any id lookup or null check.
   */
  @NonNull
  public final FrameLayout sejourDetailSurplaceActivitesAnimationParticipantsItem;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate;

  @NonNull
  public final MaterialCardView sejourDetailSurplaceActivitesAnimationParticipantsItemCardView;

  @NonNull
  public final RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemForeground;

  @NonNull
  public final TextView swimText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * against null; the constructor just stores the references.
   */
  private SejourDetailSurplaceActivitesAnimationParticipantsItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allergiesText, @NonNull LinearLayout infosLayout,
      @NonNull TextView leaveText, @NonNull TextView participantDateNaissanceAgeText,
      @NonNull ImageView participantIcone, @NonNull TextView participantNomText,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon,
      @NonNull FrameLayout sejourDetailSurplaceActivitesAnimationParticipantsItem,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate,
      @NonNull MaterialCardView sejourDetailSurplaceActivitesAnimationParticipantsItemCardView,
      @NonNull RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemForeground,
      @NonNull TextView swimText, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.allergiesText = allergiesText;
    this.infosLayout = infosLayout;
    this.leaveText = leaveText;
    this.participantDateNaissanceAgeText = participantDateNaissanceAgeText;
    this.participantIcone = participantIcone;
    this.participantNomText = participantNomText;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon = sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon;
    this.sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon = sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItem = sejourDetailSurplaceActivitesAnimationParticipantsItem;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete = sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate = sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemCardView = sejourDetailSurplaceActivitesAnimationParticipantsItemCardView;
    this.sejourDetailSurplaceActivitesAnimationParticipantsItemForeground = sejourDetailSurplaceActivitesAnimationParticipantsItemForeground;
    this.swimText = swimText;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build the root's layout params,
   * and nothing is attached anywhere.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root.
    // Attaching is done separately by addView below, which keeps root pointing at the inflated
    // view rather than at the parent.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_animation_participants_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so if an id is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesAnimationParticipantsItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block reports it.
    int id;
    // Labeled block used as a single failure exit: every missing view breaks out to the throw
    // after the block, while full success returns from inside it. Lookups run in the order
    // written, so the first missing id wins. For example, if allergies_text exists but
    // infos_layout does not, the block exits with id equal to R.id.infos_layout.
    missingId: {
      id = R.id.allergies_text;
      // The assignment casts the found view to the declared type, so a view of another class under
      // this id fails with ClassCastException, not the missing-view exception.
      TextView allergiesText = ViewBindings.findChildViewById(rootView, id);
      if (allergiesText == null) {
        break missingId;
      }

      id = R.id.infos_layout;
      LinearLayout infosLayout = ViewBindings.findChildViewById(rootView, id);
      if (infosLayout == null) {
        break missingId;
      }

      id = R.id.leave_text;
      TextView leaveText = ViewBindings.findChildViewById(rootView, id);
      if (leaveText == null) {
        break missingId;
      }

      id = R.id.participant_date_naissance_age_text;
      TextView participantDateNaissanceAgeText = ViewBindings.findChildViewById(rootView, id);
      if (participantDateNaissanceAgeText == null) {
        break missingId;
      }

      id = R.id.participant_icone;
      ImageView participantIcone = ViewBindings.findChildViewById(rootView, id);
      if (participantIcone == null) {
        break missingId;
      }

      id = R.id.participant_nom_text;
      TextView participantNomText = ViewBindings.findChildViewById(rootView, id);
      if (participantNomText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_delete_icon;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_participants_item_update_icon;
      ImageView sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon == null) {
        break missingId;
      }

      // Needs no lookup because this field is the root. The cast throws ClassCastException if bind
      // receives a view that is not a FrameLayout, but only after the eight lookups above have
      // passed.
      FrameLayout sejourDetailSurplaceActivitesAnimationParticipantsItem = (FrameLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_background_delete;
      RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_background_update;
      RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_card_view;
      MaterialCardView sejourDetailSurplaceActivitesAnimationParticipantsItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemCardView == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_animation_participants_item_foreground;
      RelativeLayout sejourDetailSurplaceActivitesAnimationParticipantsItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesAnimationParticipantsItemForeground == null) {
        break missingId;
      }

      id = R.id.swim_text;
      TextView swimText = ViewBindings.findChildViewById(rootView, id);
      if (swimText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; rootView is cast again for the
      // root field, giving the same object as the alias field.
      return new SejourDetailSurplaceActivitesAnimationParticipantsItemBinding((FrameLayout) rootView,
          allergiesText, infosLayout, leaveText, participantDateNaissanceAgeText, participantIcone,
          participantNomText, sejourDetailSurplaceActivitesActiviteParticipantsItemDeleteIcon,
          sejourDetailSurplaceActivitesActiviteParticipantsItemUpdateIcon,
          sejourDetailSurplaceActivitesAnimationParticipantsItem,
          sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundDelete,
          sejourDetailSurplaceActivitesAnimationParticipantsItemBackgroundUpdate,
          sejourDetailSurplaceActivitesAnimationParticipantsItemCardView,
          sejourDetailSurplaceActivitesAnimationParticipantsItemForeground, swimText, topLayout);
    }
    // Reached only through a break, and each break follows an assignment to id, so id is always
    // the one whose lookup returned null. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view therefore surfaces here as an exception carrying the resource name,
    // never as a null field in a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
