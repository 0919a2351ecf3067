// Stand-in for Firebase com.google.firebase.ktx.Firebase: the receiver object of the Kotlin extensions (Firebase.dynamicLinks).
package com.google.firebase.ktx

object Firebase
