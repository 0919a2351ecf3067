package jp.co.fenvelin.android.magonote.presentation.base
