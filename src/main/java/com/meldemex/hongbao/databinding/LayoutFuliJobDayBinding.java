/*
 * Wraps a given view, cast to LinearLayout, as the root; bind looks up no children and getRoot
 * hands back that same view.
 */
package com.meldemex.hongbao.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root of the layout_fuli_job_day layout, included by fragment_fuli.
 */
public final class LayoutFuliJobDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFuliJobDayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuliJobDayBinding bind(@NonNull View rootView) {
    // A null would survive the cast, so it is rejected here rather than stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFuliJobDayBinding((LinearLayout) rootView);
  }
}
