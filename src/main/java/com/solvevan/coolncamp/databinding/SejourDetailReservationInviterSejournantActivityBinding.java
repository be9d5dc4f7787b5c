/*
 * Binds a screen layout with a LinearLayout root to typed fields: a toolbar binding, an email
 * TextInputEditText with its TextInputLayout, an empty-message TextView, a Button, a
 * ConstraintLayout, a RecyclerView and three other TextViews. inflate inflates the layout and then
 * calls bind. bind also accepts a view already inflated elsewhere and resolves every id in turn.
 * If any lookup fails, bind throws instead of returning a partial object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class SejourDetailReservationInviterSejournantActivityBinding implements ViewBinding {
  /**
   * The root LinearLayout, also handed out as sejourDetailReservationInviterSejournantContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the plain id description, which does not carry the screen prefix the other ids use.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout sejourDetailReservationInviterSejournantContent;

  /**
   * The edit text and its TextInputLayout are separate fields, each found by its own id. Neither
   * is read through the other.
   */
  @NonNull
  public final TextInputEditText sejourDetailReservationInviterSejournantEmailTextinput;

  @NonNull
  public final TextInputLayout sejourDetailReservationInviterSejournantEmailTextinputLayout;

  @NonNull
  public final TextView sejourDetailReservationInviterSejournantEmptyMessage;

  @NonNull
  public final Button sejourDetailReservationInviterSejournantInviterButton;

  @NonNull
  public final ConstraintLayout sejourDetailReservationInviterSejournantLayout;

  @NonNull
  public final RecyclerView sejourDetailReservationInviterSejournantRecyclerview;

  @NonNull
  public final TextView titreEcran;

  @NonNull
  public final TextView titreListSejournant;

  /**
   * Private, so instances only come from bind. The arguments arrive in the same order in which
   * bind looks the views up.
   */
  private SejourDetailReservationInviterSejournantActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout sejourDetailReservationInviterSejournantContent,
      @NonNull TextInputEditText sejourDetailReservationInviterSejournantEmailTextinput,
      @NonNull TextInputLayout sejourDetailReservationInviterSejournantEmailTextinputLayout,
      @NonNull TextView sejourDetailReservationInviterSejournantEmptyMessage,
      @NonNull Button sejourDetailReservationInviterSejournantInviterButton,
      @NonNull ConstraintLayout sejourDetailReservationInviterSejournantLayout,
      @NonNull RecyclerView sejourDetailReservationInviterSejournantRecyclerview,
      @NonNull TextView titreEcran, @NonNull TextView titreListSejournant) {
    this.rootView = rootView;
    this.description = description;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailReservationInviterSejournantContent = sejourDetailReservationInviterSejournantContent;
    this.sejourDetailReservationInviterSejournantEmailTextinput = sejourDetailReservationInviterSejournantEmailTextinput;
    this.sejourDetailReservationInviterSejournantEmailTextinputLayout = sejourDetailReservationInviterSejournantEmailTextinputLayout;
    this.sejourDetailReservationInviterSejournantEmptyMessage = sejourDetailReservationInviterSejournantEmptyMessage;
    this.sejourDetailReservationInviterSejournantInviterButton = sejourDetailReservationInviterSejournantInviterButton;
    this.sejourDetailReservationInviterSejournantLayout = sejourDetailReservationInviterSejournantLayout;
    this.sejourDetailReservationInviterSejournantRecyclerview = sejourDetailReservationInviterSejournantRecyclerview;
    this.titreEcran = titreEcran;
    this.titreListSejournant = titreListSejournant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The parent only supplies layout
    // params here, and addView below does the attaching. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sejour_detail_reservation_inviter_sejournant_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailReservationInviterSejournantActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of their id names, from description to
    // titre_list_sejournant. When several views are missing, only the first in that order is
    // reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The included layout is first found as a plain View and then turned into its own binding. A
      // missing include is reported by include_toolbar_layout before that binding is built.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root stands in for the content view, because findChildViewById only searches the
      // children and would never return the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout sejourDetailReservationInviterSejournantContent = (LinearLayout) rootView;

      id = R.id.sejour_detail_reservation_inviter_sejournant_email_textinput;
      // The result is cast to the declared type, so a view with this id of a different class
      // throws ClassCastException instead of being treated as missing.
      TextInputEditText sejourDetailReservationInviterSejournantEmailTextinput = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantEmailTextinput == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_email_textinput_layout;
      TextInputLayout sejourDetailReservationInviterSejournantEmailTextinputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantEmailTextinputLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_empty_message;
      TextView sejourDetailReservationInviterSejournantEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantEmptyMessage == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_inviter_button;
      Button sejourDetailReservationInviterSejournantInviterButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantInviterButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_layout;
      // A ConstraintLayout lookup, so this layout needs the constraintlayout library on the
      // classpath.
      ConstraintLayout sejourDetailReservationInviterSejournantLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_reservation_inviter_sejournant_recyclerview;
      RecyclerView sejourDetailReservationInviterSejournantRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailReservationInviterSejournantRecyclerview == null) {
        break missingId;
      }

      id = R.id.titre_ecran;
      TextView titreEcran = ViewBindings.findChildViewById(rootView, id);
      if (titreEcran == null) {
        break missingId;
      }

      id = R.id.titre_list_sejournant;
      TextView titreListSejournant = ViewBindings.findChildViewById(rootView, id);
      if (titreListSejournant == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. It is the same object as the
      // content argument.
      return new SejourDetailReservationInviterSejournantActivityBinding((LinearLayout) rootView,
          description, binding_includeToolbarLayout, sejourDetailReservationInviterSejournantContent,
          sejourDetailReservationInviterSejournantEmailTextinput,
          sejourDetailReservationInviterSejournantEmailTextinputLayout,
          sejourDetailReservationInviterSejournantEmptyMessage,
          sejourDetailReservationInviterSejournantInviterButton,
          sejourDetailReservationInviterSejournantLayout, sejourDetailReservationInviterSejournantRecyclerview,
          titreEcran, titreListSejournant);
    }
    // The id left over from the failed step is resolved to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
