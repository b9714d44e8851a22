// Stands in for the wxiwei office engine's com.wxiwei.office.addone.IOfficeListener (the engine is not served).
package com.wxiwei.office.addone;

/** What the office view tells the app: the page shown, and searches that found nothing more. */
public interface IOfficeListener {
    /** currentPage counts from 1; progress is how far the view is scrolled, 0 to 1. */
    void onDrawPageCount(int currentPage, int pageCount, float progress);

    void onFindBackwardFail();

    void onFindForwardFail();
}
