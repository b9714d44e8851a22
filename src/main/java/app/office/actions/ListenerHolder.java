/*
 * Pairs a BaseActivity with an integer type in one object that can be passed wherever an
 * ActivityListener or ActivityCallback is expected.
 */
package app.office.actions;

import base.BaseActivity;
import callbacks.ActivityCallback;
import listeners.ActivityListener;

public final class ListenerHolder implements ActivityListener, ActivityCallback {
    public final int type;
    public final BaseActivity listener;

    public ListenerHolder(BaseActivity activity, int type) {
        this.type = type;
        this.listener = activity;
    }
}
