package app.files.dialog;

import app.listener.Listener;

/** A placement listener that keeps the defaults (the trash page's banner). */
public final class DialogOptions extends Listener {
}
