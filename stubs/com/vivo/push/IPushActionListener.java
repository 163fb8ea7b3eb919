// Stand-in for the vivo push SDK, which no registry serves: the answer to one client call, 0 for
// success.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
