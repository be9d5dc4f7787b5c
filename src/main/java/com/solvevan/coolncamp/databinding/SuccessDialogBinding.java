/*
 * Gives typed references to the success_dialog layout, whose root is a CoordinatorLayout. inflate
 * builds the tree and passes the root to bind, which looks up four plain child views and one
 * included layout in a fixed order, stopping at the first ID not found and naming it in a
 * NullPointerException. The included layout is wrapped in its own ToolbarCloseLayoutBinding, so
 * its views are reached through that nested binding rather than through fields here.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView felicitationImage;

  @NonNull
  public final TextView felicitationText;

  @NonNull
  public final Button fermerButton;

  /**
   * Holds a nested binding object rather than a view, built in bind from the view found under
   * include_toolbar_layout; callers reach the included views through its members.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  @NonNull
  public final TextView messageText;

  private SuccessDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView felicitationImage, @NonNull TextView felicitationText,
      @NonNull Button fermerButton, @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.felicitationImage = felicitationImage;
    this.felicitationText = felicitationText;
    this.fermerButton = fermerButton;
    this.includeToolbarLayout = includeToolbarLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and reports its ID.
    int id;
    missingId: {
      id = R.id.felicitation_image;
      ImageView felicitationImage = ViewBindings.findChildViewById(rootView, id);
      if (felicitationImage == null) {
        break missingId;
      }

      id = R.id.felicitation_text;
      TextView felicitationText = ViewBindings.findChildViewById(rootView, id);
      if (felicitationText == null) {
        break missingId;
      }

      id = R.id.fermer_button;
      Button fermerButton = ViewBindings.findChildViewById(rootView, id);
      if (fermerButton == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      // Looked up as a plain View because it only serves as the root handed to the nested bind
      // below; its own class is not checked here.
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind is reached only with a found view; it
      // runs before message_text is looked up, so any exception it throws comes before a missing
      // message_text would be reported.
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SuccessDialogBinding((CoordinatorLayout) rootView, felicitationImage,
          felicitationText, fermerButton, binding_includeToolbarLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
