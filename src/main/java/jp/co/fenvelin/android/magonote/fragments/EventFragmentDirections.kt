/*
 * Builds argument-free navigation directions from the event screen to the event list or to image
 * registration; @CheckResult flags any call whose returned NavDirections is discarded unused.
 */
package jp.co.fenvelin.android.magonote.fragments

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.fenvelin.android.magonote.R

class EventFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionEventToEventListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_event_to_eventListFragment)

    @CheckResult
    fun actionEventToRegistrationImageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_event_to_registrationImageFragment)
  }
}
