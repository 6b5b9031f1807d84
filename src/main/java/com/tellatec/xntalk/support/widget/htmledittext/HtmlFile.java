package com.tellatec.xntalk.support.widget.htmledittext;

/**
 * A picture put into the editor: where it lies on the device and where it was uploaded.
 */
public class HtmlFile {
    private String localPath;
    private String urlPath;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
