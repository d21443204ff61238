package com.brinotor.smlib.listener;

import android.app.Activity;

import com.brinotor.smlib.entity.SMGameInfo;

/**
 * Lets the host open a game picked on the list itself.
 */
public interface IGameListItemClickListener {
    void gameItemClick(Activity activity, SMGameInfo game);
}
