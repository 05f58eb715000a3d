/*
 * The concrete activity must extend BaseActivity directly with concrete type arguments, since
 * onCreate reads them from its generic superclass; binding and viewModel are set before initView
 * and initData run. The loading dialog is built on first show, reused after, and dismissed in
 * onDestroy.
 */
package com.meldemex.m_base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Sets the binding named by the first type argument as content and gets the view model named by
 * the second, then calls initView and initData.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM
    private var loadingDialog: Dialog? = null

    abstract fun initView()

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an intermediate subclass, genericSuperclass names that class instead, and the cast
        // or the lookups below fail.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // inflate is static on generated bindings, hence invoke with a null receiver.
        binding = (types[0] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[types[1] as Class<VM>]
        initView()
        initData()
    }

    fun showLoadingDialog() {
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        hideLoadingDialog()
        super.onDestroy()
    }
}
