/*
 * Callback that receives an integer code together with a list of AccountRecord entries.
 */
package com.lorlaza.wilhoutdbtkc.premildesttener;

import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;

import java.util.List;

public interface ListCallback {
    void onListLoaded(int code, List<AccountRecord> records);
}
