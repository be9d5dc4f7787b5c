/*
 * Binds the encart_acces_rapide_block_item layout: a LinearLayout root holding an ImageView picto
 * and a TextView text. inflate builds the view tree and passes it to bind, and bind checks the two
 * children in order and throws on the first that is absent. The root is exposed both through
 * getRoot and as encartAccesRapideBlockLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class EncartAccesRapideBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout encartAccesRapideBlockLayout;

  @NonNull
  public final ImageView encartAccesRapideBlockPicto;

  @NonNull
  public final TextView encartAccesRapideBlockTexte;

  private EncartAccesRapideBlockItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout encartAccesRapideBlockLayout,
      @NonNull ImageView encartAccesRapideBlockPicto,
      @NonNull TextView encartAccesRapideBlockTexte) {
    this.rootView = rootView;
    this.encartAccesRapideBlockLayout = encartAccesRapideBlockLayout;
    this.encartAccesRapideBlockPicto = encartAccesRapideBlockPicto;
    this.encartAccesRapideBlockTexte = encartAccesRapideBlockTexte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncartAccesRapideBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncartAccesRapideBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.encart_acces_rapide_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncartAccesRapideBlockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before either child
      // is checked.
      LinearLayout encartAccesRapideBlockLayout = (LinearLayout) rootView;

      // The picto is checked before the text, so when both are missing the exception names the
      // picto.
      id = R.id.encart_acces_rapide_block_picto;
      ImageView encartAccesRapideBlockPicto = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideBlockPicto == null) {
        break missingId;
      }

      id = R.id.encart_acces_rapide_block_texte;
      TextView encartAccesRapideBlockTexte = ViewBindings.findChildViewById(rootView, id);
      if (encartAccesRapideBlockTexte == null) {
        break missingId;
      }

      return new EncartAccesRapideBlockItemBinding((LinearLayout) rootView,
          encartAccesRapideBlockLayout, encartAccesRapideBlockPicto, encartAccesRapideBlockTexte);
    }
    // For example, a missing encart_acces_rapide_block_texte leaves id at
    // R.id.encart_acces_rapide_block_texte, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
