/*
 * Declares an empty public class with no fields or methods.
 */
package androidx.compose.animation.core;

public class Motion_$$ExternalSynthetic0 {
}
