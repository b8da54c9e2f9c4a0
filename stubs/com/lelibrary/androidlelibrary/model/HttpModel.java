/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the outcome
 * of one HTTP call (URL, status code, body or binary body, exception) as the app's API layer fills it.
 */
package com.lelibrary.androidlelibrary.model;

/** Result of an HTTP request. */
public class HttpModel {

    private String url;
    private int statusCode;
    private String response;
    private byte[] postBinary;
    private String exception;

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public byte[] getPostBinary() {
        return postBinary;
    }

    public void setPostBinary(byte[] postBinary) {
        this.postBinary = postBinary;
    }

    /** The failure's text ("Class: message"), or null when the call did not throw. */
    public String getException() {
        return exception;
    }

    public void setException(Exception e) {
        this.exception = e == null ? null : e.getClass().getSimpleName() + ": " + e.getMessage();
    }

    /** True for a 2xx status without an exception. */
    public boolean isSuccess() {
        return exception == null && statusCode >= 200 && statusCode < 300;
    }
}
