/*
 * Receives values from ReviewFragment's flows and applies them to the fragment, with kind choosing
 * the handler. Kind 0 takes a map of category id to count, writes each count into the ListItem
 * with that id in the review view model's items, then hands the whole list to the adapter once.
 * Kind 1 takes a PermissionStatus and shows the permission request view unless access is granted.
 * Any other kind expects a Boolean and does not use its value. Every kind except 0 launches
 * ResetAfterDelayJob once the shared view model reports loaded.
 */
package app.filepick;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ui.binding.ReviewBinding;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import permissions.PermissionStatus;
import kotlin.reflect.KProperty;
import model.ListItem;
import util.FileUtils;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final ReviewFragment owner;

    public StateCollector(ReviewFragment reviewFragment, int i) {
        this.kind = i;
        this.owner = reviewFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        ReviewFragment reviewFragment = this.owner;
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                // Each entry is matched by a linear search over items. Keys with no matching id
                // are ignored, and if several items share an id, only the first is updated.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    KProperty[] kPropertyArr = ReviewFragment.delegatedProperties;
                    Iterator it = reviewFragment.getReviewViewModel().items.iterator();
                    Object obj2 = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((ListItem) next).id == ((Number) entry.getKey()).intValue()) {
                            obj2 = next;
                            break;
                        }
                    }
                    ListItem settingsItem = (ListItem) obj2;
                    if (settingsItem != null) {
                        // Counts are changed in place, and the list later passed to setItems is
                        // the same list object the view model holds.
                        settingsItem.count = ((Number) entry.getValue()).intValue();
                    }
                }
                reviewFragment.adapter.setItems(reviewFragment.getReviewViewModel().items);
                return unit;
            case 1:
                PermissionStatus permissionStatus = (PermissionStatus) obj;
                KProperty[] kPropertyArr2 = ReviewFragment.delegatedProperties;
                ReviewBinding reviewBinding = (ReviewBinding) reviewFragment.requireBinding();
                // z ends up true for any status other than GRANTED, including null, so the request
                // view stays visible until access is granted.
                if (PermissionStatus.GRANTED != permissionStatus) {
                    z = true;
                }
                FileUtils.setVisible(reviewBinding.permissionRequest, z);
                if (reviewFragment.getSharedViewModel().loaded) {
                    CoroutineUtils.launch(com.bumptech.glide.e_2.k(reviewFragment), null, new ResetAfterDelayJob(reviewFragment, null), 3);
                }
                return unit;
            // The cast and getClass only throw for a null or non-Boolean value; the value itself
            // is not used.
            default:
                ((Boolean) obj).getClass();
                KProperty[] kPropertyArr3 = ReviewFragment.delegatedProperties;
                if (reviewFragment.getSharedViewModel().loaded) {
                    CoroutineUtils.launch(com.bumptech.glide.e_2.k(reviewFragment), null, new ResetAfterDelayJob(reviewFragment, null), 3);
                }
                return unit;
        }
    }
}
