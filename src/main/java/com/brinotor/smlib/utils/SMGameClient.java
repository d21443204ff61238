package com.brinotor.smlib.utils;

import com.brinotor.smlib.activity.SMGameH5Activity;
import com.brinotor.smlib.listener.IGameGSensor;
import com.brinotor.smlib.listener.IGameListItemClickListener;
import com.brinotor.smlib.listener.IGameListRefreshUserListener;
import com.brinotor.smlib.listener.IGameStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's handle on the game SDK: the user and language the game list opens with, the
 * listeners the running game reports to, and the motion data the host passes on to it.
 */
public class SMGameClient {
    /** Shows the debug text over the game list. */
    public static boolean isDev = false;
    /** The game server the opened game talks to, as the game list page gives it. */
    public static String baseUrl = "";

    private static final SMGameClient instance = new SMGameClient();

    private String language = "zh";
    private String userId = "";
    private IGameGSensor gameGSensorListener;
    private IGameStatus gameStatusListener;
    private IGameListItemClickListener gameListItemClickListener;
    private final List<IGameListRefreshUserListener> refreshUserListeners = new CopyOnWriteArrayList<>();
    private SMGameH5Activity runningGame;

    public static SMGameClient getInstance() {
        return instance;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * The host's user. It is kept in the SDK's settings; a change of user makes open game lists
     * load again.
     */
    public void setUserInfo(String uid, String nickName, String headImage) {
        boolean changed = !uid.equals(userId);
        userId = uid;
        PreferencesUtils.putPending(PreferencesUtils.SAVE_THIRD_UID, uid);
        PreferencesUtils.putPending(PreferencesUtils.SAVE_THIRD_USER_NAME, nickName);
        PreferencesUtils.putPending(PreferencesUtils.SAVE_THIRD_HEAD, headImage);
        if (changed) {
            for (IGameListRefreshUserListener listener : refreshUserListeners) listener.refresh();
        }
    }

    /** The settings key the game site's account of the current user is kept under. */
    public String getSpUserKey() {
        return "sm_game_user_" + userId;
    }

    public void setGameGSensorListener(IGameGSensor listener) {
        gameGSensorListener = listener;
    }

    public IGameGSensor getGameGSensorListener() {
        return gameGSensorListener;
    }

    public void setGameStatusListener(IGameStatus listener) {
        gameStatusListener = listener;
    }

    public IGameStatus getGameStatusListener() {
        return gameStatusListener;
    }

    public void setGameListItemClickListener(IGameListItemClickListener listener) {
        gameListItemClickListener = listener;
    }

    public IGameListItemClickListener getGameListItemClickListener() {
        return gameListItemClickListener;
    }

    public void addRefreshUserListener(IGameListRefreshUserListener listener) {
        if (!refreshUserListeners.contains(listener)) refreshUserListeners.add(listener);
    }

    public void removeRefreshUserListener(IGameListRefreshUserListener listener) {
        refreshUserListeners.remove(listener);
    }

    /** The game screen registers itself while it is open. */
    public void setRunningGame(SMGameH5Activity game) {
        runningGame = game;
    }

    public SMGameH5Activity getRunningGame() {
        return runningGame;
    }

    /** One motion sample of the watch, handed to the running game. */
    public void sendGSensor(int x, int y, int z) {
        SMGameH5Activity game = runningGame;
        if (game != null) game.sendGSensor(x, y, z);
    }

    /** Ends the running game, e.g. when the watch stops it. */
    public void closeGame() {
        SMGameH5Activity game = runningGame;
        if (game != null) game.finish();
    }
}
