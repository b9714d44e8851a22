/*
 * Puts a CleanerFragment into fragment_container on first creation, then in initData starts a page
 * load with an ad event listener and copies position and loading values from the launching intent
 * into the shared MainViewModel.
 */
package com.zalvifen.focus.ui.filetab

import androidx.activity.viewModels
import base.BaseActivity
import app.ui.binding.FileTabBinding
import com.bumptech.glide.c_2
import app.flow2.AdEventListener
import app.loader2.PageLoader
import alldocument.ui.CleanerFragment
import alldocument.ui.MainViewModel

class FileTabPageAct : BaseActivity<FileTabBinding>() {
    private val viewModel : MainViewModel by viewModels()
    override fun createBinding()  = FileTabBinding.inflate(layoutInflater, null)

    override fun initViews() {
        // The tag lookup matters after recreation: the fragment manager brings back the existing
        // fragment, and adding another would stack two copies.
        if (supportFragmentManager.findFragmentByTag(CleanerFragment::class.java.name) == null) supportFragmentManager.beginTransaction()
            .add(com.zalvifen.focus.R.id.fragment_container, CleanerFragment(), CleanerFragment::class.java.name)
            .commit()
    }

    override fun initListeners() {

    }

    override fun initObservers() {

    }

    override fun initData() {
        PageLoader.instance.load(this, c_2.I(""), AdEventListener(this, 2))
        // When the intent or an extra is missing, the view model keeps its current value, because
        // each current value is passed as the default.
        intent?.let {
            viewModel.position=it.getIntExtra(c_2.I(""), viewModel.position)
            viewModel.loading= it.getBooleanExtra(c_2.I(""),viewModel.loading)
        }
    }

    companion object {

        init {
            c_2.I("")
        }
    }

}
