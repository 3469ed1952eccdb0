package com.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.shanwen.baselib.R
import kotlinx.android.synthetic.main.fragment_building_empty.view.*

/**
 * 功能建设中: a "coming soon" page. With showTitle it carries its own title bar showing title
 * (for use as a whole page); without, the screen that holds it shows the title.
 */
class BuildingEmptyFragment : BaseFragment() {

    companion object {
        private const val KEY_SHOW_TITLE = "showTitle"
        private const val KEY_TITLE = "title"

        fun newInstance(showTitle: Boolean, title: String): BuildingEmptyFragment {
            val fragment = BuildingEmptyFragment()
            val args = Bundle()
            args.putBoolean(KEY_SHOW_TITLE, showTitle)
            args.putString(KEY_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_building_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showTitle = arguments?.getBoolean(KEY_SHOW_TITLE, false) ?: false
        view.mBuildingHeaderBar.visibility = if (showTitle) View.VISIBLE else View.GONE
        view.mBuildingHeaderBar.setTitle(arguments?.getString(KEY_TITLE) ?: "")
    }
}
