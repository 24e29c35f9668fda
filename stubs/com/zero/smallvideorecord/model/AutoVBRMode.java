// Stand-in for smallvideorecord (com.zero.smallvideorecord): the bitrate mode handed to LocalMediaConfig.Buidler.
package com.zero.smallvideorecord.model;

public class AutoVBRMode {
}
