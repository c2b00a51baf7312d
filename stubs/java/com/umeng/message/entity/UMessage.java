// Stand-in for the Umeng push SDK (com.umeng.message, not served here): one push message.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public String title;
    public String text;
    public String ticker;
    public int builder_id;
}
