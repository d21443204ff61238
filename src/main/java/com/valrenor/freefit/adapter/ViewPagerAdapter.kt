/*
 * Serves fragments from a replaceable list to a pager, and only the page on screen is resumed.
 */
package com.valrenor.freefit.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    private var fragmentList: List<Fragment>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = fragmentList[position]

    override fun getCount() = fragmentList.size

    fun setFragments(fragments: List<Fragment>) {
        fragmentList = fragments
        notifyDataSetChanged()
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged, called by setFragments,
     * rebuild all pages from the new list.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

}
