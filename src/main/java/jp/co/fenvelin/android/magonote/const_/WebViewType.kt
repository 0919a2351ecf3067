/*
 * Names each web page the app shows with a string resource, and finds a type by matching that
 * resolved text.
 */
package jp.co.fenvelin.android.magonote.const_

import android.content.Context

import jp.co.fenvelin.android.magonote.R

enum class WebViewType(val typeNameRes: Int) {
    TERMS_SERVICE_SETTING(R.string.terms_service_name_text_setting),
    TERMS_SERVICE_INIT(R.string.terms_service_name_text_init),
    PRIVACY_POLICY_SETTING(R.string.privacy_policy_name_text_setting),
    PRIVACY_POLICY_INIT(R.string.privacy_policy_name_text_init),
    QUESTION(R.string.question_name_text);

    companion object {
        fun fromType(context: Context, typeName: String) : WebViewType {
           // Checks entries in declaration order and returns the first whose resolved name equals
           // typeName; any unmatched name falls back to TERMS_SERVICE_SETTING.
           return values().firstOrNull {
               context.getString(it.typeNameRes) == typeName
           } ?: TERMS_SERVICE_SETTING
        }
    }
}
