/*
 * Data holder for one item; fav is 1 when marked favorite.
 */
package com.leo.model;

public class Xhy {
    public String id;
    public String question;
    public String key;
    public String type;
    public int fav;
}
