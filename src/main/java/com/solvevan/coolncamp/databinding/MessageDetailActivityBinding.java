/*
 * Binds the message_detail_activity layout: a ConstraintLayout root holding a content
 * LinearLayout, a NestedScrollView, date, sender and text labels, an image, a button, and two
 * included layouts for the toolbar and the loader. inflate builds the tree and forwards it to
 * bind. bind resolves the views in order, wraps each include in its own binding class and throws a
 * NullPointerException naming the first absent id. Unlike the other fields, messageDetailActivity
 * is not looked up: it is the root itself, so that field and getRoot return the same object.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class MessageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * The same object as rootView, exposed under its own name without any lookup.
   */
  @NonNull
  public final ConstraintLayout messageDetailActivity;

  @NonNull
  public final Button messageDetailButton;

  @NonNull
  public final TextView messageDetailDateHeure;

  @NonNull
  public final TextView messageDetailEmetteur;

  @NonNull
  public final ImageView messageDetailImage;

  @NonNull
  public final NestedScrollView messageDetailScrollview;

  @NonNull
  public final TextView messageDetailText;

  private MessageDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull ConstraintLayout messageDetailActivity, @NonNull Button messageDetailButton,
      @NonNull TextView messageDetailDateHeure, @NonNull TextView messageDetailEmetteur,
      @NonNull ImageView messageDetailImage, @NonNull NestedScrollView messageDetailScrollview,
      @NonNull TextView messageDetailText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.messageDetailActivity = messageDetailActivity;
    this.messageDetailButton = messageDetailButton;
    this.messageDetailDateHeure = messageDetailDateHeure;
    this.messageDetailEmetteur = messageDetailEmetteur;
    this.messageDetailImage = messageDetailImage;
    this.messageDetailScrollview = messageDetailScrollview;
    this.messageDetailText = messageDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.message_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // As soon as the loader include is found it goes to LoaderLayoutBinding.bind, so the nested
      // lookups run here, before the toolbar include is checked.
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
      // The toolbar include gets the same treatment through ToolbarChevronLeftLayoutBinding, and
      // the result fills includeToolbarLayout.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root is cast here instead of being searched for, because findChildViewById looks only
      // beneath the root and never matches the root itself. This cast runs before the later
      // lookups, so a root that is not a ConstraintLayout fails with ClassCastException even when
      // views such as message_detail_button are also absent. No id is assigned for this step, and
      // id still holds include_toolbar_layout.
      ConstraintLayout messageDetailActivity = (ConstraintLayout) rootView;

      id = R.id.message_detail_button;
      Button messageDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailButton == null) {
        break missingId;
      }

      id = R.id.message_detail_date_heure;
      TextView messageDetailDateHeure = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailDateHeure == null) {
        break missingId;
      }

      id = R.id.message_detail_emetteur;
      TextView messageDetailEmetteur = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailEmetteur == null) {
        break missingId;
      }

      id = R.id.message_detail_image;
      ImageView messageDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailImage == null) {
        break missingId;
      }

      // The scroll view is required like any other child; a layout without
      // message_detail_scrollview makes bind throw before the text view is checked.
      id = R.id.message_detail_scrollview;
      NestedScrollView messageDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailScrollview == null) {
        break missingId;
      }

      id = R.id.message_detail_text;
      TextView messageDetailText = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup, so reaching the constructor means every lookup and both nested
      // bindings succeeded.
      if (messageDetailText == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail, because the same cast already succeeded for
      // messageDetailActivity.
      return new MessageDetailActivityBinding((ConstraintLayout) rootView, contentLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout, messageDetailActivity,
          messageDetailButton, messageDetailDateHeure, messageDetailEmetteur, messageDetailImage,
          messageDetailScrollview, messageDetailText);
    }
    // id holds only the failing lookup's id, never the root's, since the root step assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
