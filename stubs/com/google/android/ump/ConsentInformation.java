// Stand-in for the user messaging platform consent state (com.google.android.ump.ConsentInformation):
// the code only declares a field of this type.
package com.google.android.ump;

public interface ConsentInformation {
}
