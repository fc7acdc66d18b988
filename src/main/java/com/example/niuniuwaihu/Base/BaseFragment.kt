/*
 * Subclasses build their binding in getViewBinding, and onCreateView stores it and returns its
 * root. The binding getter only works after onCreateView has run. fragmentContext and isFirstLoad
 * are declared here but never set or read in this class.
 */
package com.example.niuniuwaihu.Base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment(), View.OnClickListener {

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    lateinit var fragmentContext: Context

    private lateinit var _binding: T

    val binding get() = _binding
    var isFirstLoad = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }
}
