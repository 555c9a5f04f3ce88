/*
 * Plain data holder for one tag record, every column as a string.
 */
package com.leo.model;

public class Tag {
    public String id;
    public String tag;
    public String type;
    public String flag;
    public String sortby;

}
