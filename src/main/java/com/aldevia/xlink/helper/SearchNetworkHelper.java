/*
 * Sends the search-network request with no parameters and turns its outcome into listener calls.
 * search() calls prepareHelperNext() before building the request. A success goes to the single
 * success listener. Either error path calls its specific notifier and then NormalErrorNext(), and
 * finish() calls doneHelperNext().
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class SearchNetworkHelper extends BaseHelper {

    /**
     * Each call builds a fresh local XSmart, so no request state is carried between calls. The raw
     * callback type delivers the response as an untyped Object, which success ignores; only
     * reaching success matters.
     */
    public void search() {

        prepareHelperNext();
        XSmart xSmart = new XSmart();

        xSmart.xMethod(XCons.METHOD_SEARCH_NETWORK)
                .xPost(new XNormalCallback() {
                    @Override
                    public void success(Object o) {
                        SearchNetworkSuccessNext();
                    }

                    @Override
                    public void appError(Throwable t) {
                        AppErrorNext(t);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError error) {
                        FwErrorNext(error);
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();

                    }
                });
    }


    /********************************************event next for success start**************************************/
    public interface OnSearchNetworkSuccessListener{
        void SearchNetworkSuccess();
    }

    /**
     * Holds at most one listener. Setting a new one replaces the old, and a null field means the
     * success event is skipped without error.
     */
    private OnSearchNetworkSuccessListener onSearchNetworkSuccessListener;

    public void setOnSearchNetworkSuccessListener(OnSearchNetworkSuccessListener onSearchNetworkSuccessListener) {
        this.onSearchNetworkSuccessListener = onSearchNetworkSuccessListener;
    }

    private void SearchNetworkSuccessNext() {
        if (onSearchNetworkSuccessListener != null) {
            onSearchNetworkSuccessListener.SearchNetworkSuccess();
        }
    }
    /********************************************event next for success end**************************************/
}
