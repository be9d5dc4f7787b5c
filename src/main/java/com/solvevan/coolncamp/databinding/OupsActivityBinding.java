/*
 * Binds the oups activity layout: a retry button and an image inside a LinearLayout root, which is
 * also exposed as oupsLayout. bind finds the two children by id, takes oupsLayout from the root,
 * and throws naming the first missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class OupsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oupsButtonRetry;

  @NonNull
  public final ImageView oupsImage;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final LinearLayout oupsLayout;

  private OupsActivityBinding(@NonNull LinearLayout rootView, @NonNull Button oupsButtonRetry,
      @NonNull ImageView oupsImage, @NonNull LinearLayout oupsLayout) {
    this.rootView = rootView;
    this.oupsButtonRetry = oupsButtonRetry;
    this.oupsImage = oupsImage;
    this.oupsLayout = oupsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OupsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OupsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OupsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only oups_button_retry and oups_image can be reported missing, and the button is checked
    // first, so it is named when both are absent.
    missingId: {
      id = R.id.oups_button_retry;
      Button oupsButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (oupsButtonRetry == null) {
        break missingId;
      }

      id = R.id.oups_image;
      ImageView oupsImage = ViewBindings.findChildViewById(rootView, id);
      if (oupsImage == null) {
        break missingId;
      }

      // Cast rather than lookup, with no id assigned; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout oupsLayout = (LinearLayout) rootView;

      return new OupsActivityBinding((LinearLayout) rootView, oupsButtonRetry, oupsImage,
          oupsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
