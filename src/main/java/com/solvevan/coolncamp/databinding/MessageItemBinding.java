/*
 * Binds the message_item layout, a FrameLayout root with twelve views below it: a card view, a
 * delete icon, a chevron, date, time, sender and text labels, and several LinearLayout,
 * RelativeLayout and ConstraintLayout containers. inflate builds the tree and forwards it to bind.
 * bind resolves the twelve views in the listed order and throws a NullPointerException naming the
 * first absent id. There is no include, so every field is a plain view reference fixed at
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvevan.coolncamp.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutDateHeure;

  @NonNull
  public final LinearLayout linearLayoutMessage;

  @NonNull
  public final MaterialCardView messageCardView;

  @NonNull
  public final ImageView messageDeleteIcon;

  @NonNull
  public final ImageView messageItemChevron;

  @NonNull
  public final TextView messageItemDate;

  @NonNull
  public final TextView messageItemEmetteur;

  @NonNull
  public final TextView messageItemHeure;

  @NonNull
  public final TextView messageItemTexte;

  @NonNull
  public final RelativeLayout messageItemViewBackground;

  @NonNull
  public final LinearLayout messageItemViewForeground;

  @NonNull
  public final ConstraintLayout messageItemViewLayout;

  private MessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutDateHeure, @NonNull LinearLayout linearLayoutMessage,
      @NonNull MaterialCardView messageCardView, @NonNull ImageView messageDeleteIcon,
      @NonNull ImageView messageItemChevron, @NonNull TextView messageItemDate,
      @NonNull TextView messageItemEmetteur, @NonNull TextView messageItemHeure,
      @NonNull TextView messageItemTexte, @NonNull RelativeLayout messageItemViewBackground,
      @NonNull LinearLayout messageItemViewForeground,
      @NonNull ConstraintLayout messageItemViewLayout) {
    this.rootView = rootView;
    this.linearLayoutDateHeure = linearLayoutDateHeure;
    this.linearLayoutMessage = linearLayoutMessage;
    this.messageCardView = messageCardView;
    this.messageDeleteIcon = messageDeleteIcon;
    this.messageItemChevron = messageItemChevron;
    this.messageItemDate = messageItemDate;
    this.messageItemEmetteur = messageItemEmetteur;
    this.messageItemHeure = messageItemHeure;
    this.messageItemTexte = messageItemTexte;
    this.messageItemViewBackground = messageItemViewBackground;
    this.messageItemViewForeground = messageItemViewForeground;
    this.messageItemViewLayout = messageItemViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; for a row
    // placed in a list, passing the list as parent with attachToParent false keeps the parent's
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The twelve lookups run in field order, and the first null one decides the reported id; for
    // example, with both message_item_date and message_item_texte absent, only message_item_date
    // is named.
    missingId: {
      // This id and linearLayoutMessage are spelled in camel case in the layout, unlike the
      // snake_case ids below; the R.id constant follows the layout spelling, so renaming the id
      // there means changing this reference too.
      id = R.id.linearLayoutDateHeure;
      LinearLayout linearLayoutDateHeure = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDateHeure == null) {
        break missingId;
      }

      id = R.id.linearLayoutMessage;
      LinearLayout linearLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMessage == null) {
        break missingId;
      }

      id = R.id.message_card_view;
      MaterialCardView messageCardView = ViewBindings.findChildViewById(rootView, id);
      if (messageCardView == null) {
        break missingId;
      }

      id = R.id.message_delete_icon;
      ImageView messageDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteIcon == null) {
        break missingId;
      }

      id = R.id.message_item_chevron;
      ImageView messageItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (messageItemChevron == null) {
        break missingId;
      }

      id = R.id.message_item_date;
      TextView messageItemDate = ViewBindings.findChildViewById(rootView, id);
      if (messageItemDate == null) {
        break missingId;
      }

      id = R.id.message_item_emetteur;
      TextView messageItemEmetteur = ViewBindings.findChildViewById(rootView, id);
      if (messageItemEmetteur == null) {
        break missingId;
      }

      id = R.id.message_item_heure;
      TextView messageItemHeure = ViewBindings.findChildViewById(rootView, id);
      if (messageItemHeure == null) {
        break missingId;
      }

      id = R.id.message_item_texte;
      TextView messageItemTexte = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTexte == null) {
        break missingId;
      }

      // The background and foreground containers are separate required lookups; if either id is
      // missing from message_item, every row fails to bind.
      id = R.id.message_item_view_background;
      RelativeLayout messageItemViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewBackground == null) {
        break missingId;
      }

      id = R.id.message_item_view_foreground;
      LinearLayout messageItemViewForeground = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewForeground == null) {
        break missingId;
      }

      id = R.id.message_item_view_layout;
      ConstraintLayout messageItemViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemViewLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after all twelve lookups; a root of any other type fails with
      // ClassCastException only once every id has been found.
      return new MessageItemBinding((FrameLayout) rootView, linearLayoutDateHeure,
          linearLayoutMessage, messageCardView, messageDeleteIcon, messageItemChevron, messageItemDate,
          messageItemEmetteur, messageItemHeure, messageItemTexte, messageItemViewBackground,
          messageItemViewForeground, messageItemViewLayout);
    }
    // The name comes from the root's own Resources, so it is the full resource name, package, id
    // type and entry, of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
