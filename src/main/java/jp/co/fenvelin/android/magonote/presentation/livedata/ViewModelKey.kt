/*
 * Dagger map-key annotation: the KClass given as value becomes the key under which a ViewModel
 * binding is placed in the map that ViewModelFactory receives.
 */
package jp.co.fenvelin.android.magonote.presentation.livedata

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MapKey
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
