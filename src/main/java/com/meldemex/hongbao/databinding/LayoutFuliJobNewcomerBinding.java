/*
 * bind casts the given view to LinearLayout and keeps it as the only field, with no child lookups;
 * getRoot returns it unchanged.
 */
package com.meldemex.hongbao.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root of the layout_fuli_job_newcomer layout, included by fragment_fuli.
 */
public final class LayoutFuliJobNewcomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFuliJobNewcomerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuliJobNewcomerBinding bind(@NonNull View rootView) {
    // Rejected here because casting null succeeds, which would leave a binding holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFuliJobNewcomerBinding((LinearLayout) rootView);
  }
}
