/*
 * Builds the navigation action from the recommend screen to the web screen, passing the URL as the
 * "url" string argument; only the companion factory can create it, since the constructor and
 * action class are private.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.fenvelin.android.magonote.R

class RecommendFragmentDirections private constructor() {
    private data class ActionRecommendToWebFragment(val url: String?) : NavDirections {
        override fun getActionId() = R.id.action_recommend_to_webFragment
        override fun getArguments() = Bundle().apply {
            putString("url", this@ActionRecommendToWebFragment.url)
        }
    }

    companion object {
        fun actionRecommendToWebFragment(url: String?): NavDirections =
            ActionRecommendToWebFragment(url)
    }
}
