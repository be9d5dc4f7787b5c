/*
 * Gives typed access to the custom_note_detail_layout tree, whose root is a RelativeLayout. The
 * inflate overloads build the tree and delegate to bind. bind resolves four child views by id and
 * treats the root itself as customNoteDetailLayout. If any lookup fails, bind throws with that
 * view's resource name, and no binding is created.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class CustomNoteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customNoteDetailIndic;

  @NonNull
  public final TextView customNoteDetailLabel;

  @NonNull
  public final RelativeLayout customNoteDetailLayout;

  @NonNull
  public final TextView customNoteDetailNote;

  /**
   * The root counts as its own field here, so this and getRoot() refer to one object.
   */
  @NonNull
  public final TextView customNoteDetailSansOpinion;

  private CustomNoteDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customNoteDetailIndic, @NonNull TextView customNoteDetailLabel,
      @NonNull RelativeLayout customNoteDetailLayout, @NonNull TextView customNoteDetailNote,
      @NonNull TextView customNoteDetailSansOpinion) {
    this.rootView = rootView;
    this.customNoteDetailIndic = customNoteDetailIndic;
    this.customNoteDetailLabel = customNoteDetailLabel;
    this.customNoteDetailLayout = customNoteDetailLayout;
    this.customNoteDetailNote = customNoteDetailNote;
    this.customNoteDetailSansOpinion = customNoteDetailSansOpinion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The false argument keeps attachment
    // under the flag below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_note_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNoteDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The lookup order is indic, label, note, sans_opinion. For example, if indic and label are
    // found but note is missing, id equals R.id.custom_note_detail_note at the break, and
    // sans_opinion is never checked.
    missingId: {
      ImageView customNoteDetailIndic;
      id = R.id.custom_note_detail_indic;
      customNoteDetailIndic = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailIndic == null) {
        break missingId;
      }

      TextView customNoteDetailLabel;
      id = R.id.custom_note_detail_label;
      customNoteDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailLabel == null) {
        break missingId;
      }

      // This field comes from the root by a cast, not by a lookup. A root of another type throws
      // ClassCastException before the remaining children are searched.
      RelativeLayout customNoteDetailLayout = (RelativeLayout) rootView;

      TextView customNoteDetailNote;
      id = R.id.custom_note_detail_note;
      customNoteDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailNote == null) {
        break missingId;
      }

      TextView customNoteDetailSansOpinion;
      id = R.id.custom_note_detail_sans_opinion;
      customNoteDetailSansOpinion = ViewBindings.findChildViewById(rootView, id);
      if (customNoteDetailSansOpinion == null) {
        break missingId;
      }

      return new CustomNoteDetailLayoutBinding((RelativeLayout) rootView, customNoteDetailIndic,
          customNoteDetailLabel, customNoteDetailLayout, customNoteDetailNote,
          customNoteDetailSansOpinion);
    }
    // This runs only after a break. The int id is converted to package:type/name so the message
    // can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
