/*
 * Click handler for the app settings screen whose action depends on type. Type 0 closes the
 * activity, and any other value counts taps on the activity and may show a toast.
 */
package app.settings2;

import android.view.View;
import android.widget.Toast;

import app.remote.RemoteConfig;
import util.FileUtils;
import kotlin.reflect.KProperty;

import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final AppSettingsPageAct activity;

    public SettingsClickListener(AppSettingsPageAct act, int i) {
        this.type = i;
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                KProperty[] properties = AppSettingsPageAct.delegatedProperties;
                this.activity.finish();
                return;
            default:
                // Every fifth tap shows the configured title in the shared toast.
                AppSettingsPageAct act = this.activity;
                // The count is kept on the activity, so every listener on it shares one count.
                // Taps one to four only increment it, and the fifth shows the toast and resets the
                // count to 0.
                int i = act.tapCount + 1;
                act.tapCount = i;
                if (i >= 5) {
                    String title = RemoteConfig.DEFAULT.title;
                    Toast toast = FileUtils.toast;
                    // Cancelling first removes any earlier showing of the shared toast before it
                    // is reused.
                    toast.cancel();
                    toast.setText(title);
                    toast.show();
                    act.tapCount = 0;
                    return;
                }
                return;
        }
    }
}
