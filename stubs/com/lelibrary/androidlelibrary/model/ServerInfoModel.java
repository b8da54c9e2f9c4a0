/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): one entry of
 * the server list (id, display name, base URL) that config.ServerConfig keeps.
 */
package com.lelibrary.androidlelibrary.model;

/** A server the app can log in to. Gson fills the fields from the server list JSON. */
public class ServerInfoModel {

    private int id;
    private String name;
    private String url;

    public ServerInfoModel() {
    }

    public ServerInfoModel(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
