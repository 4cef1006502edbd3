package com.green.cpa.upload.bean;

/**
 * A file a task's proof was uploaded as.
 */
public class UploadObjectInfo {
    public String adid;
    public String object_key;
    public String url;
}
