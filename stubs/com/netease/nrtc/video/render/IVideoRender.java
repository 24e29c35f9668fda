// Stand-in for the NetEase RTC engine (com.netease.nrtc): a surface that shows call video.
package com.netease.nrtc.video.render;

public interface IVideoRender {
}
