/*
 * Hosts a single ReviewFragment inside the home tab container; initData is the only lifecycle hook
 * that does any work, and the others are empty.
 */
package app.filepick

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import app.ui.binding.ContainerBinding
import p4.BaseFragment
import androidx.viewbinding.ViewBinding

class ContainerFragment : BaseFragment<ContainerBinding>() {

    private val settingViewModel: SettingsViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ContainerBinding.inflate(inflater, container)
    }

    override fun initData() {
        val reviewFragment = ReviewFragment()
        val fragmentTransaction =
            childFragmentManager.beginTransaction().apply {
                // Each call adds a new ReviewFragment tagged with its class name. commit only
                // schedules the transaction, so the child is not yet attached when initData
                // returns.
                add(com.zalvifen.focus.R.id.home_tab_container, reviewFragment, ReviewFragment::class.java.name)
            }
        fragmentTransaction.commit()
    }

    override fun setupRecyclerViews() {
    }




    override fun bindClickListeners() {
    }


    override fun loadData() {
    }

    override fun logScreenView() {
    }

}
