/*
 * Sends usage events to two sinks at once: Firebase Analytics through its SDK, and a Measurement
 * Protocol POST built by hand and sent on its own thread. createInstance makes one shared
 * instance, and getInstance returns null until it has been called. Construction reads the
 * analytics id and the three user properties from preferences. The properties go to Firebase and
 * are also kept in a slot array that is appended as cd parameters to each hand-built request.
 * Hand-built sends are skipped while the analytics id is blank, but Firebase events are logged
 * regardless.
 */
package jp.co.fenvelin.android.magonote.service.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import jp.co.fenvelin.android.magonote.utils.PrefUtil

class Analytics(context: Context) {
    /**
     * Uses the magonote.server property with "collect" appended when that property is set, and
     * otherwise the public collect endpoint.
     */
    private val urlString = System.getProperty("magonote.server")?.let { it + "collect" } ?: "https://www.google-analytics.com/collect"
    private val tid = "UA-XXXXXXXX-X"
    /**
     * Holds one slot per UserProperty. setUserProperty writes slots 0, 1 and 2 for INVITED_STATUS,
     * FAMILY_RELATION and CHILDREN_COUNT, and slot i is sent as cd(i+1).
     */
    private var customDimension = arrayOfNulls<String>(AnalyticsConst.UserProperty.values().size)
    private var userPropertyInvitedStatus = -1
    private var userPropertyFamilyRelation = ""
    private var userPropertyChildrenCount = -1
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsId: String? = null

    init {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        this.analyticsId = PrefUtil(context).getString(PrefUtil.PREF_KEY_ANALYTICS_ID)

        // UserPropertyのセットアップ
        for (property in AnalyticsConst.UserProperty.values()) {
            this.setUserProperty(context, property)
        }
    }

    companion object {
        private var instance: Analytics? = null

        fun getInstance(): Analytics? {
            return this.instance
        }

        fun createInstance(context: Context): Analytics {
            // Uses double-checked locking: only the first call constructs the instance, so the
            // context passed by any later call is ignored.
            return this.instance ?: synchronized(this) {
                this.instance ?: Analytics(context).also { this.instance = it }
            }
        }
    }

    /**
     * Takes effect from the next send. The id is not written back to preferences.
     */
    fun setAnalyticsId(id: String) {
        this.analyticsId = id
    }

    /**
     * Re-reads the value from preferences on each call. Calling it after the stored value changes
     * refreshes both the Firebase user property and the matching slot.
     */
    fun setUserProperty(context: Context, key: AnalyticsConst.UserProperty) {
        when (key) {
            AnalyticsConst.UserProperty.INVITED_STATUS -> {
                this.userPropertyInvitedStatus = PrefUtil(context).getInt(PrefUtil.PREF_KEY_MY_INVITED_STATUS)
                this.firebaseAnalytics?.setUserProperty(key.rawValue, this.userPropertyInvitedStatus.toString())
                this.customDimension[0] = this.userPropertyInvitedStatus.toString()
            }
            AnalyticsConst.UserProperty.FAMILY_RELATION -> {
                this.userPropertyFamilyRelation = PrefUtil(context).getString(PrefUtil.PREF_KEY_MY_FAMILY_RELATION)
                this.firebaseAnalytics?.setUserProperty(key.rawValue, this.userPropertyFamilyRelation)
                this.customDimension[1] = this.userPropertyFamilyRelation
            }
            AnalyticsConst.UserProperty.CHILDREN_COUNT -> {
                this.userPropertyChildrenCount = PrefUtil(context).getInt(PrefUtil.PREF_KEY_MY_CHILDREN_COUNT)
                this.firebaseAnalytics?.setUserProperty(key.rawValue, this.userPropertyChildrenCount.toString())
                this.customDimension[2] = this.userPropertyChildrenCount.toString()
            }
            else -> {
            }
        }
    }

    /**
     * Builds the query suffix from the slots in order and skips "-1" and empty values. For slots
     * ["1", "", "2"] it gives "&cd1=1&cd3=2".
     */
    private fun generateCustomDimension(): String {
        var str = ""
        var i = 0
        while (i <= this.customDimension.size - 1) {
            if (this.customDimension[i] != "-1" && this.customDimension[i] != "") {
                str += "&cd" + (i + 1) + "=" + this.customDimension[i]
            }
            i++
        }
        return str
    }

    fun logLaunch() {
        if (this.analyticsId.isNullOrBlank()) {
            return
        }

        try {
            // Sent as a pageview of path launch rather than as an event, with the same cid and
            // dimensions that events carry.
            sendGoogleAnalytics("v=1&t=pageview&tid=" + this.tid + "&dp=launch&cid=" + this.analyticsId + generateCustomDimension())
        } catch (e: UnsupportedEncodingException) {
        }
    }

    fun logEvent(category: String, action: String) {
        val bundle = Bundle()
        setBundleFA(bundle, "action", action)
        this.firebaseAnalytics(category, bundle)
        // Firebase receives only the action, as a bundle parameter. The hand-built request omits
        // el because the label is null.
        this.googleAnalytics(category, action, null)
    }

    fun logEvent(category: String, action: String, label: String) {
        val bundle = Bundle()
        setBundleFA(bundle, "action", action)
        setBundleFA(bundle, "label", label)
        this.firebaseAnalytics(category, bundle)
        this.googleAnalytics(category, action, label)
    }

    /**
     * Skips null or blank values. A value under 100 characters goes under key as it is. A longer
     * value is split into 100-character pieces under key_0, key_1 and so on, so a 250-character
     * action becomes action_0 and action_1 of 100 characters each and action_2 of 50. A value of
     * exactly 100 characters still becomes a single action_0.
     */
    private fun setBundleFA(bundle: Bundle, key: String, value: String?) {
        if (value.isNullOrBlank()) { return }

        val max = 100
        val divide = value.length / max
        if (divide == 0) {
            bundle.putString(key, value)
        } else if (divide > 0) {
            for (i in 0 until (value.length + max - 1) / max) { // 端数も最後の1件にする
                val index = i + 1
                bundle.putString(key + "_" + i, value.substring(i * max, minOf(max * index, value.length)))
            }
        }
    }

    private fun firebaseAnalytics(category: String, bundle: Bundle) {
        // The event name is e_ plus the category with its dots removed, so CATEGORY_START gives
        // e_01初期設定.
        val key = "e_" + category.replace(".", "")
        this.firebaseAnalytics?.logEvent(key, bundle)
    }

    private fun googleAnalytics(category: String, action: String, label: String?) {
        try {
            if (this.analyticsId.isNullOrBlank()) {
                return
            }
            // Category, action and label are URL-encoded as UTF-8, which every JVM supports, so
            // the catch below is not reached in practice.
            var postString = "v=1&t=event&tid=" + this.tid + "&cid=" + this.analyticsId + "&ec=" + URLEncoder.encode(category, "UTF-8") + "&ea=" + URLEncoder.encode(action, "UTF-8")
            postString += if (label != null) { "&el=" + URLEncoder.encode(label, "UTF-8") } else { "" }
            postString += generateCustomDimension()
            sendGoogleAnalytics(postString)
        } catch (e: UnsupportedEncodingException) {
        }
    }

    private fun sendGoogleAnalytics(postString: String) {
        // Each send starts a new thread, so sends are fire-and-forget and may finish in any order.
        // Failures are only printed.
        Thread {
            try {
                val url = URL(urlString)
                // Wrapping the connection with FirebasePerfUrlConnection lets Firebase Performance
                // Monitoring record this request.
                val con = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                con.requestMethod = "POST"
                con.doOutput = true // データを書き込む
                con.doInput = true // データを読み込む

                con.connect()

                val out = PrintWriter(con.outputStream)
                out.print(postString)
                out.close()

                val br: BufferedReader
                // The response body is read to the end and then discarded. On any code other than
                // 200, the error stream is read instead.
                br = if (con.responseCode == 200) {
                    BufferedReader(InputStreamReader(con.inputStream))
                } else {
                    BufferedReader(InputStreamReader(con.errorStream ?: "".byteInputStream())) // 本文のない応答はnull
                }

                val sb = StringBuilder()
                var line = br.readLine()
                while (line != null) {
                    sb.append(line)
                    line = br.readLine()
                }
                br.close()
                con.disconnect()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }
}
