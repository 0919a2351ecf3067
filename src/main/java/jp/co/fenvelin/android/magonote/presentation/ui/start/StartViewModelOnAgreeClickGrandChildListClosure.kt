/*
 * Wraps viewModel.dbUseCase.findDisplayGrandChild() in a suspending no-argument function object
 * that callers can pass around and run later.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.entities.GrandChildModel

internal class StartViewModelOnAgreeClickGrandChildListClosure(
        private val viewModel: StartViewModel
) : suspend () -> List<GrandChildModel> {

    override suspend fun invoke(): List<GrandChildModel> = viewModel.dbUseCase.findDisplayGrandChild()
}
