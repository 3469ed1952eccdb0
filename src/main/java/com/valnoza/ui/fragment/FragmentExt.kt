package com.valnoza.ui.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's root view; throws while there is none (before onCreateView returns or after
 * onDestroyView).
 */
internal fun Fragment.requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
