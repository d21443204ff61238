package com.brinotor.smlib.listener;

/**
 * Told when the host gives another user, so the game list loads again for them.
 */
public interface IGameListRefreshUserListener {
    void refresh();
}
