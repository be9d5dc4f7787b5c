/*
 * Gives typed access to the views of one onboarding step layout: back, next and skip buttons, an
 * indicator container, a title, a description and an image, all under a ConstraintLayout root.
 * bind looks up each child by id in declaration order and takes the main layout from the root
 * itself. It builds the holder only when every lookup succeeds. The first missing id ends the
 * search and is named in a NullPointerException. inflate creates the layout and passes its root to
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * @noinspection unused
 */
public final class OnboardingStepLayoutBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot; onBoardingStepMainLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onBoardingBackButton;

  @NonNull
  public final LinearLayout onBoardingIndicatorLayout;

  @NonNull
  public final Button onBoardingNextButton;

  @NonNull
  public final Button onBoardingSkipButton;

  @NonNull
  public final TextView onBoardingStepDescriptionTextView;

  @NonNull
  public final ImageView onBoardingStepImageView;

  /**
   * The same view as the root, assigned by cast in bind rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout onBoardingStepMainLayout;

  @NonNull
  public final TextView onBoardingStepTitleTextView;

  private OnboardingStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onBoardingBackButton,
      @NonNull LinearLayout onBoardingIndicatorLayout,
      @NonNull Button onBoardingNextButton,
      @NonNull Button onBoardingSkipButton,
      @NonNull TextView onBoardingStepDescriptionTextView,
      @NonNull ImageView onBoardingStepImageView,
      @NonNull ConstraintLayout onBoardingStepMainLayout,
      @NonNull TextView onBoardingStepTitleTextView) {
    this.rootView = rootView;
    this.onBoardingBackButton = onBoardingBackButton;
    this.onBoardingIndicatorLayout = onBoardingIndicatorLayout;
    this.onBoardingNextButton = onBoardingNextButton;
    this.onBoardingSkipButton = onBoardingSkipButton;
    this.onBoardingStepDescriptionTextView = onBoardingStepDescriptionTextView;
    this.onBoardingStepImageView = onBoardingStepImageView;
    this.onBoardingStepMainLayout = onBoardingStepMainLayout;
    this.onBoardingStepTitleTextView = onBoardingStepTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back button, indicator layout, next, skip, description, image, then title. If
    // both the skip button and the title are absent, only the skip button is reported, because the
    // block is left at its check.
    missingId: {
      id = R.id.onBoardingBackButton;
      Button onBoardingBackButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingBackButton == null) {
        break missingId;
      }

      id = R.id.onBoardingIndicatorLayout;
      LinearLayout onBoardingIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.onBoardingNextButton;
      Button onBoardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingNextButton == null) {
        break missingId;
      }

      id = R.id.onBoardingSkipButton;
      Button onBoardingSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSkipButton == null) {
        break missingId;
      }

      id = R.id.onBoardingStepDescriptionTextView;
      TextView onBoardingStepDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingStepDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.onBoardingStepImageView;
      ImageView onBoardingStepImageView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingStepImageView == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break; a root of another type throws
      // ClassCastException here, before the title lookup runs.
      ConstraintLayout onBoardingStepMainLayout = (ConstraintLayout) rootView;

      id = R.id.onBoardingStepTitleTextView;
      TextView onBoardingStepTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingStepTitleTextView == null) {
        break missingId;
      }

      // All eight public fields are non-null at this point, which matches their annotations.
      return new OnboardingStepLayoutBinding((ConstraintLayout) rootView, onBoardingBackButton,
          onBoardingIndicatorLayout, onBoardingNextButton, onBoardingSkipButton,
          onBoardingStepDescriptionTextView, onBoardingStepImageView, onBoardingStepMainLayout,
          onBoardingStepTitleTextView);
    }
    // Reached only by a break, so id is the resource of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
