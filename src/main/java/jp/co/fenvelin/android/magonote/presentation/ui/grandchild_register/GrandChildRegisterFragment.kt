/*
 * Lets the user edit a copy of a grandchild record passed in through navigation arguments and save
 * or delete it through an activity-scoped view model. The birthday and gender dialogs send their
 * choices back through fragment result listeners registered in onCreate. Each listener writes the
 * choice into the copy and refreshes the binding. The name field writes into the same copy on
 * every keystroke. View model events are observed in subscribeUI and either open the dialogs, ask
 * to confirm a delete, or record the new child count and leave the screen.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.FragmentGrandchildRegisterBinding
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.extensions.setFragmentResultListener
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.dialog.BirthdaySelectDialog
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.dialog.GenderSelectDialog
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.utils.KeyBordUtil
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

/**
 * お孫さん登録画面Fragment
 *
 */
class GrandChildRegisterFragment : BaseFragment() {

    // region field

    lateinit var binding: FragmentGrandchildRegisterBinding

    private val args: GrandChildRegisterFragmentArgs by navArgs() // 画面パラメータを取得

    /**
     * Working copy that the layout, the dialogs and the text watcher all change; the stored record
     * changes only when updateGrandChild is called.
     */
    private lateinit var grandChild: GrandChildEntity

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from the activity, so fragments of the same activity that ask for this class get the
     * same instance; it is created on first read, which needs viewModelFactory to be injected
     * already.
     */
    private val viewModel: GrandChildRegisterViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(GrandChildRegisterViewModel::class.java)
    }

    // endregion

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the next line, because addObserver reads viewModel, and the lazy block
        // would fail on an uninitialised viewModelFactory.
        ApplicationHelper.get(activity).appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The copy is made before the listeners below, since their callbacks write into it.
        super.onCreate(savedInstanceState)
        // 編集用に画面パラメータのコピーを保持
        grandChild = args.grandChild.copy()

        // region 遷移戻ってきた時のデータ受け取り　生年月日ダイアログ

        setFragmentResultListener<GrandChildRegisterFragment>(BirthdaySelectDialog.DATA_KEY) { _, data ->
            val year = data.getInt(BirthdaySelectDialog.YEAR_KEY)
            val month = data.getInt(BirthdaySelectDialog.MONTH_KEY)
            val day = data.getInt(BirthdaySelectDialog.DAY_KEY)
            // Pads month and day to two digits, e.g. 2020, 3, 7 gives "2020-03-07", the same
            // yyyy-MM-dd pattern that the birthday handler parses.
            grandChild.birthday = "$year-${String.format("%02d",month)}-${String.format("%02d",day)}"
            // The binding holds the same grandChild object, so re-evaluating every expression
            // shows the new value.
            binding.invalidateAll()
        }

        // endregion

        // region 遷移戻ってきた時のデータ受け取り　性別ダイアログ

        setFragmentResultListener<GrandChildRegisterFragment>(GenderSelectDialog.DATA_KEY) { _, data ->
            val gender = data.getInt(GenderSelectDialog.GENDER_KEY)
            grandChild.gender = gender
            binding.invalidateAll()
        }

        // endregion

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // バインディング
        binding = FragmentGrandchildRegisterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.isDeleteEnable = false
        // The layout gets the same instance, not a copy, so later writes to grandChild reach it.
        binding.grandChild = grandChild
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        subscribeUI()
        setEditListener()
    }

    // endregion

    // region private method

    private fun setupNavigation() {
        // The toolbar state lives in the view model; this fragment only fills in colour, icon,
        // title and the two click actions.
        val toolBarItem = viewModel.topBarItem

        // view设定
        toolBarItem.backgroundResId.set(ContextCompat.getColor(requireContext(), R.color.color_FFFCC4))
        toolBarItem.leftImageResId.set(R.drawable.navigation_arrow_back)
        toolBarItem.title.set(getString(R.string.grandchild_register_screen_header_title_text))
        toolBarItem.rightText.set(getString(R.string.cmn_register_btn_text))

        // 左部点击事件
        toolBarItem.setLeftClickListener {
            back()
        }

        // 设定右部点击事件
        toolBarItem.setRightClickListener {
            // Firebase Analytics送信：初期設定＞おまごさん一覧_登録未完了
            Analytics.getInstance()?.logEvent(
                AnalyticsConst.CATEGORY_START,
                AnalyticsConst.ACTION_START_03_PROGRESS)
            KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.grandChildNameEdit)

            // Saving happens only when isGrandChild() returns true; otherwise the tap just logs
            // the event and hides the keyboard.
            if (grandChild.isGrandChild()) {
                // The false argument selects saving; the delete dialog passes true to the same
                // method.
                viewModel.updateGrandChild(false, grandChild)
            }
        }
    }

    private fun subscribeUI() {

        with(viewModel) {

            // 登録成功時遷移
            this.grandChildScreenClose.nonNullObserve(this@GrandChildRegisterFragment) {it ->
                val children = it.split(",")
                // The event string holds two comma-separated parts: the first must parse as an
                // integer, e.g. "2,x" stores 2 as the children count; the second becomes the
                // analytics label.
                PrefUtil(requireContext()).putInt(PrefUtil.PREF_KEY_MY_CHILDREN_COUNT, children[0].toInt())
                // ユーザープロパティ設定：子供人数
                Analytics.getInstance()?.setUserProperty(requireContext(), AnalyticsConst.UserProperty.CHILDREN_COUNT)
                // Firebase Analytics送信:お孫さん登録
                Analytics.getInstance()?.logEvent(
                    AnalyticsConst.CATEGORY_SETTING,
                    AnalyticsConst.ACTION_SETTING_02,
                    children[1])
                back()
            }

            // 生年月日変更
            this.changeBirthday.nonNullObserve(this@GrandChildRegisterFragment) { birthday: String ->
                KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.grandChildNameEdit)
                // With no birthday set yet, the dialog opens on today's date; otherwise the stored
                // text is parsed in the same format that the dialog result listener writes.
                val date = if (birthday.isEmpty()) {
                    LocalDate.now()
                } else {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    LocalDate.parse(birthday, formatter)
                }

                // The chosen date comes back through the BirthdaySelectDialog.DATA_KEY listener
                // registered in onCreate.
                BirthdaySelectDialog.show(
                    parentFragmentManager,
                    date.year,
                    date.monthValue,
                    date.dayOfMonth
                )
            }

            // 性別変更
            this.changeGender.nonNullObserve(this@GrandChildRegisterFragment) {
                KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.grandChildNameEdit)
                // The chosen gender comes back through the GenderSelectDialog.DATA_KEY listener
                // registered in onCreate.
                GenderSelectDialog.show(parentFragmentManager)
            }

            // お孫さん削除
            this.grandChildDelete.nonNullObserve(this@GrandChildRegisterFragment) {
                showGrandChildDeleteConfirm()
            }
        }
    }

    /**
     * お孫さん削除確認
     */
    private fun showGrandChildDeleteConfirm(){
        // 連打防止
        binding.deleteText.isEnabled = false
        // The delete text stays disabled while the dialog is open, so repeated taps cannot stack
        // dialogs.
        val dialog: AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        dialog.setMessage((R.string.grandchild_register_screen_delete_confirm_text))
        dialog.setNegativeButton((R.string.cmn_cancel_btn_text), null)
        // Only the positive button deletes; the negative button just closes the dialog.
        dialog.setPositiveButton(R.string.cmn_delete_btn_text) { _, _ ->
            viewModel.updateGrandChild(true, grandChild)
        }
        // Runs however the dialog closes, including cancel and back, so the delete text is always
        // enabled again.
        dialog.setOnDismissListener {
            binding.deleteText.isEnabled = true
        }
        dialog.show()
    }

    /**
     * テキスト変更を監視
     */
    private fun setEditListener(){

        // Only onTextChanged does any work; the other two callbacks are empty.
        binding.grandChildNameEdit.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field rather than s, so grandChild.name always matches what is
                // on screen when the register button is tapped.
                grandChild.name = binding.grandChildNameEdit.text.toString()
            }

        })
    }
    // endregion
}
