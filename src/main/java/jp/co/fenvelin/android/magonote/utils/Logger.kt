/*
 * Only the error calls reach Logcat; the info, debug and warning calls do nothing.
 */
package jp.co.fenvelin.android.magonote.utils

import android.util.Log

/**
 * ログクラス。
 */
object Logger {
	/**
	 * INFOログ（出力なし）
	 */
	fun i(msg: String) {
	}

	/**
	 * DEBUGログ（出力なし）
	 */
	fun d(msg: String) {
	}

	/**
	 * WARNログ（出力なし）
	 */
	fun w(msg: String) {
	}
	fun w(e: Throwable) {
	}

	/**
	 * Errorログ
	 */
	fun e(msg: String) {
		Log.e(tagInfo, msg)
	}
	fun e(e: Throwable) {
		Log.e(tagInfo, e.message ?: "")
	}

	/**
	 * ログ出力用のタグ。
	 * 以下の形式で出力する。
	 * 「呼び出し元ファイル名#呼び出し元メソッド名#呼び出し元行数」
	 */
	private val tagInfo: String
		get() {
			// Index 0 is this getter and index 1 is e, so index 2 is the caller, giving a tag such
			// as "Main.kt#onCreate#42".
			val stackTraceElements = Throwable().stackTrace
			val sb = StringBuffer()
				.append(stackTraceElements[2].fileName).append("#")
				.append(stackTraceElements[2].methodName).append("#")
				.append(stackTraceElements[2].lineNumber)
			return sb.toString()
		}
}
