/*
 * Names one file to send: the form parameter it goes under, the file name to report, and the local
 * path to read, all fixed at construction.
 */
package com.velreza.auction.bean;

public class UploadFile {

    private String parameterName;
    private String fileName;
    private String path;

    public UploadFile(String parameterName, String fileName, String path) {
        this.parameterName = parameterName;
        this.fileName = fileName;
        this.path = path;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }
}
