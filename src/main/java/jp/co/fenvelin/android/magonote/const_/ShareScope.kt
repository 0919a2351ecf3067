/*
 * Sorts a family relation into partner or other, with an Int code for each choice.
 */
package jp.co.fenvelin.android.magonote.const_

import android.content.Context

import jp.co.fenvelin.android.magonote.R

enum class ShareScope(val rawValue: Int) {
    PARTNER(0), OTHER(1);

    companion object {
        fun from(context: Context, familyRelation: String): ShareScope {
            // A relation equal to the first entry of the relationship_list array is PARTNER; any
            // other text, even a different spelling, is OTHER.
            return if (familyRelation == context.resources.getStringArray(R.array.relationship_list)[0]){
                PARTNER
            } else {
                OTHER
            }
        }
    }
}
