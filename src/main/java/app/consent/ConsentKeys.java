package app.consent;

/** The consent-form events that the form's dismiss listener dispatches. */
public final class ConsentKeys {
    public static final ConsentEvent ERROR_KEY = ConsentEvent.FORM_ERROR;
    public static final ConsentEvent DISMISSED_KEY = ConsentEvent.FORM_DISMISSED;
}
