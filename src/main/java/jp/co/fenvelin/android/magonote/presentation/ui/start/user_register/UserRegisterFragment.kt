/*
 * Drives the sign-up screen of the start flow. Navigation arguments seed the activity-scoped
 * StartViewModel. The fragment fills a name field and a relationship dropdown, and turns the view
 * model's LiveData into field errors and a progress bar. Injection in onAttach must come before
 * anything reads the lazy viewModel, and onCreate seeds it before the view is built. On
 * registration complete, the flow splits on whether invite info is present: without it the screen
 * moves to the grandchild list, with it an invited status is stored in preferences and the
 * activity moves home; each branch logs its own analytics event.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.user_register

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.FragmentUserRegisterBinding
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.model.SpannableTextModel
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.utils.KeyBordUtil
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import jp.co.fenvelin.android.magonote.utils.SpannableTextUtil

class UserRegisterFragment : BaseFragment() {

    lateinit var binding: FragmentUserRegisterBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance,
     * including its userInfo, inviteInfo and relationship. The first read must come after
     * viewModelFactory is injected.
     */
    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(StartViewModel::class.java)
    }
    private val args: UserRegisterFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the next line, because addObserver reads the lazy viewModel, which needs
        // viewModelFactory.
        ApplicationHelper.get(activity).appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments overwrite whatever an earlier screen left in the shared view model, so this
        // screen always works from its own navigation input.
        viewModel.userInfo = args.userInfo
        viewModel.inviteInfo = args.inviteInfo
        // The invited-event is logged once per fragment creation whenever an invite is present,
        // whether or not the user already exists.
        if (args.inviteInfo != null) {
            Analytics.getInstance()?.logEvent(
                AnalyticsConst.CATEGORY_INVITED,
                AnalyticsConst.ACTION_INVITED_01,
            )
        }
        // Clears any relationship chosen before. postValue applies on the main thread later, not
        // during this call.
        viewModel.relationship.postValue("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's lifecycleOwner lets LiveData used in the layout update the views while
        // this fragment is active.
        binding = FragmentUserRegisterBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@UserRegisterFragment
        }

        binding.viewModel = viewModel
        binding.nameEditTitleAnnotationText.apply {
            text = SpannableTextUtil.makeSpannableText(
                requireContext(),
                getString(R.string.user_register_screen_used_explain_text),
                getSpannableTextLinks()
            )
            // リンクタップ時の背景色を透明に
            highlightColor = Color.TRANSPARENT
            // TextViewがリンク(ClickableSpan)でクリック可能になるようにするために設定
            this.movementMethod = LinkMovementMethod.getInstance()
        }

        // Prefills the name only when an existing user was passed in; for a new user the field
        // stays empty.
        viewModel.userInfo?.user?.let { user ->
            binding.nameEdit.setText(user.name, TextView.BufferType.NORMAL)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        subscribeUI()
        setEditListener()
        setupDropdownMenu()
        // 既存ユーザーが招待された場合、フラグ未設定なら自動で承諾し、設定済みならホームへ遷移する
        if (viewModel.userInfo?.user != null && viewModel.inviteInfo != null) {
            if (!PrefUtil(requireContext()).getBoolean(PrefUtil.PREF_KEY_INVITED_FROM_JUNYU_NOTE)) {
                // The double-bang reads are covered by the user null check above. The result
                // arrives through userRegisterComplete, whose observer subscribeUI registered
                // earlier in this method, so the invited branch there handles navigation.
                viewModel.onAgreeClick(viewModel.userInfo!!.user!!.name)
            } else {
                (activity as? StartActivity)?.moveToHome()
            }
        }
    }

    /**
     * Each model holds a text that SpannableTextUtil turns into a clickable link inside the
     * explanation text.
     */
    private fun getSpannableTextLinks(): List<SpannableTextModel> {
        return listOf(
            SpannableTextModel(getString(R.string.terms_service_name_text_init)),
            SpannableTextModel(getString(R.string.privacy_policy_name_text_init)),
        )
    }

    /**
     * Writes into the view model's shared topBarItem, so the top bar shows this screen's colour,
     * title and back arrow until another screen changes it.
     */
    private fun setupNavigation() {
        viewModel.topBarItem.apply {
            backgroundResId.set(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FFFCC4
                )
            )
            leftImageResId.set(R.drawable.navigation_arrow_back)
            title.set(getString(R.string.user_register_screen_header_title_text))
            setLeftClickListener {
                back()
            }
        }
    }

    private fun setupDropdownMenu() {
        // テキストエリア、ドロップダウン領域外のタップで、キーボードを非表示
        binding.nameEdit.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) KeyBordUtil.setSoftInputFromWindow(
                requireContext(),
                false,
                binding.nameEdit
            )
        }
        // Items come straight from viewModel.relationshipList, each drawn with the
        // dropdown_menu_popup_item layout.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_menu_popup_item,
            viewModel.relationshipList
        )
        binding.outlinedExposedDropdown.apply {
            setAdapter(adapter)
            // Passing false shows the stored selection without filtering the list or opening the
            // popup.
            setText(viewModel.getSelectedRelationship(), false)
            setOnItemClickListener { parent, view, position, id ->
                val selectItem = parent.getItemAtPosition(position)
                // Storing the item's text in relationship fires the relationship observer in
                // subscribeUI, which refreshes the bindings.
                viewModel.relationship.postValue((selectItem.toString()))
            }
        }
    }

    private fun subscribeUI() {
        with(viewModel) {
            hasNameError.nonNullObserve(this@UserRegisterFragment) { error ->
                binding.nameEditLayout.error = if (error) "名前を入力してください" else null
            }
            hasRelationShipError.nonNullObserve(this@UserRegisterFragment) { error ->
                binding.relationshipSelectLayout.error =
                    if (error) "おまごさんとの関係を選択してください" else null
            }
            // Hides the keyboard first, then branches on inviteInfo: null means a normal sign-up,
            // otherwise the invited path.
            userRegisterComplete.nonNullObserve(this@UserRegisterFragment) { registerResponse ->
                KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.nameEdit)
                // Normal sign-up stores invited status 0 and passes the response on to the
                // grandchild list screen.
                if (viewModel.inviteInfo == null) {
                    next(
                        UserRegisterFragmentDirections.actionUserRegisterFragmentToGrandChildListFragment(
                            registerResponse
                        )
                    )
                    // 招待ステータスを更新
                    PrefUtil(requireContext()).putInt(
                        PrefUtil.PREF_KEY_MY_INVITED_STATUS,
                        0
                    )
                    // Sent after the preference write so the user property reads the value just
                    // stored.
                    Analytics.getInstance()?.apply {
                        setUserProperty(requireContext(), AnalyticsConst.UserProperty.INVITED_STATUS)
                    }

                    // Firebase Analytics送信
                    Analytics.getInstance()?.logEvent(
                        AnalyticsConst.CATEGORY_START,
                        AnalyticsConst.ACTION_START_03,
                    )
                } else {
                    // パラメータのuserInfoの有無で招待ステータスを更新
                    if (args.userInfo == null) {
                        // Invited and no user info in the arguments stores 1; for example, a new
                        // person opening an invite ends with status 1.
                        PrefUtil(requireContext()).putInt(
                            PrefUtil.PREF_KEY_MY_INVITED_STATUS,
                            1
                        )
                    } else {
                        // Invited with user info in the arguments stores 2; this also covers the
                        // automatic agreement made in onViewCreated.
                        PrefUtil(requireContext()).putInt(
                            PrefUtil.PREF_KEY_MY_INVITED_STATUS,
                            2
                        )
                    }
                    (activity as? StartActivity)?.moveToHome()
                    // As in the other branch, the user property is set after the status is
                    // written.
                    Analytics.getInstance()?.apply {
                        setUserProperty(requireContext(), AnalyticsConst.UserProperty.INVITED_STATUS)
                    }

                    // Firebase Analytics送信
                    Analytics.getInstance()?.logEvent(
                        AnalyticsConst.CATEGORY_INVITED,
                        AnalyticsConst.ACTION_INVITED_04,
                    )
                }
            }

            // DataBindingを更新するため
            relationship.nonNullObserve(this@UserRegisterFragment) {
                // Re-evaluates every binding expression, so anything in the layout that depends on
                // the selected relationship is redrawn.
                binding.invalidateAll()
            }

            // True shows the progress bar; false removes it with GONE so it takes no layout space.
            loading.nonNullObserve(this@UserRegisterFragment) { loading ->
                if (loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun setEditListener() {
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke so that layout expressions depending on the name text,
                // such as an enabled state, update at once.
                binding.invalidateAll()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
