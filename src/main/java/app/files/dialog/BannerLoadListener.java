package app.files.dialog;

import app.listener.Listener;

/** Listener of the home banner's load: the banner needs no answer to its events. */
public final class BannerLoadListener extends Listener {
}
