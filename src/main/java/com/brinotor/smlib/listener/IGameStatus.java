package com.brinotor.smlib.listener;

/**
 * The state of the running game: 1 playing, 2 stopped.
 */
public interface IGameStatus {
    void gameStatus(int status);
}
