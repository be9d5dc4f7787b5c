/*
 * Binds a layout whose entire content is one ImageView at the root. inflate produces the view and
 * passes it to bind, which checks for null, casts the root to ImageView and stores it twice, as
 * the root and as the named field. Because no child ids are searched, the only ways bind can fail
 * are a null argument or a root of the wrong class.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsIdentiteQualiteLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView locationsEmplacementsIdentiteQualiteLogo;

  private LocationsEmplacementsIdentiteQualiteLogoBinding(@NonNull ImageView rootView,
      @NonNull ImageView locationsEmplacementsIdentiteQualiteLogo) {
    this.rootView = rootView;
    this.locationsEmplacementsIdentiteQualiteLogo = locationsEmplacementsIdentiteQualiteLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsIdentiteQualiteLogoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteQualiteLogoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so that LayoutParams can be built; attach is false so the
    // returned root is the ImageView.
    View root = inflater.inflate(R.layout.locations_emplacements_identite_qualite_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsIdentiteQualiteLogoBinding bind(@NonNull View rootView) {
    // A NonNull annotation alone does not block null at run time; this check does, naming the
    // parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image; a root of another class throws ClassCastException rather than
    // reporting a missing view.
    ImageView locationsEmplacementsIdentiteQualiteLogo = (ImageView) rootView;

    return new LocationsEmplacementsIdentiteQualiteLogoBinding((ImageView) rootView,
        locationsEmplacementsIdentiteQualiteLogo);
  }
}
