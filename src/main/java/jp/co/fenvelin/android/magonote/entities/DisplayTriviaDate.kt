/*
 * Immutable record of a last-date string with a target age, month and sequence.
 */
package jp.co.fenvelin.android.magonote.entities

data class DisplayTriviaDate(
    val lastDate: String,
    val targetAge: Int,
    val targetMonth: Int,
    val sequence: Int
)
