/*
 * Gives typed, non-null references to the views of R.layout.fragment_fuli. The inflate methods
 * build the view tree and pass it to bind. bind looks up each required child by id and wraps the
 * four included sub-layouts in their own binding objects. It then returns a holder whose fields
 * never change. The root is a SmartRefreshLayout and is exposed both by getRoot and by
 * refreshLayout. A missing view stops binding with a NullPointerException naming its id.
 */
package com.meldemex.hongbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.hongbao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFuliBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so this field
   * has no lookup that can fail.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding for the included view with id view_day_job_layout, built by
   * LayoutFuliJobDayBinding.bind; the views of that sub-layout are reached through this object.
   */
  @NonNull
  public final LayoutFuliJobDayBinding viewDayJobLayout;

  @NonNull
  public final LayoutFuliHasLoginBinding viewFuliHasLogin;

  @NonNull
  public final LayoutFuliNoLoginBinding viewFuliNoLogin;

  @NonNull
  public final LayoutFuliJobNewcomerBinding viewNewcomerJobLayout;

  private FragmentFuliBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutFuliJobDayBinding viewDayJobLayout,
      @NonNull LayoutFuliHasLoginBinding viewFuliHasLogin,
      @NonNull LayoutFuliNoLoginBinding viewFuliNoLogin,
      @NonNull LayoutFuliJobNewcomerBinding viewNewcomerJobLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewDayJobLayout = viewDayJobLayout;
    this.viewFuliHasLogin = viewFuliHasLogin;
    this.viewFuliNoLogin = viewFuliNoLogin;
    this.viewNewcomerJobLayout = viewNewcomerJobLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view by hand keeps the return value
    // as the inflated root, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fuli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break out of this block it still names the view
    // that was absent; with recycler_view present but view_day_job_layout missing, the message
    // names view_day_job_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.view_day_job_layout;
      View viewDayJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDayJobLayout == null) {
        break missingId;
      }
      LayoutFuliJobDayBinding binding_viewDayJobLayout = LayoutFuliJobDayBinding.bind(viewDayJobLayout);

      id = R.id.view_fuli_has_login;
      View viewFuliHasLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewFuliHasLogin == null) {
        break missingId;
      }
      LayoutFuliHasLoginBinding binding_viewFuliHasLogin = LayoutFuliHasLoginBinding.bind(viewFuliHasLogin);

      id = R.id.view_fuli_no_login;
      View viewFuliNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewFuliNoLogin == null) {
        break missingId;
      }
      LayoutFuliNoLoginBinding binding_viewFuliNoLogin = LayoutFuliNoLoginBinding.bind(viewFuliNoLogin);

      id = R.id.view_newcomer_job_layout;
      View viewNewcomerJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNewcomerJobLayout == null) {
        break missingId;
      }
      LayoutFuliJobNewcomerBinding binding_viewNewcomerJobLayout = LayoutFuliJobNewcomerBinding.bind(viewNewcomerJobLayout);

      return new FragmentFuliBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout,
          binding_viewDayJobLayout, binding_viewFuliHasLogin, binding_viewFuliNoLogin,
          binding_viewNewcomerJobLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
