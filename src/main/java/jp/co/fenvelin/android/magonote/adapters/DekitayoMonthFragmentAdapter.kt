/*
 * Gives a ViewPager2 one new DidItMonthFragment per month entry, passing that month's Dekitayo
 * items as a serialized array in its arguments. The list is fixed at construction, and getData
 * exposes it.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.fenvelin.android.magonote.fragments.DidItFragment
import jp.co.fenvelin.android.magonote.fragments.DidItMonthFragment

class DekitayoMonthFragmentAdapter(fragment: Fragment, private val dataByMonth: List<Pair<String, DidItFragment.DekitayoDataByMonth>>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int =
        dataByMonth.count()

    override fun createFragment(position: Int): Fragment {
        val fragment = DidItMonthFragment.newInstance()
        val bundle = Bundle().apply {
            dataByMonth[position]?.let {
                // Only the month's items go into the bundle; the pair's String key is not passed
                // on.
                putSerializable(DidItMonthFragment.TIMELINE_OBJECT, it.second.dekitayo.toTypedArray())
            }
        }
        fragment.arguments = bundle
        return fragment
    }

     fun getData():  List<Pair<String, DidItFragment.DekitayoDataByMonth>> {
        return dataByMonth
     }
}
