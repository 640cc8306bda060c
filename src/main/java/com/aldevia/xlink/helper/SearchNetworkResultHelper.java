/*
 * Asks for the result of a network search and dispatches on the search state it reports. get()
 * posts the result request, reads getSearchState() from the typed response bean and routes it to
 * one of three listeners: fail, still-searching, or success with the found network list. Error
 * paths report through the inherited AppErrorNext/FwErrorNext notifiers followed by
 * NormalErrorNext(), and finish() calls doneHelperNext(). Each of the three listeners is a single
 * optional field, set by its own setter and skipped when null.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.SearchNetworkResultBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

import java.util.List;

public class SearchNetworkResultHelper extends BaseHelper {

    /**
     * Nothing here repeats the request. After a searching callback, a newer result needs another
     * call to get(), which builds its own XSmart and calls prepareHelperNext() again.
     */
    public void get() {

        prepareHelperNext();

        XSmart xSmart = new XSmart();

        xSmart.xMethod(XCons.METHOD_SEARCH_NETWORK_RESULT)
                .xPost(new XNormalCallback<SearchNetworkResultBean>() {
                    @Override
                    public void success(SearchNetworkResultBean searchNetworkResultBean) {

                        // States 0 and 3 both report failure, 1 reports that the search is in
                        // progress, and 2 hands over the item list. For example, a bean with state
                        // 2 reaches SearchNetworkResultSuccessNext(list). A state outside 0–3
                        // matches no case and notifies none of the three listeners.
                        switch (searchNetworkResultBean.getSearchState()) {

                            case 0:
                            case 3:
                                getSearchFailNext();
                                break;

                            case 1:
                                getSearchingNext();
                                break;

                            case 2:
                                // The list is passed on exactly as the bean returns it, with no
                                // copy or null check in this class.
                                SearchNetworkResultSuccessNext(searchNetworkResultBean.getListNetworkItem());
                                break;

                        }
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
    public interface OnSearchNetworkResultSuccessListener{
        /**
         * Receives the network items from a response whose search state was 2.
         */
        void SearchNetworkResultSuccess(List<SearchNetworkResultBean.ListNetworkItemBean> list);
    }

    /**
     * Only one success listener is held; a later setter call replaces it.
     */
    private OnSearchNetworkResultSuccessListener onSearchNetworkResultSuccessListener;

    public void setOnSearchNetworkResultSuccessListener(OnSearchNetworkResultSuccessListener onSearchNetworkResultSuccessListener) {
        this.onSearchNetworkResultSuccessListener = onSearchNetworkResultSuccessListener;
    }

    private void SearchNetworkResultSuccessNext(List<SearchNetworkResultBean.ListNetworkItemBean> list) {
        if (onSearchNetworkResultSuccessListener != null) {
            onSearchNetworkResultSuccessListener.SearchNetworkResultSuccess(list);
        }
    }
    /********************************************event next for success end**************************************/


    /********************************************event next for fail start**************************************/
    public interface OnSearchFailListener{
        void fail();
    }

    /**
     * Notified for both state 0 and state 3, so the listener cannot tell those two apart.
     */
    private OnSearchFailListener onSearchFailListener;

    public void setOnSearchFailListener(OnSearchFailListener onSearchFailListener) {
        this.onSearchFailListener = onSearchFailListener;
    }

    private void getSearchFailNext() {
        if (onSearchFailListener != null) {
            onSearchFailListener.fail();
        }
    }
    /********************************************event next for fail end**************************************/

    /********************************************event next for searching start**************************************/
    public interface OnSearchingListener{
        void searching();
    }

    /**
     * Notified for state 1. No item list is delivered with this event.
     */
    private OnSearchingListener onSearchingListener;

    public void setOnSearchingListener(OnSearchingListener onSearchingListener) {
        this.onSearchingListener = onSearchingListener;
    }

    private void getSearchingNext() {
        if (onSearchingListener != null) {
            onSearchingListener.searching();
        }
    }
    /********************************************event next for searching end**************************************/

}
