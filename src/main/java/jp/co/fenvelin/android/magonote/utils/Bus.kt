package jp.co.fenvelin.android.magonote.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * イベントバス。
 *
 * 使い方。
 * onCreate で Bus.send。
 * 例：この例では String のイベントを飛ばす。
 * Bus.send("sampleEvent")
 *
 * MainActivityでイベントを受け取る時は以下のようにBus.registerInBusを呼ぶ。
 * 第一引数は自分自身。
 *
 * Bus.observe<String>().subscribe {
 *    when(event) {
 *        "sampleEvent" -> // do something
 *        else -> {}
 *    }
 * }.registerInBus(this)
 *
 * 画面遷移して別のActivityのイベントを受け取る時はこう。
 * unregisterをfinish時に実行する。
 *
 * Bus.observe<String>().subscribe {
 *    when(event) {
 *        "sampleEvent" -> // do something
 *        else -> {}
 *    }
 * }.registerInBus(this)
 *
 * override fun finish() {
 *    Bus.unregister(this)
 * 	super.finish()
 * }
 *
 */
object Bus {

	/**
	 * Log用タグ。
	 */
	private val TAG = Bus::class.java.simpleName

	/**
	 * サブクライバーに対してsubscriptionを持つマップ。
	 */
	private val subscriptionsMap by lazy {
		// Each subscriber maps to one CompositeDisposable that holds all of its subscriptions. The
		// entry stays until unregister is called with the same object.
		HashMap<Any, CompositeDisposable?>()
	}

	/**
	 * BUS本体。
	 * シリアル化した。
	 */
	val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

	/**
	 * BUSにイベントを投げる。
	 * @param event 飛ばすイベント
	 */
	fun send(event: Any) {
		// A PublishSubject delivers only to current observers, so events sent before anyone
		// subscribes are not replayed. Serialization lets onNext be called from several threads.
		bus.onNext(event)
	}

	/**
	 * イベントをsubscribeする為のObservableを返す。
	 * @param T 該当のイベント型
	 * @return Observable<T>
	 */
	inline fun <reified T : Any> observe(): Observable<T> {
		// ofType filters by runtime class, so subclasses of T are delivered too. Reified T makes
		// the class available here.
		return bus.ofType(T::class.java)
	}

	/**
	 * subscriptionを消すメソッド。
	 * @param subscriber サブクライバー
	 */
	fun unregister(subscriber: Any) {
		// subscriptionの解除
		subscriptionsMap[subscriber]?.let{
			// This disposes every subscription of the subscriber. Removing the entry means a later
			// register starts a fresh composite.
			it.clear()
			subscriptionsMap.remove(subscriber)
		}
	}

	/**
	 * このクラスで直接使用しない。
	 * @param subscriber サブクライバー
	 * @param disposable subscription
	 */
	internal fun register(subscriber: Any, disposable: Disposable) {
		var subscription = subscriptionsMap[subscriber]
		// The first registration for a subscriber creates the composite, and later ones add to it.
		if (subscription == null) {
			subscription = CompositeDisposable()
		}
		subscription.add(disposable)
		subscriptionsMap[subscriber] = subscription
	}
}

// kotlinではBusへの登録を違う書き方にしてみる
fun Disposable.registerInBus(subscriber: Any) {
	Bus.register(subscriber, this)
}
