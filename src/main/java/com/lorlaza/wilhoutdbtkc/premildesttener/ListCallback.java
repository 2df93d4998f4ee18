package com.lorlaza.wilhoutdbtkc.premildesttener;

import com.lorlaza.wilhoutdbtkc.untientity.OrderRecord;

import java.util.List;

public interface ListCallback {
    void onListLoaded(int code, List<OrderRecord> records);
}
