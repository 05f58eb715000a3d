package com.meldemex.m_base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models; screens get theirs through BaseFragment and BaseActivity.
 */
open class BaseViewModel : ViewModel()

/**
 * For screens that keep no state of their own.
 */
class EmptyViewModel : BaseViewModel()
