// Stand-in for the user messaging platform consent form (com.google.android.ump.ConsentForm): the
// code only declares a field of this type.
package com.google.android.ump;

public interface ConsentForm {
}
