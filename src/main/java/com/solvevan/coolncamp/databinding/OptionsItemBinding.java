/*
 * Maps the options item layout onto typed fields: texts accroche, dateLast, prix and titre, two
 * images, and an inner ConstraintLayout, all under a FrameLayout root. bind finds each view by id
 * in the order the fields are declared and builds the holder only when all seven are found. Unlike
 * the layouts whose main container is the root, every field here is a child found by lookup. A
 * missing child ends bind with a NullPointerException naming its id.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class OptionsItemBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; it is a different view from optionsItemLayout, which is
   * found as a child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accroche;

  @NonNull
  public final TextView dateLast;

  @NonNull
  public final ImageView imageView4;

  /**
   * Inner container found by id under the root, distinct from the root FrameLayout.
   */
  @NonNull
  public final ConstraintLayout optionsItemLayout;

  @NonNull
  public final TextView prix;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titre;

  private OptionsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView accroche,
      @NonNull TextView dateLast, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout optionsItemLayout, @NonNull TextView prix,
      @NonNull ImageView thumbnail, @NonNull TextView titre) {
    this.rootView = rootView;
    this.accroche = accroche;
    this.dateLast = dateLast;
    this.imageView4 = imageView4;
    this.optionsItemLayout = optionsItemLayout;
    this.prix = prix;
    this.thumbnail = thumbnail;
    this.titre = titre;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups share one id variable, so whichever fails first decides the message; a
    // layout without prix reports prix and never checks thumbnail or titre.
    missingId: {
      id = R.id.accroche;
      TextView accroche = ViewBindings.findChildViewById(rootView, id);
      if (accroche == null) {
        break missingId;
      }

      id = R.id.date_last;
      TextView dateLast = ViewBindings.findChildViewById(rootView, id);
      if (dateLast == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.options_item_layout;
      ConstraintLayout optionsItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsItemLayout == null) {
        break missingId;
      }

      id = R.id.prix;
      TextView prix = ViewBindings.findChildViewById(rootView, id);
      if (prix == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, and the missing-id
      // path below does not handle it.
      return new OptionsItemBinding((FrameLayout) rootView, accroche, dateLast, imageView4,
          optionsItemLayout, prix, thumbnail, titre);
    }
    // Turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
