package com.example.indofunsdk.callback;

/**
 * Reports which of the two dialog buttons was pressed.
 */
public interface Dialoglistener {
     void sureBtnClick();
     void cancelBtnClick();
}
