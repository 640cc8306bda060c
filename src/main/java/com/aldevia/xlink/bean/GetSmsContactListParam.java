/*
 * Carries one page number as a serializable request parameter, set through either the constructor
 * or the setter.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSmsContactListParam implements Serializable {
    private int Page;

    public GetSmsContactListParam() {
    }

    public GetSmsContactListParam(int page) {
        this.Page = page;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }
}
