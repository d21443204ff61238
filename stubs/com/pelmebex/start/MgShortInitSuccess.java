// Stands in for the MgMobi short-play SDK (com.pelmebex.start), a vendor SDK with no public registry: the answer to init.
package com.pelmebex.start;

public interface MgShortInitSuccess {
    void onFailed();

    void onSuccess();
}
