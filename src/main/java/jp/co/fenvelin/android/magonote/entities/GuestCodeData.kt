/*
 * Mutable holder of a guest code's family relation, share scope and children list.
 */
package jp.co.fenvelin.android.magonote.entities

data class GuestCodeData(
    var familyRelation: String,
    var shareScope: String,
    var children: List<Children>
)
