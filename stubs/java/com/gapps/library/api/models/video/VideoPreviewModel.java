/*
 * Stand-in for com.gapps.library.api.models.video.VideoPreviewModel of the Android-Oembed-Video
 * library, which no registry here serves. Only what this app calls, under the names it calls:
 * a video's url (a), the link that plays it (f) and its size (g, h), set on the Builder's model (a).
 */
package com.gapps.library.api.models.video;

public class VideoPreviewModel {

    public String a;
    public String f;
    public int g;
    public int h;

    public static class Builder {
        public final VideoPreviewModel a = new VideoPreviewModel();
    }
}
