/*
 * Serves pager pages straight from the public fragments list: the count is its size and a position
 * indexes it, so callers fill the list before the pager reads it.
 */
package com.obvadex.library.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter : FragmentStatePagerAdapter {

    val fragments = ArrayList<Fragment>()

    constructor(
        fm: FragmentManager,
        behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) : super(fm, behavior)

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount() = fragments.size
}
