/*
 * Binds a layout with a CardView root that holds two LinearLayouts, using two factories that
 * differ only in the id used for the second layout and in the variant they record. Each factory
 * casts the root, passes each child id with the root to c_2.Q in a fixed order, and either builds
 * the binding or throws NullPointerException for the first id whose result is null. Several fields
 * are aliases for the same view objects, so a change made through any alias shows through all of
 * them.
 */
package app.ui.binding;

import com.zalvifen.focus.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import base.ViewBindingBase;

import com.bumptech.glide.c_2;

public final class CardPairBinding
implements ViewBindingBase {
    // Which layout this binding was created for
    public final int variant;
    public final CardView rootCardView;
    public final CardView firstCard;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout cardStart;
    public final LinearLayout cardEnd;
    public final CardView bottomLayout;
    public final CardView buttonsLayout;

    /**
     * rootCardView, bottomLayout and buttonsLayout all hold the first argument, and firstCard
     * holds the second. cardStart and cardEnd repeat firstLayout and secondLayout. Both factories
     * pass the root twice, so all four CardView fields end up as the same object.
     */
    public CardPairBinding(CardView cardView, CardView cardView2, LinearLayout linearLayout, LinearLayout linearLayout2, int variant) {
        this.variant = variant;
        this.rootCardView = cardView;
        this.firstCard = cardView2;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.cardStart = linearLayout;
        this.cardEnd = linearLayout2;
        this.bottomLayout = cardView;
        this.buttonsLayout = cardView;
    }

    /**
     * Used for the layout whose second child is layout_card_second, and records variant 0. The
     * cast on the first line throws ClassCastException before any id is checked if the root is not
     * a CardView.
     */
    public static CardPairBinding bind(View rootView) {
        CardView cardView = (CardView)rootView;
        LinearLayout linearLayout = (LinearLayout)c_2.Q(R.id.layout_card_first, rootView);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout)c_2.Q(R.id.layout_card_second, rootView);
            if (linearLayout2 != null) {
                return new CardPairBinding(cardView, cardView, linearLayout, linearLayout2, 0);
            }
            String resourceName = rootView.getResources().getResourceName(R.id.layout_card_second);
            // The message ends with the full resource name of the id that produced null. For
            // example, a layout that has layout_card_first but lacks layout_card_second fails
            // here.
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.layout_card_first);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    /**
     * Follows the same steps as bind, but checks layout_card_alternate for the second child and
     * records variant 1, so the binding keeps a note of which layout it came from.
     */
    public static CardPairBinding bindAlternate(View rootView) {
        CardView cardView = (CardView)rootView;
        LinearLayout linearLayout = (LinearLayout)c_2.Q(R.id.layout_card_first, rootView);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout)c_2.Q(R.id.layout_card_alternate, rootView);
            if (linearLayout2 != null) {
                return new CardPairBinding(cardView, cardView, linearLayout, linearLayout2, 1);
            }
            String resourceName = rootView.getResources().getResourceName(R.id.layout_card_alternate);
            throw new NullPointerException(c_2.I("").concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(R.id.layout_card_first);
        throw new NullPointerException(c_2.I("").concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootCardView;
    }

}
