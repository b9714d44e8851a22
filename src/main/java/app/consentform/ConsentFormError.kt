package app.consentform

/** UMP's form error under the consent flow's name. */
typealias ConsentFormError = com.google.android.ump.FormError
