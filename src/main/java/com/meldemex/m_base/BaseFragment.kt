/*
 * onCreateView reads the binding and view model classes from the subclass's type arguments,
 * inflates the binding and returns its root; onViewCreated then calls bindViews before
 * observeState, so observed state finds the views already wired.
 */
package com.meldemex.m_base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding and gets the view model named by the type arguments, then calls bindViews
 * and observeState once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun bindViews()

    abstract fun observeState()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = (types[0] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        // Scoped to the fragment, so it outlives view recreation and configuration changes while
        // the binding is replaced.
        viewModel = ViewModelProvider(this)[types[1] as Class<VM>]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeState()
    }
}
