/*
 * Holds one event's settings; its day, month and date targets are each nullable, so any may be
 * absent.
 */
package jp.co.fenvelin.android.magonote.entities

data class EventData(
    val type: Int,
    val title: String,
    val title_event_list: String?,
    val target_days_after_birth: Int?,
    val target_months_after_birth: Int?,
    val target_date: TargetDate?,
    val is_show_countdown: Boolean,
    val is_show_event_list: Boolean
)
