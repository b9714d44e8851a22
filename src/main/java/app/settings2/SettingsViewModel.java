/*
 * Exposes a Lazy state built from ProviderLambda.TOOL_ITEMS, held in a final field for the
 * ViewModel's lifetime.
 */
package app.settings2;

import androidx.lifecycle.ViewModel;

import app.adlistener.ProviderLambda;
import util.base.LazyKt;
import kotlin.Lazy;

public final class SettingsViewModel extends ViewModel {

    public final Lazy state = LazyKt.lazy(ProviderLambda.TOOL_ITEMS);
}
