package onboarding2

/**
 * A successful step of a sign-in that goes through SMS verification.
 */
sealed class SignInResult {
    /** A new code was sent; the user still has to enter it. */
    data object CodeSent : SignInResult()

    data object SignedIn : SignInResult()
}
