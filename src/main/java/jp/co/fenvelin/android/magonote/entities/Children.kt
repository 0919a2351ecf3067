/*
 * Plain holder for a child's id, name and birthday, all kept as strings.
 */
package jp.co.fenvelin.android.magonote.entities

data class Children (
    var junyuNoteChildrenId: String,
    var name: String,
    var birthday: String
)
