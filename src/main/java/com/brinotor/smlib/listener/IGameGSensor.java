package com.brinotor.smlib.listener;

/**
 * What the running game asks of the motion sensor: open or close it for a player, end the game,
 * or a virtual key.
 */
public interface IGameGSensor {
    void openGSensor(int player);

    void closeGSensor(int player);

    void closeGame();

    void jsVirtualKeys(int keys);
}
