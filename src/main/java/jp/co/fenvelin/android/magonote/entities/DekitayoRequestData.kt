/*
 * Pairs a numeric share scope with a list of firebase ids.
 */
package jp.co.fenvelin.android.magonote.entities

data class DekitayoRequestData(
    var shareScope : Long,
    var firebaseIdArray : List<String>
)
