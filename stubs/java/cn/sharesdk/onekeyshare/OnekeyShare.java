// Stand-in for MobTech ShareSDK's OnekeyShare (cn.sharesdk, not served here): show() hands the title, text and url
// to Android's own share sheet (ACTION_SEND chooser); the other settings have no use there and are ignored.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title, text, url;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}
