/*
 * Keeps seven lists in a view model and maps a numeric index to one of them.
 */
package app.debug;

import androidx.lifecycle.g1_2;

import java.util.ArrayList;

public class TrashListViewModel extends g1_2 {

    public final ArrayList defaultList = new ArrayList();

    public final ArrayList firstList = new ArrayList();

    public final ArrayList secondList = new ArrayList();

    public final ArrayList thirdList = new ArrayList();

    public final ArrayList fourthList = new ArrayList();

    public final ArrayList fifthList = new ArrayList();

    public final ArrayList sixthList = new ArrayList();

    /**
     * Indexes 1 to 6 pick the numbered lists; 0, negatives and anything above 6 all share
     * defaultList. The field itself is returned, so changes a caller makes stay in the view model.
     */
    public final ArrayList listFor(int i) {
        switch (i) {
            case 1:
                return this.firstList;
            case 2:
                return this.secondList;
            case 3:
                return this.thirdList;
            case 4:
                return this.fourthList;
            case 5:
                return this.fifthList;
            case 6:
                return this.sixthList;
            default:
                return this.defaultList;
        }
    }
}
