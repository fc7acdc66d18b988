/*
 * Supplies the five ViewPager2 pages by position and creates a new fragment each time the pager
 * asks for one.
 */
package com.example.niuniuwaihu.Other

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.niuniuwaihu.Frag.Daihu
import com.example.niuniuwaihu.Frag.Jilu
import com.example.niuniuwaihu.Frag.Kehuf
import com.example.niuniuwaihu.Frag.Shouye
import com.example.niuniuwaihu.Frag.Wode

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Must match the branches below, because a sixth position would fall through to the else
        // branch and show Shouye again.
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> Shouye()
            1 -> Daihu()
            2 -> Jilu()
            3 -> Kehuf()
            4 -> Wode()
            else -> Shouye()
        }

    }
}
