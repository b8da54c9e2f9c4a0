/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the base
 * URL of the chosen server, taken from ServerConfig's server list.
 */
package com.lelibrary.androidlelibrary.config;

import android.content.Context;

import com.lelibrary.androidlelibrary.model.ServerInfoModel;

import java.util.List;

/**
 * Resolves a server id (the "prefix index" kept in SPreferences) to that server's base URL,
 * which always ends with '/'.
 */
public final class Config {

    private Config() {
    }

    /**
     * The base URL of the server with this id in ServerConfig's list; for an unknown id (0 = none
     * chosen yet) the first server of the list.
     */
    public static String getBaseURL(Context context, int prefixIndex) {
        List<ServerInfoModel> servers = ServerConfig.getOfflineList(context);
        for (ServerInfoModel server : servers) {
            if (server.getId() == prefixIndex) {
                return ServerConfig.withSlash(server.getUrl());
            }
        }
        return ServerConfig.withSlash(servers.get(0).getUrl());
    }
}
