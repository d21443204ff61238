package com.valrenor.freefit.module.me.syncmusic

/** Play state of a song on the watch; FileActivity keeps a slot for it. */
class MusicPlayInfo
