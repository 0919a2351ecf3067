/*
 * Shows one record passed in through navigation arguments: its photo, title, note and date, plus
 * the child's age on that date, taken from the matching entry in the activity-scoped
 * HomeViewModel. A hidden menu overlay offers one action, saving the photo. That action goes
 * through PermissionsDispatcher's generated saveWithPermissionCheck, which leads to save, the
 * denial handler or the rationale dialog. save runs savePhoto on a Default-dispatcher scope that
 * lives until onDestroy and switches to Main for UI work.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.FragmentDidItDetailBinding
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

// 権限チェック
@RuntimePermissions
class DidItDetailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; touching it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentDidItDetailBinding

    // activityのviewmodelを取得
    private val model: HomeViewModel by activityViewModels()
    private val args: DidItDetailFragmentArgs by navArgs()

    companion object {
        fun newInstance() = DidItDetailFragment()
    }

    /**
     * Tied to the fragment's lifecycle, not the view's, so a save started here keeps running after
     * the view is gone until onDestroy cancels it.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDidItDetailBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Despite its name, this reads the current values once and registers no observer.
        observeModel()

        binding.backBtn.setOnClickListener { this@DidItDetailFragment.back() }

        // getInstance may return null, in which case no event is logged; this runs on every view
        // creation.
        Analytics.getInstance()?.
            logEvent(AnalyticsConst.CATEGORY_DEKITAYO,AnalyticsConst.ACTION_DEKITAYO_02)
    }

    // 引数のできたよを画面に表示
    private fun observeModel() {
        // A snapshot of the list; a null value is treated as empty by the loop below.
        val grandChildModels: List<GrandChildModel>? = model.grandChildMutableList.value
        // If the fragment is detached, every view keeps its layout defaults and no listeners are
        // set.
        val context = context ?: return
        val dekitayo = args.Dekitayo

        //誕生日取得
        var birthday: String? = null
        for (grandChildModel in grandChildModels ?: listOf()) {
            // Throws if an entry has no grandChild.
            val grandChild = grandChildModel.grandChild!!
            val firebaseId = grandChild.junyuNoteChildrenId
            // Entries without an id are skipped, so a record with an empty firebase_id never
            // matches.
            if (firebaseId.isNullOrEmpty()) continue
            // The first matching child wins and its birthday is used.
            if (firebaseId == dekitayo.firebase_id) {
                birthday = grandChild.birthday
                break
            }
        }

        //経過時間の文字列を生成して表示
        binding.toolbarSeigo.visibility = View.GONE
        // With no matching child or no birthday, the age label stays hidden.
        if (!birthday.isNullOrEmpty()) {
            val keikaDays = getKeikaDaysString(
                getBirthCalendar(birthday).timeInMillis,
                dekitayo.record_date.time
            )
            // Example: birthday "2020-01-15", recorded 2021-03-10 gives "1歳1ヶ月" here and "生後420日"
            // above.
            val keikaMonth = getKeikaYMString(
                getBirthCalendar(birthday).timeInMillis,
                dekitayo.record_date.time
            )
            binding.toolbarSeigo.visibility = View.VISIBLE
            binding.toolbarSeigo.text = "$keikaMonth / $keikaDays"
        }

        // Locale.JAPAN makes (E) a Japanese weekday, e.g. "2021/03/10(水)".
        val dateFormat = SimpleDateFormat("yyyy/MM/dd(E)", Locale.JAPAN)

        //画像表示
        Glide.with(context)
            .load(dekitayo.photoUrl)
            .transition(DrawableTransitionOptions.withCrossFade()) //時間をかけてフェードイン
            .into(binding.dekitayoImage)
        //タイトル表示
        binding.dekitayoTitle.text = dekitayo.title
        //コメント表示
        if (dekitayo.note.length > 0) {
            // An empty note leaves whatever text the layout already holds.
            binding.dekitayoComment.text = dekitayo.note
        }
        binding.toolbarDate.text = dateFormat.format(dekitayo.record_date)

        // メニューリストの選択
        val menuItems = arrayOf("画像を保存")
        val menuAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_list_item_1,
            menuItems
        )
        binding.menuList.adapter = menuAdapter
        binding.menuList.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, pos, _ ->
                when (pos) {
                    // saveWithPermissionCheck is generated from @NeedsPermission on save. The menu
                    // closes and the event is logged whatever the permission outcome.
                    0 -> {
                        this@DidItDetailFragment
                            .saveWithPermissionCheck(dekitayo.photoUrl)
                        Analytics.getInstance()?.
                            logEvent(AnalyticsConst.CATEGORY_DEKITAYO,AnalyticsConst.ACTION_DEKITAYO_03)
                        binding.menuLayout.visibility = View.GONE
                    }

                }
            }
        // The overlay starts hidden; menuBtn opens it, and tapping it or choosing an item closes
        // it.
        binding.menuLayout.visibility = View.GONE
        binding.menuBtn.setOnClickListener {
            if (this@DidItDetailFragment.activity != null) {
                binding.menuLayout.visibility = View.VISIBLE
            }
        }

        binding.menuLayout.setOnClickListener {

            if (this@DidItDetailFragment.activity != null) {
                binding.menuLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Expects "year-month-day" separated by "-". A missing part or a non-number throws and is not
     * caught. Calendar months are 0-based, hence month - 1. The fields after set are cleared
     * because getInstance starts from the current time, so the result is local midnight on the
     * birthday.
     */
    private fun getBirthCalendar(birthString: String): Calendar {
        val birth = birthString.split("-")
        val year = birth[0].toInt()
        val month = birth[1].toInt()
        val day = birth[2].toInt()
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        return calendar

    }
    private fun getKeikaDaysString(startDate: Long, endDate: Long) : String {
        return "生後" + getKeikaDays(startDate,endDate).toString() + "日"
    }

    // 2つの日時から経過日数を得る
    private fun getKeikaDays(startDate: Long, endDate: Long ) : Long{
        val keikaTime = endDate - startDate
        // Integer division drops partial days, e.g. 36 hours gives 1. A record before the birth
        // gives a negative count.
        return keikaTime / 1000 / 60 / 60 / 24
    }


    // 2つの日時から経過月を得る
    private fun getKeikaYMString(startDate: Long, endDate: Long) : String{
        // Stays 0 when the record is not after the birth, which yields "0歳0ヶ月".
        var diff = 0

        if (startDate < endDate) {
            val cal = Calendar.getInstance()

            cal.timeInMillis = startDate
            val s_year = cal.get(Calendar.YEAR)
            val s_month = cal.get(Calendar.MONTH)
            val s_day = cal.get(Calendar.DAY_OF_MONTH)

            cal.timeInMillis = endDate
            val e_year = cal.get(Calendar.YEAR)
            val e_month = cal.get(Calendar.MONTH)
            val e_day = cal.get(Calendar.DAY_OF_MONTH)

            if (s_month > e_month) {
                // Example: start November 2020 (month 10), end February 2021 (month 1) gives 0*12
                // + (1 - 10 + 12) = 3.
                diff = (e_year - s_year - 1) * 12 + (e_month - s_month + 12)
            } else {
                diff = (e_year - s_year) * 12 + (e_month - s_month)
            }

            // If the end day-of-month is before the birth day, the last month is not complete yet,
            // so the count drops by one.
            if (s_day > e_day) {
                diff--

                cal.timeInMillis = startDate
                cal.add(Calendar.MONTH, diff)

                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.add(Calendar.MONTH, 1)
                cal.add(Calendar.DAY_OF_MONTH, -1)

            }
        }
        // diff is never negative here; 14 splits into 2 months and 1 year.
        val month = diff%12
        val year = (diff - month) / 12
        return String.format("%d歳%dヶ月", year, month)
    }

    private suspend fun savePhoto(
        url:String
    ) : Boolean {
        // Starts false; only the result closure, which receives this holder, can change it, and
        // the return value reads it afterwards.
        val isSuccess = AtomicReference<Boolean?>(false)

        try {
            val bitmap = AtomicReference<Bitmap?>()
            // 以下、重い処理
            withContext(Dispatchers.Main) {
            }

            // 重い処理（バックグラウンドスレッド）
            bitmap.set(activity?.let {
                // submit().get() blocks the calling thread until the image loads, so this must run
                // off the main thread, as it does under scope. If the fragment is detached, the
                // bitmap stays null.
                Glide.with(it)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()

            })

            withContext(Dispatchers.Main, DidItDetailFragmentSavePhotoLoadedClosure())

            // 以下、結果を利用する処理
            withContext(Dispatchers.Main, DidItDetailFragmentSavePhotoResultClosure(bitmap, isSuccess, this))

        } catch (ex: Exception) {
            // Any load or save exception ends here: a toast on Main and a false result.
            withContext(Dispatchers.Main) {
                context?.let { Toast.makeText(it, "保存に失敗しました", Toast.LENGTH_LONG).show() }
            }
        }
        return isSuccess.get() == true
    }

    /**
     * 権限を許可か拒否したときに呼び出します。
     * @param requestCode
     * @param grantResults
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows the grant toast for any request code whose first result is granted; an empty
        // result array, as from a cancelled request, shows nothing.
        onStoragePermissionResult(requestCode, grantResults)
        // PermissionsDispatcher: 許可なら保存、拒否なら onDenied
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun onStoragePermissionResult(
        requestCode: Int, grantResults: IntArray) {
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, R.string.permission_storage_grant, Toast.LENGTH_LONG).show()
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun save(
        photoUrl: String
    ) {
        // savePhoto's Boolean result is discarded; failures surface only through its toast.
        scope.launch {
            savePhoto(photoUrl)
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onDenied() {
        // Called by the generated code when the storage permission is refused.
        Toast.makeText(context, R.string.permission_storage_denied, Toast.LENGTH_LONG).show()
    }

    /**
     * 権限の説明のアラートを出します。
     * @param request
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationale(request: PermissionRequest) {
        // Without a context no dialog appears, so the request is neither continued nor cancelled.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("警告")
                .setMessage(R.string.permission_storage_rationale)
                .setPositiveButton("OK") { _, _ -> request.proceed() }
                .setNegativeButton("Cancel") { _, _ -> request.cancel() }
                .show()
        }
    }
}
