/*
 * Typed holder for one popover list row: the LinearLayout root, reachable both through getRoot and
 * as popoverItemLayout, and its popover_label text view. bind throws with the label's resource
 * name if the label is absent.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class PopoverListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final LinearLayout popoverItemLayout;

  @NonNull
  public final TextView popoverLabel;

  private PopoverListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popoverItemLayout, @NonNull TextView popoverLabel) {
    this.rootView = rootView;
    this.popoverItemLayout = popoverItemLayout;
    this.popoverLabel = popoverLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.popover_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This runs before id is set, but only the label lookup can break, so id is always assigned
      // before the error path reads it.
      LinearLayout popoverItemLayout = (LinearLayout) rootView;

      id = R.id.popover_label;
      TextView popoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (popoverLabel == null) {
        break missingId;
      }

      // The root is cast twice, once for each of the two fields that hold it.
      return new PopoverListItemBinding((LinearLayout) rootView, popoverItemLayout, popoverLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
