// Stand-in for com.Pinkamena (the call an ad-removal patch leaves where an ad was loaded or shown;
// not served): does nothing, so no ad is loaded or shown.
package com;

public class Pinkamena {
    public static void DianePie() {
    }
}
