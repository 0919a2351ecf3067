/*
 * Holds a list of recommendation items under the ad property.
 */
package jp.co.fenvelin.android.magonote.entities

data class AdData(
    var ad: List<RecommendListData>
)
